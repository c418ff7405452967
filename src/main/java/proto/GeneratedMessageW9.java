/*
 * Message type answering numbered requests through dispatch and handing out GeneratedBuilderV9
 * builders. Its list starts as LiteMessage's shared empty list. The static block registers the
 * single default instance at class initialization.
 */
package proto;

public final class GeneratedMessageW9 extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageW9 DEFAULT_INSTANCE;
    private ProtoList children_ = LiteMessage.emptyProtoList();

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info whose array includes
        // GeneratedMessageU9.class, 4 a new message, 5 a builder, 6 the default; 2 and others give
        // null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderV9(null);
                }
                return new GeneratedMessageW9();
            }
            Object[] objects = {"", GeneratedMessageU9.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageW9 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageW9 generatedMessageW9 = new GeneratedMessageW9();
        DEFAULT_INSTANCE = generatedMessageW9;
        LiteMessage.registerDefaultInstance(GeneratedMessageW9.class, generatedMessageW9);
    }
}
