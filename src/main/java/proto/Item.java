/*
 * Item groups a key entry, a settings message and two TokenValue fields, value_ and subvalue_, all
 * null in a fresh instance, with bitField0 starting at zero.
 */
package proto;

public final class Item extends w60 implements m0_2 {
    private static final Item DEFAULT_INSTANCE;
    private int bitField0;
    private TokenEntry key;
    private ThrottleSettings cache_;
    private TokenValue value_;
    private TokenValue subvalue_;

    // Operation codes: 1 = initialization state, 3 = field layout, 4 = new instance,
    // 5 = builder, 6 = default instance.
    @Override
    public final Object l(int i, Object obj, Object obj2) {
        // Code 4 gives a new empty Item on each call, while code 6 always gives the same shared
        // object, never a new one.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return w60.v(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new Item();
            case 4:
                return new ItemBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static Item getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        Item item = new Item();
        DEFAULT_INSTANCE = item;
        w60.w(Item.class, item);
    }
}
