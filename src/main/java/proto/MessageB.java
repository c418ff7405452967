/*
 * Holds a bit field and a NumberList, with one default instance built and then registered with
 * LiteMessage at class load; dynamicMethod turns integer codes into objects.
 */
package proto;

public final class MessageB extends LiteMessage implements MessageDispatcher {
    public MessageB() {
        values = LiteMessage.emptyNumberList();
    }

    private static final MessageB DEFAULT_INSTANCE = new MessageB();
    private int bitField;
    private NumberList values;

    static {
        LiteMessage.registerDefault(MessageB.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // Code 1 returns byte 1, 3 a newInfo result, 4 a new MessageB, 5 a new builder, 6 the
        // default instance; 2 and every other code return null.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageBBuilder(null);
                }
                return new MessageB();
            }
            Object[] fields = {"", ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }

    public static MessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
