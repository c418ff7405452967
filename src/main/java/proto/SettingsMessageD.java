/*
 * Message with three string fields, an int version and a bit field. Its default instance is
 * registered when the class loads, and dispatch produces instances, a LabelBuilder2 or build info.
 */
package proto;

public final class SettingsMessageD extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageD DEFAULT_INSTANCE = new SettingsMessageD();
    private int bitField0_;
    /**
     * The string fields start as "" rather than null on each instance.
     */
    private String label_ = "";
    private String title_ = "";
    private int version_;
    private String desc_ = "";

    static {
        // Static initializers run in textual order, so the default instance exists before it is
        // registered.
        MessageBase.register(SettingsMessageD.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageD getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Subtracts one from the code; only results 0 and 2 to 5 produce a value, so code 2
        // returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessageD();
            case 4:
                return new LabelBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
