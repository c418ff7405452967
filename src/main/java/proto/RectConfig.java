/*
 * Lite message of four float edges with no custom defaults. Dispatch turns an operation code,
 * minus one, into a constant initialized flag, message info, a new instance, a builder or the
 * registered default.
 */
package proto;

public final class RectConfig extends LiteMessage implements LiteMessageOrBuilder {

    private static final RectConfig DEFAULT_INSTANCE;
    private int bitField0;
    private float left;
    private float right;
    private float bottom;
    private float top;

    public static RectConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public RectConfig() {
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Operation 3 becomes case 2 and builds message info from DEFAULT_INSTANCE and a
        // five-entry array. Operation 2 returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                preInitValues = new Object[]{"", "", "", "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new RectConfig();
            case 4:
                return new RectConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new RectConfig();
        LiteMessage.registerDefault(RectConfig.class, DEFAULT_INSTANCE);
    }
}
