/*
 * Lite protobuf message holding five int fields and a presence bit field. dynamicMethod hands the
 * runtime its schema, new instances, a helper and the shared default instance. The static block
 * creates and registers that default instance, and getDefaultInstance returns it.
 */
package proto;

public final class BoundsState extends GeneratedMessageLite
        implements
        MessageDispatcher {
    private static final BoundsState DEFAULT_INSTANCE;
    private int bitField;
    private int width_;
    private int left_;
    private int bottom_;
    private int top_;
    private int right_;

    public BoundsState() {
    }

    public static BoundsState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object a1, Object a2) {
        // Mode is shifted down by one. Mode 1 returns the byte 1, mode 3 the message info, 4 a
        // fresh message, 5 a BoundsHelper and 6 the default instance. Mode 2 and any other value
        // return null.
        switch (mode - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objs = {
                        "",
                        "", "", "", "", ""
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objs
                );
            }
            case 3: {
                return new BoundsState();
            }
            case 4: {
                return new BoundsHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default:
                return null;
        }
    }

    static {
        // The assignment runs inside the argument list, so DEFAULT_INSTANCE is set before
        // registration sees the object.
        GeneratedMessageLite.registerDefaultInstance(
                BoundsState.class,
                DEFAULT_INSTANCE = new BoundsState()
        );
    }
}
