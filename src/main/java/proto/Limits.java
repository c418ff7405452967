/*
 * Limits holds a retry count and two floats; unlike the other fields, retries_ and maxValue_ start
 * non-zero, so a fresh instance reads 3 and 100000.0f, while threshold_ reads 0.0f.
 */
package proto;

public final class Limits extends w60 implements m0_2 {
    private static final Limits DEFAULT_INSTANCE;
    private int bitField0;
    private int retries_ = 3;
    private float maxValue_ = 100000.0f;
    private float threshold_;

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
                // DefaultValues.INSTANCE travels in the array beside the other entries passed to
                // w60.v.
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", DefaultValues.INSTANCE, "", ""});
            case 3:
                return new Limits();
            case 4:
                return new ChannelBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Limits getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The field initializers run here too, so the default instance also holds 3 and 100000.0f.
        Limits limits = new Limits();
        DEFAULT_INSTANCE = limits;
        w60.w(Limits.class, limits);
    }
}
