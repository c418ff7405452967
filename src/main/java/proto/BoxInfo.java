/*
 * Defines a lite message with two int fields and a presence bitfield, whose default instance is
 * built and registered once at class load. Every generic message operation reaches it through
 * dynamicMethod, keyed by an operation number.
 */
package proto;

public final class BoxInfo extends GeneratedMessageLite implements MessageDispatcher {
    private static final BoxInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int left;
    private int top;
    private byte memoizedIsInitialized;

    static {
        BoxInfo defaultInstance = new BoxInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BoxInfo.class, defaultInstance);
    }

    public BoxInfo() {
        this.memoizedIsInitialized = 2;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        // Numbers shift down by one: 1 reads the flag, 3 gives message info, 4 a new message, 5 a
        // builder and 6 the default; 2 and any other value set the flag to 0 for a null arg0, else
        // 1.
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new BoxInfo();
            case 4:
                return new BoxInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public static BoxInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
