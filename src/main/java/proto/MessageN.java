/*
 * Holds a seed, a name, two StateInfo lists and a bit field; a default instance is registered at
 * class load and dynamicMethod answers integer codes.
 */
package proto;

public final class MessageN extends LiteMessage implements MessageDispatcher {
    public MessageN() {
        name = "";
        // Both lists start as LiteMessage.emptyStateInfo(), so a new message carries no null list
        // fields.
        tags = LiteMessage.emptyStateInfo();
        items = LiteMessage.emptyStateInfo();
    }

    private static final MessageN DEFAULT_INSTANCE = new MessageN();
    private int bitField;
    private long seed;
    private String name;
    private StateInfo tags;
    private StateInfo items;

    static {
        LiteMessage.registerDefault(MessageN.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // The code minus one is compared against 0, 2, 3, 4 and 5, so codes 1, 3, 4, 5 and 6 each
        // return something while code 2 returns null.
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
                    return new MessageNBuilder(null);
                }
                return new MessageN();
            }
            Object[] fields = {"", "", "", "", MessageNItem.class, ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static MessageN getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
