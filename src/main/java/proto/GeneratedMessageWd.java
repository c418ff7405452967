/*
 * Message type answering numbered requests through dispatch and handing out GeneratedBuilderVd
 * builders. Its list starts as LiteMessage's shared empty list. The static block registers the
 * single default instance at class initialization.
 */
package proto;

public final class GeneratedMessageWd extends LiteMessage implements MessageDispatcher {
    private static final GeneratedMessageWd DEFAULT_INSTANCE;
    private String name_ = "";
    private ProtoList attrs_ = LiteMessage.emptyProtoList();

    @Override
    public final Object dispatch(int method, Object arg0, Object arg1) {
        // Codes shift down by one: 1 gives byte 1, 3 builds message info whose array includes
        // StringPairMessage.class, 4 a new message, 5 a builder, 6 the default; 2 and any other
        // code give null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        return index != 5 ? null : DEFAULT_INSTANCE;
                    }
                    return new GeneratedBuilderVd(null);
                }
                return new GeneratedMessageWd();
            }
            Object[] objects = {"", "", StringPairMessage.class};
            return newMessageInfo(DEFAULT_INSTANCE, "", objects);
        } else {
            return (byte) 1;
        }
    }

    public static GeneratedMessageWd getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageWd generatedMessageWd = new GeneratedMessageWd();
        DEFAULT_INSTANCE = generatedMessageWd;
        LiteMessage.registerDefaultInstance(GeneratedMessageWd.class, generatedMessageWd);
    }
}
