/*
 * Message holding a bit field, a detail object, a float, an int and a boolean. Its default
 * instance is registered when the class loads, and dispatch supplies instances, a builder, and
 * build info that includes SettingsStatusChecker.INSTANCE.
 */
package proto;

public final class SettingsMessageA extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageA DEFAULT_INSTANCE = new SettingsMessageA();
    private int bitField0_;
    private SettingsDetail detail_;
    private float scale_;
    private int status_;
    private boolean visible_;

    static {
        // Static initializers run in textual order, so register receives the constructed default
        // instance and not null.
        MessageBase.register(SettingsMessageA.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageA getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Code i selects case i - 1. Code 1 always yields byte 1, and code 2 or any code outside 1
        // to 6 yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", SettingsStatusChecker.INSTANCE, ""});
            case 3:
                return new SettingsMessageA();
            case 4:
                return new SettingsMessageABuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
