/*
 * Holds a document record of scalar, string, nested-message and list fields, all private, and
 * serves the protobuf-lite runtime through dynamicMethod. The runtime takes the message info from
 * case 2, new instances and builders from cases 3 and 4, and the shared default instance from case
 * 5 or getDefaultInstance. The static block registers that default instance with
 * GeneratedMessageLite when the class loads.
 */
package proto;

public final class DocumentMessage extends GeneratedMessageLite implements MessageDispatcher {
    /**
     * Static initializers run in textual order, so this instance exists before the static block
     * below registers it.
     */
    private static final DocumentMessage DEFAULT_INSTANCE = new DocumentMessage();
    private float skewAngle_;
    private int mode_;
    private int format_;
    private int bitField0_;
    private FloatPointMessage checksum_;
    private float angle_;
    private FloatPointMessage group_;
    private int docHeight_;
    private boolean isVertical_;
    private boolean isBold_;
    private int fillerPos_;
    private float boxCenterX_;
    private float boxCenterY_;
    private float docWidth_;
    private int fillerSize_;
    private FloatsMessage floatsCount_;
    /**
     * Starts at 2; only the default branch of dynamicMethod replaces it, with 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private FallbackValue type_ = FallbackValue.DEFAULT;
    private FallbackValue pageType_ = type_;
    private StateInfo labels_ = GeneratedMessageLite.t();
    private StateInfo data_ = GeneratedMessageLite.t();
    private String image_ = "";
    private String properties_ = "";
    private StateInfo boundaries_ = GeneratedMessageLite.t();
    private StateInfo faceCorners_ = GeneratedMessageLite.t();
    private int readingOrder_ = 1;
    private StateInfo children_ = GeneratedMessageLite.t();
    private ExtensionIntList traceTag_ = GeneratedMessageLite.q();
    private PackedValueList values_ = GeneratedMessageLite.r();

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        // The switch is on i - 1. For example, i = 1 reaches case 0 and returns the memoized byte,
        // i = 4 reaches case 3 and returns a fresh message, and i = 2 has no case and falls to
        // default.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                // Entries in the object array are positional, so inserting or reordering one
                // changes which class or verifier the runtime pairs with each field.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", ChildMessage.class, "", "", "", MarkMessage.class, "", "", FloatPointMessage.class, "", DocumentPartMessage.class, "", "", DocumentModeVerifier.INSTANCE, "", "", "", "", "", FloatPointMessage.class, "", "", "", "", "", "", ""});
            case 3:
                return new DocumentMessage();
            case 4:
                return new DocumentMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // A null arg stores 0 and any other arg stores 1; later case 0 calls return that
                // value.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static DocumentMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(DocumentMessage.class, DEFAULT_INSTANCE);
    }
}
