/*
 * Holds a bit field and an Object value slot, keeps a registered default instance, and dispatches
 * integer codes in dynamicMethod like the other message types here.
 */
package proto;

public final class MessageD extends LiteMessage implements MessageDispatcher {
    public MessageD() {
        bitField = 0;
    }

    /**
     * Declared before the static block, so the instance already exists when it is registered.
     */
    private static final MessageD DEFAULT_INSTANCE = new MessageD();
    private Object value;
    private int bitField;

    static {
        LiteMessage.registerDefault(MessageD.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // For example, code 4 makes index 3, which passes the first two tests and fails the third,
        // so a new MessageD comes back.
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
                    return new MessageDBuilder(null);
                }
                return new MessageD();
            }
            Object[] fields = {"", "", MessageDFirstOption.class, MessageDSecondOption.class, MessageDThirdOption.class};
            return LiteMessage.newInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }

    public static MessageD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
