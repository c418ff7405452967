/*
 * Message type with a float and two strings; its one default instance is created and registered at
 * class load, and l hands the runtime that default, new instances, NameSettingsBuilder objects and
 * message info.
 */
package proto;

public final class NameSettings extends GeneratedMessageLite implements MessageDispatcher {
    private static final NameSettings DEFAULT_INSTANCE = new NameSettings();
    private float floatValue;
    private String firstString = "";
    private String secondString = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NameSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        // Subtracting one maps request codes 1 to 6 onto cases 0 to 5; code 0, 2, 7 or any other
        // lands on null.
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
                return new NameSettings();
            case 4:
                return new NameSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static NameSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
