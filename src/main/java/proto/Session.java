/*
 * Session pairs an owner TokenValue, null until set, with a token_ string that starts non-null; l
 * returns DocumentBuilder objects for builder requests.
 */
package proto;

public final class Session extends w60 implements m0_2 {
    private static final Session DEFAULT_INSTANCE;
    private int bitField0;
    private TokenValue owner;
    private String token_ = "";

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
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Session();
            case 4:
                // The builder gets a null constructor argument; a new one is made on each call.
                return new DocumentBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Session getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Session session = new Session();
        DEFAULT_INSTANCE = session;
        // By this point DEFAULT_INSTANCE already holds session, so getDefaultInstance returns it
        // even while w60.w runs.
        w60.w(Session.class, session);
    }
}
