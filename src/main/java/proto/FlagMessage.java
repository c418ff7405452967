/*
 * Lite message whose dispatch routes an operation code, shifted down by one, to the memoized
 * initialization flag, message info, a new instance, a builder or the shared default instance. The
 * static block creates and registers that default instance with LiteMessage.
 */
package proto;

public final class FlagMessage extends LiteMessage implements LiteMessageOrBuilder {

    private static final FlagMessage DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    /**
     * Starts at 2 from the constructor. Dispatch operation 1 reads it, and every unmatched
     * operation overwrites it with 0 or 1.
     */
    private byte memoizedIsInitialized;
    private Object payload;
    private StateInfo options;

    public static FlagMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public FlagMessage() {
        this.memoizedIsInitialized = 2;
        this.options = LiteMessage.emptyList();
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Example: operation 4 becomes case 3 and returns a fresh FlagMessage. Operation 0 becomes
        // -1, lands in default and changes the stored flag.
        switch (operation - 1) {
            case 0:
                return memoizedIsInitialized;
            default:
                // Any other operation stores the memoized state: 0 when no argument is given, else 1.
                if (arg1 == null) {
                    memoizedIsInitialized = 0;
                } else {
                    memoizedIsInitialized = 1;
                }
                return null;
            case 2:
                preInitValues = new Object[]{"", "", "", "", ExtraFlags.class};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new FlagMessage();
            case 4:
                return new FlagMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    static {
        DEFAULT_INSTANCE = new FlagMessage();
        LiteMessage.registerDefault(FlagMessage.class, DEFAULT_INSTANCE);
    }
}
