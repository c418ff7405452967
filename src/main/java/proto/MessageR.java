/*
 * Holds a bit field, an Object value and an int kind, with kind set to zero by the constructor; a
 * default instance is registered with LiteMessage at class load.
 */
package proto;

public final class MessageR extends LiteMessage implements MessageDispatcher {
    public MessageR() {
        kind = 0;
    }

    private static final MessageR DEFAULT_INSTANCE = new MessageR();
    private int bitField;
    private Object value;
    private int kind;

    static {
        LiteMessage.registerDefault(MessageR.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object arg, Object extra) {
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
                    return new MessageRBuilder(null);
                }
                return new MessageR();
            }
            // Counter and CaptureState are passed as classes after the three empty strings; the
            // info object is made anew on each code 3 call.
            Object[] fields = {"", "", "", Counter.class, CaptureState.class};
            return LiteMessage.newInfo(DEFAULT_INSTANCE, "", fields);
        }
        return (byte) 1;
    }

    public static MessageR getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
