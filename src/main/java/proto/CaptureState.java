/*
 * Lite protobuf message carrying a nested StateInfo and a long timestamp, with a presence bit
 * field. The runtime reaches it only through dynamicMethod, which yields its schema, new
 * instances, a CaptureHelper or the default instance registered at class load.
 */
package proto;

public final class CaptureState extends GeneratedMessageLite
        implements
        MessageDispatcher {
    private static final CaptureState DEFAULT_INSTANCE;
    private int bitField;
    private StateInfo state_;
    private long timestamp_;

    public CaptureState() {
        // Starts state_ from GeneratedMessageLite.emptyStateInfo() rather than null. This also
        // applies to the default instance the static block builds.
        state_ = GeneratedMessageLite.emptyStateInfo();
    }

    public static CaptureState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object arg1, Object arg2) {
        // Example: mode 4 becomes case 3 and returns a new CaptureState, while mode 2 matches
        // nothing and yields null.
        switch (mode - 1) {
            case 0: {
                return (byte) 1;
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
                return new CaptureState();
            }
            case 4: {
                return new CaptureHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
                CaptureState.class,
                DEFAULT_INSTANCE = new CaptureState()
        );
    }
}
