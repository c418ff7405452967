/*
 * Lite message with an index, a title and a nested NameValue. Dispatch maps operation codes, less
 * one, to a constant initialized flag, message info, new instances, builders and the registered
 * default.
 */
package proto;

public final class NamedItem extends LiteMessage implements LiteMessageOrBuilder {

    private static final NamedItem DEFAULT_INSTANCE;
    private int bitField0;
    private int index;
    private String title;
    private NameValue nameValue;

    public static NamedItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public NamedItem() {
        // The default instance is also built here, so its title is the empty string, not null.
        this.title = "";
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Operation 5 gives case 4 and a fresh NamedItemBuilder, while codes 2 and 7 and above
        // return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                preInitValues = new Object[]{"", "", "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new NamedItem();
            case 4:
                return new NamedItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new NamedItem();
        LiteMessage.registerDefault(NamedItem.class, DEFAULT_INSTANCE);
    }
}
