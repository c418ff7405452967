/*
 * Message with a TuningOptions field, eleven floats, two ints and a bit field. Its default
 * instance is registered when the class loads, and dispatch hands out instances, a ShapeBuilder or
 * build info.
 */
package proto;

public final class TuningMessage extends MessageBase implements MessageDispatcher {
    private static final TuningMessage DEFAULT_INSTANCE = new TuningMessage();
    private int bitField0_;
    private TuningOptions options_;
    /**
     * The thirteen primitive fields below start from fixed nonzero values, lr_ at 0.6 and size_ at
     * 10 for example, and every new instance, the default one included, gets these values.
     */
    private float lr_ = 0.6f;
    private float momentum_ = 0.5f;
    private float wd_ = 0.01f;
    private float dropout_ = 0.2f;
    private float flat_ = 3.0f;
    private float pow_ = 0.75f;
    private float thresh_ = 0.75f;
    private float eps_ = 0.25f;
    private float t_ = 0.2f;
    private float margin_ = 0.4f;
    private int size_ = 10;
    private float rate_ = 0.05f;
    private int frames_ = 3;

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is built, with all the
        // starting values above, before it is registered.
        MessageBase.register(TuningMessage.class, DEFAULT_INSTANCE);
    }

    public static TuningMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Code i selects case i - 1; code 5 reaches case 4 and returns a new ShapeBuilder, and
        // code 2 returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return MessageBase.buildInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new TuningMessage();
            case 4:
                return new ShapeBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
