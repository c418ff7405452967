/*
 * Envelope holds two message fields, head_ and body_, both null until set; l maps request codes to
 * a constant, a w60.v result, a fresh Envelope, an EventBuilder or the shared default.
 */
package proto;

public final class Envelope extends w60 implements m0_2 {
    private static final Envelope DEFAULT_INSTANCE;
    private StringPairMessage head_;
    private Body body_;

    // Operation codes: 1 = initialization state, 3 = field layout, 4 = new instance,
    // 5 = builder, 6 = default instance.
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", ""});
            case 3:
                return new Envelope();
            case 4:
                return new EventBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Envelope getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before w60.w receives the same object, so
        // getDefaultInstance and that call share one instance.
        Envelope messageLite = new Envelope();
        DEFAULT_INSTANCE = messageLite;
        w60.w(Envelope.class, messageLite);
    }
}
