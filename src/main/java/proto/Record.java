/*
 * Record wraps one repeated field, properties_, set per instance from w60.t(); its array for w60.v
 * names NamedItem.class and its builders are NamedItemBuilder objects.
 */
package proto;

public final class Record extends w60 implements m0_2 {
    private static final Record DEFAULT_INSTANCE;
    private i_2 properties_ = w60.t();

    // Operation codes: 1 = initialization state, 3 = field layout, 4 = new instance,
    // 5 = builder, 6 = default instance.
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                // Code 1 yields a constant byte 1; nothing per instance is checked.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", NamedItem.class});
            case 3:
                // Each call with code 4 returns a new Record; only code 6 returns the shared one.
                return new Record();
            case 4:
                return new NamedItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Record getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Record record = new Record();
        DEFAULT_INSTANCE = record;
        w60.w(Record.class, record);
    }
}
