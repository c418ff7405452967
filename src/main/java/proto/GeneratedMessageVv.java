/*
 * Message type answering numbered requests through dispatch and handing out GeneratedBuilderTv
 * builders. Its list field starts as the shared empty list from LiteMessage. The static block
 * registers the one default instance at class initialization.
 */
package proto;

public final class GeneratedMessageVv extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageVv DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoList items_ = LiteMessage.emptyProtoList();
    private String label_ = "";

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info whose array includes
        // GeneratedMessageVwA.class, 4 a new message, 5 a builder, 6 the default; 2 and others
        // give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderTv(null);
                }
                return new GeneratedMessageVv();
            }
            Object[] objects = {"", "", GeneratedMessageVwA.class, ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageVv getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageVv generatedMessageVv = new GeneratedMessageVv();
        DEFAULT_INSTANCE = generatedMessageVv;
        LiteMessage.registerDefaultInstance(GeneratedMessageVv.class, generatedMessageVv);
    }
}
