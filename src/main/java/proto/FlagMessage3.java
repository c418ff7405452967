/*
 * Message with a single bytes-list field and a default instance that is registered when the class
 * loads. dispatch returns, or on some codes stores, an initialization byte, and supplies build
 * info, instances and a LineBuilder.
 */
package proto;

public final class FlagMessage3 extends MessageBase implements MessageDispatcher {
    private static final FlagMessage3 DEFAULT_INSTANCE = new FlagMessage3();
    /**
     * Starts at 2, a value the store branch below never writes, and dispatch(1, ...) returns it
     * unchanged until that branch runs.
     */
    private byte memoizedIsInitialized = 2;
    private BytesList values_ = MessageBase.emptyBytesList();

    static {
        MessageBase.register(FlagMessage3.class, DEFAULT_INSTANCE);
    }

    public static FlagMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", FlagMessage2.class});
        }
        if (i2 == 3) {
            return new FlagMessage3();
        }
        if (i2 == 4) {
            return new LineBuilder(null);
        }
        // Codes other than 1 and 3 to 6, including 2, store 0 when obj is null and 1 otherwise,
        // then return null; dispatch(2, x, null) with non-null x leaves 1.
        if (i2 != 5) {
            this.memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }
}
