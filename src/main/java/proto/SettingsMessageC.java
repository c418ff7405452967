/*
 * Message with int, string, bytes-list and ModeSet fields. Its default instance is registered when
 * the class loads, and dispatch yields instances, a SchemaBuilder, or build info built from the
 * default instance and a mixed array.
 */
package proto;

public final class SettingsMessageC extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageC DEFAULT_INSTANCE = new SettingsMessageC();
    private int bitField0_;
    private int height_;
    private int mode_;
    private int scale_;
    /**
     * Every new instance, the default one included, starts at -1 instead of Java's zero.
     */
    private int width_ = -1;
    private BytesList states_ = MessageBase.emptyBytesList();
    private ModeSet status_;
    private String name_ = "";

    static {
        // Runs after DEFAULT_INSTANCE is assigned because static code executes in textual order.
        MessageBase.register(SettingsMessageC.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageC getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Code i maps to case i - 1; code 1 always reports byte 1, and codes 2, 7 or below 1
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The array mixes strings with three checker instances and the LayoutSpec class.
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", LayoutModeChecker.INSTANCE, "", LayoutSpec.class, "", "", "", "", LayoutScaleChecker.INSTANCE, "", LayoutWidthChecker.INSTANCE});
            case 3:
                return new SettingsMessageC();
            case 4:
                return new SchemaBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
