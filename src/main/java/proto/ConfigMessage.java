/*
 * Message type with seven object fields and one shared default instance, registered with
 * MessageBase when the class loads. dispatch turns integer codes into that instance, a fresh
 * instance, a PointBuilder or build info.
 */
package proto;

public final class ConfigMessage extends MessageBase implements MessageDispatcher {
    private static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();
    private ConfigA config_;
    private ConfigB conv_;
    private ConfigC ctx_;
    private ModelOptionsJMessage meta_;
    private ConfigD opts_;
    private ConfigE quant_;
    private ConfigF train_;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already built when
        // register receives it.
        MessageBase.register(ConfigMessage.class, DEFAULT_INSTANCE);
    }

    public static ConfigMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Each code is shifted down by one, so dispatch(4, ...) reaches case 3 and returns a new
        // ConfigMessage. Code 2, and any code outside 1 to 6, returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ""});
            case 3:
                return new ConfigMessage();
            case 4:
                return new PointBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
