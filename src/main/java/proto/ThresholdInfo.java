/*
 * Defines a lite message with one float threshold and its presence bitfield, registering a default
 * instance at class load.
 */
package proto;

public final class ThresholdInfo extends GeneratedMessageLite implements MessageDispatcher {
    private static final ThresholdInfo DEFAULT_INSTANCE;
    private int bitField0;
    private float threshold;

    static {
        ThresholdInfo defaultInstance = new ThresholdInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ThresholdInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Subtracting one maps operation 1 to a constant 1, 3 to message info, 4 to a new message,
        // 5 to a builder and 6 to the default; any other number returns null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ThresholdInfo();
            case 4:
                return new ThresholdInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ThresholdInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
