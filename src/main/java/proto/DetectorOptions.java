/*
 * Defines a lite message carrying a nested header, a ratio, an enabled flag and nested settings,
 * with one default instance registered at class load. dynamicMethod answers the generic
 * operations, and getSettings covers an unset settings field.
 */
package proto;

public final class DetectorOptions extends GeneratedMessageLite implements MessageDispatcher {
    private static final DetectorOptions DEFAULT_INSTANCE;
    private int bitField0;
    private IterableMessage header;
    private double ratio;
    private boolean enabled;
    private DetectorSettings settings;
    /**
     * Starts at 2; dynamicMethod's default branch replaces it with 0 when arg0 is null and 1
     * otherwise, and operation 1 returns it.
     */
    private byte memoizedIsInitialized = 2;

    static {
        DetectorOptions defaultInstance = new DetectorOptions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DetectorOptions.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                Object[] objects = {"", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new DetectorOptions();
            case 4:
                return new DetectorOptionsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                memoizedIsInitialized = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    public final DetectorSettings getSettings() {
        DetectorSettings settings = this.settings;
        // An unset field reads as DetectorSettings' default instance, so a null field is not
        // handed to callers.
        if (settings == null) {
            return DetectorSettings.getDefaultInstance();
        }
        return settings;
    }

    public static DetectorOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Returns the same object as getDefaultInstance.
     */
    public static DetectorOptions getInstance() {
        return DEFAULT_INSTANCE;
    }
}
