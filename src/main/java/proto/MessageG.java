/*
 * Holds a score, name, rank, two StateInfo lists and a bit field; the constructor fills non-zero
 * starting values, and one default instance is registered with LiteMessage at class load.
 */
package proto;

public final class MessageG extends LiteMessage implements MessageDispatcher {
    public MessageG() {
        name = "";
        extras = LiteMessage.emptyStateInfo();
        items = LiteMessage.emptyStateInfo();
        // rank starts at -1, not 0, so each new message and the default instance carry -1 when
        // created.
        rank = -1;
    }

    private static final MessageG DEFAULT_INSTANCE = new MessageG();
    private int bitField;
    private float score;
    private String name;
    private int rank;
    private StateInfo items;
    private StateInfo extras;

    static {
        LiteMessage.registerDefault(MessageG.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // Only codes 1, 3, 4, 5 and 6 give an object; code 2 falls through to null like any
        // unknown code.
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
                    return new MessageGBuilder(null);
                }
                return new MessageG();
            }
            Object[] fields = {"", "", "", "", "", ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static MessageG getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
