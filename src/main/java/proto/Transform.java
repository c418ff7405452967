/*
 * Transform holds scale, translation, rotation, alpha, two byte sequences, a matrix and a clip
 * path; unlike the other messages here, l stores and returns an initialization byte instead of a
 * constant.
 */
package proto;

public final class Transform extends w60 implements m0_2 {
    private static final Transform DEFAULT_INSTANCE;
    private int bitField0;
    private float scaleX;
    private float scaleY;
    private float translateX;
    private float translateY;
    /**
     * Starts at 2, a value l never writes; once l stores to it, it is 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    private ByteSequence origin = ByteSequence.DEFAULT;
    /**
     * Field initializers run in order, so pivot takes origin's value, ByteSequence.DEFAULT.
     */
    private ByteSequence pivot = this.origin;
    private Matrix matrix;
    private float rotation;
    private ClipPath clip;
    private float alpha;

    // Operation codes: 1 = initialization state, 3 = field layout, 4 = new instance,
    // 5 = builder, 6 = default instance; any other code stores the initialization state.
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // No case 1 exists, so code 2 also reaches default: a null obj stores 0, anything else
        // stores 1, and null is returned.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 2:
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new Transform();
            case 4:
                return new ContactBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static Transform getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Transform messageLite = new Transform();
        DEFAULT_INSTANCE = messageLite;
        w60.w(Transform.class, messageLite);
    }
}
