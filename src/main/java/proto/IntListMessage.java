/*
 * Holds one repeated field and serves the protobuf-lite runtime through dynamicMethod, which
 * returns the message info, new messages, a ModelOptionsO builder or the shared default instance.
 * The static block creates and registers that default instance.
 */
package proto;

public final class IntListMessage extends GeneratedMessageLite implements MessageDispatcher {
    private static final IntListMessage DEFAULT_INSTANCE;
    private StateInfo values = GeneratedMessageLite.t();

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        int i2 = i - 1;
        if (i2 == 0) {
            // Returns the constant 1; unlike the other messages here, this class keeps no memoized
            // byte.
            return (byte) 1;
        }
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", IntValueType.class});
        }
        if (i2 == 3) {
            return new IntListMessage();
        }
        if (i2 == 4) {
            return new ModelOptionsO(null);
        }
        // Any code other than 1 and 3 to 6 returns null, and nothing is stored.
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static IntListMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The instance is built here rather than at the field declaration; registration uses the
        // same reference that is stored in DEFAULT_INSTANCE.
        IntListMessage intListMessage = new IntListMessage();
        DEFAULT_INSTANCE = intListMessage;
        GeneratedMessageLite.registerDefaultInstance(IntListMessage.class, intListMessage);
    }
}
