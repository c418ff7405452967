/*
 * Query has a repeated terms_ list and a title_ string; its type parameters name OwnerBuilder,
 * which is what l returns for code 5, and Term.class rides in the array passed to w60.v.
 */
package proto;

public final class Query extends w60<Query, OwnerBuilder> implements m0_2 {
    private static final Query DEFAULT_INSTANCE;
    private int bitField0;
    private i_2 terms_ = w60.t();
    private String title_ = "";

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
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", Term.class, ""});
            case 3:
                return new Query();
            case 4:
                return new OwnerBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Query getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The instance is stored in DEFAULT_INSTANCE before w60.w sees it, so both refer to one
        // object.
        Query messageLite = new Query();
        DEFAULT_INSTANCE = messageLite;
        w60.w(Query.class, messageLite);
    }
}
