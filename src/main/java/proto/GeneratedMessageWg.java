/*
 * Message type that answers numbered requests through dispatch and hands out GeneratedBuilderVg
 * builders. The static block creates one default instance and registers it with LiteMessage at
 * class initialization, before dispatch can return it.
 */
package proto;

public final class GeneratedMessageWg extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageWg DEFAULT_INSTANCE;
    private int bitField0;
    private boolean visible_;
    private boolean enabled_;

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
                    return new GeneratedBuilderVg(null);
                }
                return new GeneratedMessageWg();
            }
            Object[] objects = {"", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageWg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageWg generatedMessageWg = new GeneratedMessageWg();
        DEFAULT_INSTANCE = generatedMessageWg;
        LiteMessage.registerDefaultInstance(GeneratedMessageWg.class, generatedMessageWg);
    }
}
