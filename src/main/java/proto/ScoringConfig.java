/*
 * Lite message of scoring parameters whose non-zero defaults are set in the constructor. Dispatch
 * maps operation codes, less one, to a constant initialized flag, message info, new instances,
 * builders or the registered default.
 */
package proto;

public final class ScoringConfig extends LiteMessage implements LiteMessageOrBuilder {

    private static final ScoringConfig DEFAULT_INSTANCE;
    private int bitField0;
    private float scoreThreshold;
    private float ratio;
    private int maxCount;
    private int limit;
    private float decayRate;
    private int depth;
    private int window;
    private float weightA;
    private float weightB;
    private boolean enabled, active;

    public static ScoringConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Every instance, DEFAULT_INSTANCE included, starts with these values. Only enabled and active
     * keep Java's false, and bitField0 stays 0.
     */
    public ScoringConfig() {
        this.scoreThreshold = 0.05f;
        this.ratio = 0.5f;
        this.maxCount = 10;
        this.limit = 200;
        this.decayRate = 0.8f;
        this.depth = 4;
        this.window = 10;
        this.weightA = 0.2f;
        this.weightB = 0.1f;
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        // Example: operation 5 becomes case 4 and returns a new ScoringConfigBuilder. Operation 1
        // returns byte 1 without reading any field.
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                preInitValues = new Object[]{"", "", "", "", "", "", "", "", "", "", "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new ScoringConfig();
            case 4:
                return new ScoringConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new ScoringConfig();
        LiteMessage.registerDefault(ScoringConfig.class, DEFAULT_INSTANCE);
    }
}
