/*
 * Stats holds two doubles, mean_ and variance_, both 0.0 in a fresh instance, and uses
 * StatsBuilder for builder requests from l.
 */
package proto;

public final class Stats extends w60 implements m0_2 {
    private static final Stats DEFAULT_INSTANCE;
    private int bitField0;
    private double mean_;
    private double variance_;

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
                // Each call builds a new result from DEFAULT_INSTANCE and the three-entry array;
                // no result is cached here.
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Stats();
            case 4:
                return new StatsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Stats getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The static block runs when the class loads, so DEFAULT_INSTANCE exists before any call
        // to getDefaultInstance.
        Stats stats = new Stats();
        DEFAULT_INSTANCE = stats;
        w60.w(Stats.class, stats);
    }
}
