/*
 * Defines a lite message with a repeated labels field and a nested result, whose default instance
 * is registered once at class load and whose generic operations go through dynamicMethod.
 */
package proto;

public final class ResultInfo extends GeneratedMessageLite implements MessageDispatcher {
    private static final ResultInfo DEFAULT_INSTANCE;
    private int bitField0;
    private MessageView labels;
    private ResultValue result;

    static {
        ResultInfo defaultInstance = new ResultInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResultInfo.class, defaultInstance);
    }

    public ResultInfo() {
        // Labels start as the runtime's empty list; result stays null until set.
        this.labels = GeneratedMessageLite.emptyProtobufList();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // Operation 1 always reports 1, as no memoized check is stored.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ResultInfo();
            case 4:
                return new ResultInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ResultInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
