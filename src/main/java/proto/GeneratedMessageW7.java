/*
 * Message type that answers numbered requests through dispatch and hands out GeneratedBuilderU7
 * builders. The static block creates the single default instance and registers it with LiteMessage
 * during class initialization, before dispatch returns it.
 */
package proto;

public final class GeneratedMessageW7 extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageW7 DEFAULT_INSTANCE;
    private int bitField0;
    private String id_ = "";
    private int platform_;
    private float top_;
    private float left_;

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info from six entries
        // including PlatformVerifier.INSTANCE, 4 a new message, 5 a builder, 6 the default; 2 and
        // others give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderU7(null);
                }
                return new GeneratedMessageW7();
            }
            Object[] objects = {"", "", PlatformVerifier.INSTANCE, "", "", ""};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageW7 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageW7 generatedMessageW7 = new GeneratedMessageW7();
        DEFAULT_INSTANCE = generatedMessageW7;
        LiteMessage.registerDefaultInstance(GeneratedMessageW7.class, generatedMessageW7);
    }
}
