/*
 * Holds a small region record with an angle, two int coordinates and a packed list, and serves the
 * protobuf-lite runtime through dynamicMethod. That method returns the memoized-initialized byte,
 * the message info, new messages, builders or the shared default instance. The static block
 * registers the default instance when the class loads.
 */
package proto;

public final class ImageRegionMessage extends GeneratedMessageLite implements MessageDispatcher {
    private static final ImageRegionMessage DEFAULT_INSTANCE = new ImageRegionMessage();
    private float angle_;
    private PackedValueList extras_ = GeneratedMessageLite.r();
    private int left_;
    /**
     * Is 2 until the default branch of dynamicMethod stores 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private int top_;

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        // Dispatch is on i - 1. For example, i = 4 gives case 3 and a fresh message, and i = 6
        // gives case 5 and the shared instance.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ImageRegionMessage();
            case 4:
                return new ImageRegionMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Any code without a case, i = 2 included, lands here; a null arg stores 0 and any
                // other arg stores 1.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static ImageRegionMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ImageRegionMessage.class, DEFAULT_INSTANCE);
    }
}
