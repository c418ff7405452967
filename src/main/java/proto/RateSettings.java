/*
 * Message type with a SourceBlock reference and a double; one default instance is created and
 * registered at class load, and l serves it, new instances, RateSettingsBuilder objects and
 * message info.
 */
package proto;

public final class RateSettings extends GeneratedMessageLite implements MessageDispatcher {
    private static final RateSettings DEFAULT_INSTANCE = new RateSettings();
    /**
     * No constructor sets this, so it is null in every new instance, the default included.
     */
    private SourceBlock sourceBlock;
    private double doubleValue;

    static {
        GeneratedMessageLite.registerDefaultInstance(RateSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        // Request 3 builds message info from a two-entry objects array; request 2 and unlisted
        // codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", ""};
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new RateSettings();
            case 4:
                return new RateSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static RateSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
