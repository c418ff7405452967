/*
 * Message with a bit field and four int fields. Its default instance is registered when the class
 * loads, and dispatch returns instances, an ImageBuilder or build info.
 */
package proto;

public final class SettingsMessageE extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageE DEFAULT_INSTANCE = new SettingsMessageE();
    private int bitField0_;
    private int cols_;
    private int rows_;
    /**
     * scale_ and step_ start at 1 on each instance, unlike cols_ and rows_, which start at zero.
     */
    private int scale_ = 1;
    private int step_ = 1;

    static {
        // Comes after the DEFAULT_INSTANCE initializer in textual order, so register gets a built
        // object.
        MessageBase.register(SettingsMessageE.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageE getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // dispatch(6, ...) reaches case 5 and returns the shared default; code 2 matches no case
        // and returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessageE();
            case 4:
                return new ImageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
