/*
 * Message type that answers numbered requests through dispatch and hands out GeneratedBuilderUu
 * builders. The static block creates one default instance and registers it with LiteMessage during
 * class initialization, so it exists before dispatch returns it.
 */
package proto;

public final class GeneratedMessageVu extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageVu DEFAULT_INSTANCE;
    private int bitField0;
    private TokenValue value_;
    private TokenValue value_2;

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info from a three-entry array,
        // 4 a new message, 5 a builder, 6 the default; 2 and others give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderUu(null);
                }
                return new GeneratedMessageVu();
            }
            Object[] objects = {"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageVu getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageVu generatedMessageVu = new GeneratedMessageVu();
        DEFAULT_INSTANCE = generatedMessageVu;
        LiteMessage.registerDefaultInstance(GeneratedMessageVu.class, generatedMessageVu);
    }
}
