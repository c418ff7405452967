/*
 * Lite message with a list, three floats, an int and a boolean. Dispatch turns operation codes,
 * offset by one, into a constant initialized flag, message info, new instances, builders or the
 * shared default.
 */
package proto;

public final class ModelSettings extends LiteMessage implements LiteMessageOrBuilder {

    private static final ModelSettings DEFAULT_INSTANCE;
    private int bitField0;
    private StateInfo items;
    private float scale;
    private float rate;
    private int size;
    private boolean visible;
    private float threshold;

    public static ModelSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public ModelSettings() {
        this.items = LiteMessage.emptyList();
        // The default instance is built through this constructor, so it also starts with visible
        // true and threshold 0.8 instead of Java zero values.
        this.visible = true;
        this.threshold = 0.8f;
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Example: operation 6 becomes case 5 and returns DEFAULT_INSTANCE, while operation 2
        // matches no case and returns null.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                preInitValues = new Object[]{"", "", "", "", "", "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new ModelSettings();
            case 4:
                return new ModelSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ModelSettings();
        LiteMessage.registerDefault(ModelSettings.class, DEFAULT_INSTANCE);
    }
}
