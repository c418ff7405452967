/*
 * Lite message holding a list and three ints. Dispatch maps each operation code minus one to a
 * constant initialized flag, message info, a new instance, a builder or the registered default.
 */
package proto;

public final class LayoutSpec extends LiteMessage implements LiteMessageOrBuilder {

    private static final LayoutSpec DEFAULT_INSTANCE;
    private int bitField0;
    private StateInfo values;
    private int depth;
    private int width;
    private int height;

    public static LayoutSpec getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public LayoutSpec() {
        this.values = LiteMessage.emptyList();
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Operation 1 (case 0) returns byte 1 without inspecting any field. Operation 2 and any
        // unlisted code fall to default and return null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The third entry is RangeValidator.INSTANCE rather than a string.
                preInitValues = new Object[]{"", "", RangeValidator.INSTANCE, "", "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new LayoutSpec();
            case 4:
                return new LayoutSpecBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new LayoutSpec();
        LiteMessage.registerDefault(LayoutSpec.class, DEFAULT_INSTANCE);
    }
}
