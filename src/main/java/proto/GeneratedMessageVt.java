/*
 * Message type that answers numbered requests through dispatch and hands out GeneratedBuilderUt
 * builders. The static block creates the single default instance and registers it with LiteMessage
 * when the class initializes, before dispatch can return it.
 */
package proto;

public final class GeneratedMessageVt extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageVt DEFAULT_INSTANCE;
    private int bitField0;
    private String keyword_ = "";
    private int league_ = 0;
    private float floatValue_;
    private Object isPrivate_;

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info from a five-entry array,
        // 4 a new message, 5 a builder, 6 the default; 2 and other codes give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderUt(null);
                }
                return new GeneratedMessageVt();
            }
            Object[] objects = {"", "", "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageVt getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageVt generatedMessageVt = new GeneratedMessageVt();
        DEFAULT_INSTANCE = generatedMessageVt;
        LiteMessage.registerDefaultInstance(GeneratedMessageVt.class, generatedMessageVt);
    }
}
