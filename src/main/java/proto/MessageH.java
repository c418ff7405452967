/*
 * Holds two ints and a bit field, all left at zero since there is no explicit constructor, with a
 * default instance registered at class load.
 */
package proto;

public final class MessageH extends LiteMessage implements MessageDispatcher {
    private static final MessageH DEFAULT_INSTANCE = new MessageH();
    private int bitField;
    private int first;
    private int second;

    static {
        LiteMessage.registerDefault(MessageH.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
        // Code 3 builds a new info object on every call from the default instance and the
        // three-entry field array; code 6 returns the shared default.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            return null;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new MessageHBuilder(null);
                }
                return new MessageH();
            }
            Object[] fields = {"", "", ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }

    public static MessageH getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
