/*
 * Counter keeps a long, a repeated list and a bit field; l answers numbered requests with
 * constants, fresh objects or the one default instance, which the static block builds when the
 * class loads.
 */
package proto;

public final class Counter extends w60 implements m0_2 {
    private static final Counter DEFAULT_INSTANCE;
    private int bitField0;
    private long time_;
    private i_2 points_ = w60.t();

    // Operation codes: 1 = initialization state, 3 = field layout, 4 = new instance,
    // 5 = builder, 6 = default instance.
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // Subtracting 1 makes code 1 hit case 0, so code 1 always yields byte 1 and code 2 yields
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Counter();
            case 4:
                return new OrderBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Counter getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Counter counter = new Counter();
        DEFAULT_INSTANCE = counter;
        w60.w(Counter.class, counter);
    }
}
