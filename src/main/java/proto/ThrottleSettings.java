/*
 * Message type with three ints and a float; the static block at the end creates and registers the
 * default, and l serves that default, new instances, ThrottleSettingsBuilder objects and message
 * info.
 */
package proto;

public final class ThrottleSettings extends GeneratedMessageLite
        implements MessageDispatcher {
    private static final ThrottleSettings DEFAULT_INSTANCE;
    private int firstInt;
    private int thirdInt;
    private int secondInt;
    private float floatValue;

    public ThrottleSettings() {
        // Every new instance, the default included, starts with secondInt -1 and floatValue 1.0,
        // while firstInt and thirdInt stay 0.
        this.secondInt = -1;
        this.floatValue = 1.0F;
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", ""};
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new ThrottleSettings();
            case 4:
                return new ThrottleSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static ThrottleSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The instance must be assigned before registration; swapping these two lines would pass
        // null to registerDefaultInstance.
        DEFAULT_INSTANCE = new ThrottleSettings();
        GeneratedMessageLite.registerDefaultInstance(ThrottleSettings.class, DEFAULT_INSTANCE);
    }
}
