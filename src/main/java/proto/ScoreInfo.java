/*
 * Defines a lite message with an int count and a float score, registering one default instance
 * when the class loads; dynamicMethod answers the generic operations.
 */
package proto;

public final class ScoreInfo extends GeneratedMessageLite implements MessageDispatcher {
    private static final ScoreInfo DEFAULT_INSTANCE;
    private int bitField0;
    private int count;
    /**
     * Score defaults to 1.0f, while count starts at 0.
     */
    private float score = 1.0f;

    static {
        ScoreInfo defaultInstance = new ScoreInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ScoreInfo.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ScoreInfo();
            case 4:
                // Operation 5 returns a fresh builder made with a null marker argument.
                return new ScoreInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ScoreInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
