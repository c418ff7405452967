/*
 * Lite protobuf message with a ModelInfo field and a float ratio, plus a presence bit field and a
 * cached initialization byte. dynamicMethod returns or updates that byte and otherwise supplies
 * the schema, new instances, a ScoreHelper or the registered default instance.
 */
package proto;

public final class ScoreOptions extends GeneratedMessageLite
        implements
        MessageDispatcher {
    private static final ScoreOptions DEFAULT_INSTANCE;
    private int bitField;
    private ModelInfo model_;
    private float ratio_;
    private byte memoizedIsInitialized;

    public ScoreOptions() {
        // Begins at 2, which mode 1 returns until a default-branch call replaces it.
        memoizedIsInitialized = 2;
    }

    public static ScoreOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object obj, Object options) {
        // Mode 1 reads the cached byte. Any mode without its own case, mode 2 included, takes the
        // default branch.
        switch (mode - 1) {
            case 0: {
                return this.memoizedIsInitialized;
            }
            default: {
                // Example: a default-branch call with a non-null obj stores 1, so the next mode 1
                // call returns 1 instead of 2.
                memoizedIsInitialized = ((obj == null)
                        ? ((byte) 0)
                        : ((byte) 1));
                // Break rather than return, so the write path finishes at the shared return null
                // below.
                break;
            }
            case 2: {
                Object[] objs = {
                        "",
                        "",
                        ""
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objs
                );
            }
            case 3: {
                return new ScoreOptions();
            }
            case 4: {
                return new ScoreHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ScoreOptions.class, DEFAULT_INSTANCE = new ScoreOptions());
    }
}
