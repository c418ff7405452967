package proto;

/**
 * Defines a lite message of feature switches, a threshold, a result limit and two nested specs,
 * with one registered default instance. Its dynamicMethod answers the generic operations by number
 * and keeps no initialization flag.
 */
public final class FeatureFlags extends GeneratedMessageLite implements MessageDispatcher {
    private static final FeatureFlags DEFAULT_INSTANCE;
    private int bitField0;
    private boolean useGpu;
    private boolean useTracking;
    private boolean useClassification;
    private ModelSpec model;
    private boolean useContours;
    private boolean useMultipleObjects;
    private boolean useFastMode;
    private float threshold;
    private boolean useRotation;
    private boolean useBatching;
    private boolean useCache;
    private boolean useLogging;
    private int maxResults;
    private boolean useFallback;
    private PreprocessingSpec preprocessing;
    /**
     * The only field given a non-zero default; every other field starts at Java's zero value or
     * null.
     */
    private boolean useLandmarks = true;

    static {
        FeatureFlags defaultInstance = new FeatureFlags();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FeatureFlags.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // Returns a constant 1 instead of a stored flag, as this class has no memoized
                // state.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new FeatureFlags();
            case 4:
                return new FeatureFlagsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // The default branch changes nothing and returns null.
                return null;
        }
    }

    public static FeatureFlags getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
