/*
 * Message with a float, two strings, a bytes list and a bit field. Its default instance is
 * registered when the class loads, and dispatch reports or records an initialization byte and
 * supplies build info, instances or an OutputBuilder.
 */
package proto;

public final class TextMessage extends MessageBase implements MessageDispatcher {
    private static final TextMessage DEFAULT_INSTANCE = new TextMessage();
    private int bitField0_;
    private float score_;
    /**
     * Begins at 2, which the store branch below never writes, so dispatch(1, ...) returns 2 until
     * some other code has run that branch.
     */
    private byte memoizedIsInitialized = 2;
    private String body_ = "";
    private String label_ = "";
    private BytesList state_ = MessageBase.emptyBytesList();

    static {
        MessageBase.register(TextMessage.class, DEFAULT_INSTANCE);
    }

    public static TextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Code i is compared as i - 1; code 3 yields build info that includes the TextOptions
        // class.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TextOptions.class, ""});
        }
        if (i2 == 3) {
            return new TextMessage();
        }
        if (i2 == 4) {
            return new OutputBuilder(null);
        }
        // Codes other than 1 and 3 to 6, including 2, write 0 when obj is null and 1 otherwise,
        // then return null; dispatch(2, null, null) leaves 0.
        if (i2 != 5) {
            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
