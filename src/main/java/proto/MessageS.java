/*
 * Holds a threshold, two booleans, a SettingsMessageB, a NumberList, a mode and a bit field; a
 * static converter and a registered default instance are set up at class load.
 */
package proto;

public final class MessageS extends LiteMessage implements MessageDispatcher {
    public MessageS() {
        settings = null;
        values = LiteMessage.emptyNumberList();
        // mode starts at 1 and values as an empty NumberList, while settings is set to null
        // explicitly, so each new message and the default begin with these values.
        mode = 1;
    }

    private static final ValueConverter CONVERTER = new MessageSConverter();
    /**
     * Comes after CONVERTER in the source, so CONVERTER is already set when the default instance
     * is built.
     */
    private static final MessageS DEFAULT_INSTANCE = new MessageS();
    private int bitField;
    private float threshold;
    private boolean flagValue;
    private SettingsMessageB settings;
    private boolean extraFlag;
    private NumberList values;
    private int mode;

    static {
        LiteMessage.registerDefault(MessageS.class, DEFAULT_INSTANCE);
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
                    return new MessageSBuilder(null);
                }
                return new MessageS();
            }
            Object[] fields = {"", "", MessageSEnumPredicate.INSTANCE, "", "", "", SmallEnumPredicate.INSTANCE, "", ""};
            return LiteMessage.newInfo(DEFAULT_INSTANCE,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public static MessageS getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
