/*
 * Holds a kind, an Item, a MessageOInfo and a bit field, all at Java defaults because no
 * constructor sets them, with a default instance registered when the class loads.
 */
package proto;

public final class MessageO extends LiteMessage implements MessageDispatcher {
    private static final MessageO DEFAULT_INSTANCE = new MessageO();
    private int bitField;
    private int kind;
    private Item item;
    private MessageOInfo info;

    static {
        LiteMessage.registerDefault(MessageO.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // For example, code 5 makes index 4, passes the first three tests and fails the fourth,
        // returning a new MessageOBuilder built with a null argument.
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
                    return new MessageOBuilder(null);
                }
                return new MessageO();
            }
            Object[] fields = {"", "", MessageOEnumPredicate.INSTANCE, "", ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static MessageO getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
