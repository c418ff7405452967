/*
 * Message type that answers numbered requests through dispatch and hands out GeneratedBuilderV10
 * builders. The static block creates the single default instance and registers it with LiteMessage
 * at class initialization, before dispatch can return it.
 */
package proto;

public final class GeneratedMessageW20 extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageW20 DEFAULT_INSTANCE;
    private int bitField0;
    private String text_ = "";
    private GeneratedMessageV40 appearance_;
    private GeneratedMessageLc effect_;

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info from a four-entry array,
        // 4 a new message, 5 a builder, 6 the default; 2 and other codes give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderV10(null);
                }
                return new GeneratedMessageW20();
            }
            Object[] objects = {"", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageW20 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageW20 generatedMessageW20 = new GeneratedMessageW20();
        DEFAULT_INSTANCE = generatedMessageW20;
        LiteMessage.registerDefaultInstance(GeneratedMessageW20.class, generatedMessageW20);
    }
}
