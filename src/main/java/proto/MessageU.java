/*
 * Holds three booleans, a MapValues, six strings and a StateInfo list, all set by field
 * initializers, with a default instance registered at class load and integer-code dispatch in
 * dynamicMethod.
 */
package proto;

public final class MessageU extends LiteMessage implements MessageDispatcher {
    private static final MessageU DEFAULT_INSTANCE = new MessageU();
    private boolean enabled;
    private boolean active;
    private boolean flag;
    /**
     * Field initializers run on every construction, including the one for DEFAULT_INSTANCE, so no
     * explicit constructor is needed for these starting values.
     */
    private MapValues entries = MapValues.empty();
    private String title = "";
    private String subtitle = "";
    private String description = "";
    private String content = "";
    private String summary = "";
    private String text = "";
    private StateInfo tags = LiteMessage.emptyStateInfo();

    static {
        LiteMessage.registerDefault(MessageU.class, DEFAULT_INSTANCE);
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
                    return new MessageUBuilder(null);
                }
                return new MessageU();
            }
            // The second entry is MessageUEnumPredicate.INSTANCE; the other eleven are empty
            // strings.
            Object[] fields = {"", MessageUEnumPredicate.INSTANCE, "", "", "", "", "", "", "", "", "", ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static MessageU getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
