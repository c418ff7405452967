/*
 * Lite message wrapping a single TokenValue field plus a bit field. Dispatch maps operation codes,
 * minus one, to a constant initialized flag, message info, new instances, builders or the
 * registered default.
 */
package proto;

public final class TokenEntry extends LiteMessage implements LiteMessageOrBuilder {

    private static final TokenEntry DEFAULT_INSTANCE;
    private int bitField0;
    private TokenValue token;

    public static TokenEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TokenEntry() {
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Example: operation 6 gives case 5 and DEFAULT_INSTANCE, while operation 0 gives -1 and
        // returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                preInitValues = new Object[]{"", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new TokenEntry();
            case 4:
                return new TokenEntryBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new TokenEntry();
        LiteMessage.registerDefault(TokenEntry.class, DEFAULT_INSTANCE);
    }
}
