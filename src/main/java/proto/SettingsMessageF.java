/*
 * Message with int, float, byte-sequence and string fields plus a bit field. Its default instance
 * is registered when the class loads, and dispatch returns instances, a TableBuilder or build
 * info.
 */
package proto;

public final class SettingsMessageF extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageF DEFAULT_INSTANCE = new SettingsMessageF();
    private int bitField0_;
    private int field_;
    private float score_;
    /**
     * Starts from ByteSequence.DEFAULT and version_ from "", so neither field is null on a new
     * instance.
     */
    private ByteSequence value_ = ByteSequence.DEFAULT;
    private String version_ = "";

    static {
        // Textual order of static code puts DEFAULT_INSTANCE's construction first, so register
        // sees it.
        MessageBase.register(SettingsMessageF.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageF getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Code i is tested as i - 1; code 1 gives byte 1, while code 2 and codes beyond 6 give
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new SettingsMessageF();
            case 4:
                return new TableBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
