/*
 * Message type with no fields of its own, built on SingleFieldMessageBase, that caches one
 * initialization byte. dynamicMethod reads or writes that byte and also supplies a schema with no
 * object array, new instances, a FlagHelper and the registered default instance.
 */
package proto;

public final class FlagOptions extends SingleFieldMessageBase
        implements
        MessageDispatcher {
    private static final FlagOptions DEFAULT_INSTANCE;
    private byte memoizedIsInitialized;

    public FlagOptions() {
        // Starts at 2, the value mode 1 returns until a default-branch call overwrites it with 0
        // or 1.
        memoizedIsInitialized = 2;
    }

    public static FlagOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object obj, Object options) {
        // The default label matches every mode without a case, including mode 2. Example: mode 2
        // with a null obj stores 0 and returns null, and a later mode 1 call returns 0.
        switch (mode - 1) {
            case 0: {
                return memoizedIsInitialized;
            }
            default: {
                memoizedIsInitialized = ((obj == null)
                        ? ((byte) 0)
                        : ((byte) 1));
                // Breaking out of the switch rather than returning makes the write path end at the
                // trailing return null.
                break;
            }
            case 2: {
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        null
                );
            }
            case 3: {
                return new FlagOptions();
            }
            case 4: {
                return new FlagHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(FlagOptions.class, DEFAULT_INSTANCE = new FlagOptions());
    }
}
