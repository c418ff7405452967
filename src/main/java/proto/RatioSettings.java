/*
 * Message type with an int and a float; one default instance is created and registered at class
 * load, and l serves it, new instances, RatioSettingsBuilder objects and message info.
 */
package proto;

public final class RatioSettings extends GeneratedMessageLite implements MessageDispatcher {
    private static final RatioSettings DEFAULT_INSTANCE = new RatioSettings();
    private int intValue;
    private float floatValue;

    static {
        GeneratedMessageLite.registerDefaultInstance(RatioSettings.class, DEFAULT_INSTANCE);
    }

    public RatioSettings() {
        // Every instance, the registered default included, starts with floatValue 0.3 rather than
        // 0, while intValue stays 0.
        this.floatValue = 0.3F;
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        // Request 4 returns a fresh RatioSettings, which therefore also starts at 0.3; request 2
        // and unlisted codes return null.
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
                return new RatioSettings();
            case 4:
                return new RatioSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static RatioSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
