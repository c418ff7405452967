/*
 * Defines a lite message with two map fields and a nested model value, registering one default
 * instance at class load. The constructor starts both maps from GeneratedMessageLite.emptyMap(),
 * and dynamicMethod answers the generic operations.
 */
package proto;

public final class ModelConfig extends GeneratedMessageLite implements MessageDispatcher {
    private static final ModelConfig DEFAULT_INSTANCE;
    private int bitField0;
    private StateInfo inputs;
    private StateInfo outputs;
    /**
     * Left null until set; only the two maps get starting values.
     */
    private NameValue model;

    static {
        ModelConfig defaultInstance = new ModelConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ModelConfig.class, defaultInstance);
    }

    public ModelConfig() {
        this.inputs = GeneratedMessageLite.emptyMap();
        this.outputs = GeneratedMessageLite.emptyMap();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Besides the info strings, the list carries the InputInfo and ValueInfo classes
                // for the runtime.
                Object[] objects = {"", "", "", InputInfo.class, "", ValueInfo.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ModelConfig();
            case 4:
                return new ModelConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ModelConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
