/*
 * Message with a bit field, a float and an Object-typed value. Its default instance is registered
 * when the class loads, and dispatch returns instances, an ElementBuilder or build info.
 */
package proto;

public final class SettingsMessageH extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageH DEFAULT_INSTANCE = new SettingsMessageH();
    /**
     * The explicit 0 matches Java's default for int fields.
     */
    private int bitField0_ = 0;
    private float level_;
    private Object value_;

    static {
        // Static order ensures the default instance is built before MessageBase.register receives
        // it.
        MessageBase.register(SettingsMessageH.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageH getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Code i goes to case i - 1; code 1 returns byte 1 and code 2 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new SettingsMessageH();
            case 4:
                return new ElementBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
