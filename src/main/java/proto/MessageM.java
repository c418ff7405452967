/*
 * Holds a nested MessageMDetails, an age, a flag, a kind, a name and a bit field, with a
 * registered default instance and integer-code dispatch in dynamicMethod.
 */
package proto;

public final class MessageM extends LiteMessage implements MessageDispatcher {
    public MessageM() {
        // Only name gets a non-default starting value; details stays null and the numbers and flag
        // stay zero or false until set.
        name = "";
    }

    private static final MessageM DEFAULT_INSTANCE = new MessageM();
    private int bitField;
    private MessageMDetails details;
    private int age;
    private boolean flag;
    private int kind;
    private String name;

    static {
        LiteMessage.registerDefault(MessageM.class, DEFAULT_INSTANCE);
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
                    return new MessageMBuilder(null);
                }
                return new MessageM();
            }
            // The array's last entry is MessageMEnumPredicate.INSTANCE, passed to newInfo after
            // the six empty strings; the info is rebuilt on every code 3 call.
            Object[] fields = {"", "", "", "", "", "", MessageMEnumPredicate.INSTANCE};
            return LiteMessage.newInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static MessageM getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
