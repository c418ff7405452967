/*
 * Message with a bit field, an int and three settings objects. Its default instance is registered
 * when the class loads, and dispatch hands out instances, a ModelOptionsBuilder, and build info
 * that carries SettingsModeChecker.INSTANCE.
 */
package proto;

public final class SettingsMessageB extends MessageBase implements MessageDispatcher {
    private static final SettingsMessageB DEFAULT_INSTANCE = new SettingsMessageB();
    private int bitField0_;
    private int mode_;
    private PrimarySettings primary_;
    private SecondarySettings secondary_;
    private ExtraSettings extra_;

    static {
        // Registration follows the DEFAULT_INSTANCE initializer in textual order, so the instance
        // already exists here.
        MessageBase.register(SettingsMessageB.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageB getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Codes are shifted by one: dispatch(5, ...) reaches case 4 and returns a new builder, and
        // code 2 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SettingsModeChecker.INSTANCE, "", "", ""});
            case 3:
                return new SettingsMessageB();
            case 4:
                return new ModelOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
