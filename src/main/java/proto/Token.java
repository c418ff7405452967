/*
 * Token holds a kind, a length, a string value and extensions; TokenKindVerifier.INSTANCE goes
 * into the array passed to w60.v, and a TokenExtensionConverter is kept in a static field.
 */
package proto;

public final class Token extends w60 implements m0_2 {
    /**
     * Static initializers run in textual order, so this converter exists before the static block
     * creates DEFAULT_INSTANCE.
     */
    private static final g_2 EXTENSIONS_CONVERTER = new TokenExtensionConverter();
    private static final Token DEFAULT_INSTANCE;
    private int kind_;
    private int length_;
    private String value_ = "";
    /**
     * Set from w60.r() for every new instance, the default one included.
     */
    private f_2 extensions_ = w60.r();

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
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", TokenKindVerifier.INSTANCE});
            case 3:
                return new Token();
            case 4:
                return new TokenBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Token token = new Token();
        DEFAULT_INSTANCE = token;
        w60.w(Token.class, token);
    }
}
