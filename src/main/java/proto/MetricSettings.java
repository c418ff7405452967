/*
 * Message type with two ints, two floats and a string, registered with one default instance at
 * class load. Its dispatch method is named dynamicMethod, and the message-info array places
 * MetricDefaults.INSTANCE third among its entries.
 */
package proto;

public final class MetricSettings extends GeneratedMessageLite implements MessageDispatcher {
    private static final MetricSettings DEFAULT_INSTANCE = new MetricSettings();
    private int firstInt;
    private int secondInt;
    private float firstFloat;
    private float secondFloat;
    private String stringValue = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(MetricSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object dynamicMethod(int method, Object firstArg, Object secondArg) {
        // Request 1 answers the byte 1, request 5 a new MetricSettingsBuilder and request 6 the
        // default; request 2 or any unlisted code gives null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", MetricDefaults.INSTANCE, "", "", ""};
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new MetricSettings();
            case 4:
                return new MetricSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static MetricSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static MetricSettings getInstance() {
        return DEFAULT_INSTANCE;
    }
}
