/*
 * Message type with an int, a boolean and a string; one default instance is created and registered
 * when the class loads, and l serves the runtime that default, new instances, FlagSettingsBuilder
 * objects and message info.
 */
package proto;

public final class FlagSettings extends GeneratedMessageLite
        implements MessageDispatcher {
    private static final FlagSettings DEFAULT_INSTANCE = new FlagSettings();
    private int intValue;
    private boolean booleanValue;
    private String stringValue = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(FlagSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        // After the shift by one, request 3 builds message info from a three-entry objects array,
        // matching the three declared fields in count; request 2 and unknown codes fall through to
        // null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", ""};
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new FlagSettings();
            case 4:
                return new FlagSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static FlagSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
