/*
 * Holds a point record with a bit field, an x value and a type whose accepted values
 * PointTypeVerifier checks. It serves the protobuf-lite runtime through dynamicMethod. The static
 * block creates and registers the shared default instance.
 */
package proto;

public final class PointMessage extends GeneratedMessageLite implements MessageDispatcher {
    private static final PointMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int x_;
    private int type_;

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        int i2 = i - 1;
        if (i2 == 0) {
            // Always reports 1 and caches nothing; codes outside the handled ones return null.
            return (byte) 1;
        }
        if (i2 == 2) {
            // PointTypeVerifier follows the field entries in the array, which is positional.
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", PointTypeVerifier.INSTANCE});
        }
        if (i2 == 3) {
            return new PointMessage();
        }
        if (i2 == 4) {
            return new PointMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static PointMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        PointMessage pointMessage = new PointMessage();
        DEFAULT_INSTANCE = pointMessage;
        GeneratedMessageLite.registerDefaultInstance(PointMessage.class, pointMessage);
    }
}
