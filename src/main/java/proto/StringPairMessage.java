/*
 * Lite message of two strings and a double, with no bit field. Dispatch maps operation codes,
 * minus one, to a constant initialized flag, message info, instances, builders or the default.
 */
package proto;

public final class StringPairMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final StringPairMessage DEFAULT_INSTANCE;
    private String name;
    private double value;
    private String label;

    public static StringPairMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Both strings start empty rather than null, and value keeps 0.0.
     */
    public StringPairMessage() {
        this.name = "";
        this.label = "";
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                preInitValues = new Object[]{"", "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new StringPairMessage();
            case 4:
                return new StringPairBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // The instance is assigned before registration, so registerDefault receives a fully
        // constructed object.
        DEFAULT_INSTANCE = new StringPairMessage();
        LiteMessage.registerDefault(StringPairMessage.class, DEFAULT_INSTANCE);
    }
}
