/*
 * Defines a lite message with a map of options, a label string and a scale, whose default instance
 * is created in its field initializer and registered in the static block that follows.
 */
package proto;

public final class LabelInfo extends GeneratedMessageLite implements MessageDispatcher {
    /**
     * Declared above the static block, so it is already built when registration runs.
     */
    private static final LabelInfo DEFAULT_INSTANCE = new LabelInfo();
    private int bitField0;
    private StateInfo options = GeneratedMessageLite.emptyMap();
    private String label = "";
    /**
     * Defaults to 1.0 rather than zero.
     */
    private double scale = 1.0d;

    static {
        GeneratedMessageLite.registerDefaultInstance(LabelInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new LabelInfo();
            case 4:
                return new LabelInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static LabelInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
