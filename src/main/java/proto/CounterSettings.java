/*
 * Message type with one int, three longs and a string; its single default instance is created and
 * registered with GeneratedMessageLite when the class loads. The runtime drives it through l,
 * which hands out that default, new instances, builders or message info.
 */
package proto;

public final class CounterSettings extends GeneratedMessageLite implements MessageDispatcher {
    private static final CounterSettings DEFAULT_INSTANCE = new CounterSettings();
    private int intValue;
    private long firstLong;
    private long secondLong;
    private long thirdLong;
    private String stringValue = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(CounterSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        // The code is shifted down by one before matching, so request 1 gets the byte 1, request 6
        // gets the default, and request 2 or any unlisted code gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", ""};
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new CounterSettings();
            case 4:
                return new CounterSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static CounterSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
