/*
 * Message type answering numbered requests through dispatch and handing out GeneratedBuilderUv
 * builders. Its list starts as LiteMessage's empty list. The static block registers the single
 * default instance at class initialization.
 */
package proto;

public final class GeneratedMessageVw extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageVw DEFAULT_INSTANCE;
    private ProtoList values_ = LiteMessage.emptyProtoList();

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info whose array includes
        // GeneratedMessageZz.class, 4 a new message, 5 a builder, 6 the default; 2 and others give
        // null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderUv(null);
                }
                return new GeneratedMessageVw();
            }
            Object[] objects = {"", GeneratedMessageZz.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageVw getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageVw generatedMessageVw = new GeneratedMessageVw();
        DEFAULT_INSTANCE = generatedMessageVw;
        LiteMessage.registerDefaultInstance(GeneratedMessageVw.class, generatedMessageVw);
    }
}
