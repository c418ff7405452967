/*
 * Label carries two strings, text_ and hint_, which start non-null in every instance, including
 * the default one built in the static block.
 */
package proto;

public final class Label extends w60 implements m0_2 {
    private static final Label DEFAULT_INSTANCE;
    private int bitField0;
    private String text_ = "";
    private String hint_ = "";

    // Operation codes: 1 = initialization state, 3 = field layout, 4 = new instance,
    // 5 = builder, 6 = default instance.
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // Unknown codes, such as 0 or 7, fall to default and return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new Label();
            case 4:
                // Builders for Label are InvoiceBuilder objects, a new one created with a null
                // argument each time code 5 is passed.
                return new InvoiceBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Label getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Label label = new Label();
        DEFAULT_INSTANCE = label;
        w60.w(Label.class, label);
    }
}
