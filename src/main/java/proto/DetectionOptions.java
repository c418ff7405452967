/*
 * Lite protobuf message with a float score threshold, an int result limit and a float overlap
 * threshold, plus a presence bit field. dynamicMethod supplies its schema, new instances, an
 * OptionsHelper and the shared default instance registered in the static block.
 */
package proto;

public final class DetectionOptions extends GeneratedMessageLite
        implements
        MessageDispatcher {
    private static final DetectionOptions DEFAULT_INSTANCE;
    private int bitField;
    private float scoreThreshold;
    private int maxResults;
    private float overlapThreshold;

    public DetectionOptions() {
        // Non-zero defaults are set here, so the registered default instance also holds 0.7, 2 and
        // 0.2 instead of Java zero values.
        scoreThreshold = 0.7F;
        maxResults = 2;
        overlapThreshold = 0.2F;
    }

    public static DetectionOptions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int mode, Object arg1, Object arg2) {
        // Modes with no matching case, including mode 2, leave the switch and reach the trailing
        // return null.
        switch (mode - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objs = {
                        "",
                        "",
                        "",
                        ""
                };
                return newMessageInfo(
                        DEFAULT_INSTANCE,
                        "",
                        objs
                );
            }
            case 3: {
                return new DetectionOptions();
            }
            case 4: {
                return new OptionsHelper(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        return null;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(
                DetectionOptions.class,
                DEFAULT_INSTANCE = new DetectionOptions()
        );
    }
}
