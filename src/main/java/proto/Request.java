/*
 * Request is the widest message here: a map field, three strings, three repeated lists, an untyped
 * columns_ object and a Header, with bitField0 starting at 0. Its array for w60.v mixes class
 * literals with RequestEnumVerifier.INSTANCE and e50.class.
 */
package proto;

public final class Request extends w60 implements m0_2 {
    private static final Request DEFAULT_INSTANCE;
    private int bitField0 = 0;
    /**
     * attributes is set from f0_2.a() for every new instance, the default one included.
     */
    private f0_2 attributes = f0_2.a();
    private String errors_ = "";
    private String author_ = "";
    private String summary_ = "";
    private i_2 labels_ = w60.t();
    private i_2 options_ = w60.t();
    private i_2 groups_ = w60.t();
    /**
     * columns_ is declared as Object, so it can hold values of different types; it starts null.
     */
    private Object columns_;
    private Header reset_;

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
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", Part.class, "", NamedList.class, RequestEntry.class, "", RequestEnumVerifier.INSTANCE, "", e50.class, "", ""});
            case 3:
                return new Request();
            case 4:
                return new RequestBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Request getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Request request = new Request();
        DEFAULT_INSTANCE = request;
        w60.w(Request.class, request);
    }
}
