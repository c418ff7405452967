/*
 * Message with int and float fields, two decimal lists and a message map. Its default instance is
 * registered when the class loads, and dispatch produces instances, a WordBuilder or build info.
 */
package proto;

public final class SettingsMessageG extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageG DEFAULT_INSTANCE = new SettingsMessageG();
    private int bitField0_;
    private int cols_;
    private int count_;
    private int fields_;
    private float height_;
    /**
     * The list and map fields start from MessageBase's empty factories, so a new instance never
     * holds null for them.
     */
    private DecimalList origin_ = MessageBase.emptyDecimalList();
    private int rows_;
    private DecimalList scale_ = MessageBase.emptyDecimalList();
    private MessageMap views_ = MessageBase.emptyMessageMap();
    private float width_;

    static {
        // Runs after DEFAULT_INSTANCE is built because static initializers follow textual order.
        MessageBase.register(SettingsMessageG.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageG getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Shifts the code down by one: dispatch(4, ...) creates a new SettingsMessageG, while code
        // 2 falls through to null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Ten array entries are passed with the default instance to MessageBase.buildInfo.
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new SettingsMessageG();
            case 4:
                return new WordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
