/*
 * Group has one repeated field, users_, which each new instance gets from w60.t(); l passes
 * PartDefaultSix.class in the array given to w60.v and returns a GroupBuilder for builder
 * requests.
 */
package proto;

public final class Group extends w60 implements m0_2 {
    private static final Group DEFAULT_INSTANCE;
    private i_2 users_ = w60.t();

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
                // A new result is built from DEFAULT_INSTANCE on every call with this code;
                // nothing here caches it.
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", PartDefaultSix.class});
            case 3:
                return new Group();
            case 4:
                return new GroupBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Group getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Group messageLite = new Group();
        DEFAULT_INSTANCE = messageLite;
        w60.w(Group.class, messageLite);
    }
}
