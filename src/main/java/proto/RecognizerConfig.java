/*
 * Defines a lite message with a map field, two list fields, a width and a height, registering one
 * default instance at class load; dynamicMethod answers the generic operations.
 */
package proto;

public final class RecognizerConfig extends GeneratedMessageLite implements MessageDispatcher {
    private static final RecognizerConfig DEFAULT_INSTANCE;
    private int bitField0;
    private MessageMap kind;
    private MessageView extras;
    private MessageView items;
    /**
     * Width and height start at -1, not 0.
     */
    private int width = -1;
    private int height = -1;

    static {
        RecognizerConfig defaultInstance = new RecognizerConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RecognizerConfig.class, defaultInstance);
    }

    public RecognizerConfig() {
        // A single empty list value is fetched and assigned to both items and extras.
        MessageView emptyProtobufList = GeneratedMessageLite.emptyProtobufList();
        this.items = emptyProtobufList;
        this.kind = GeneratedMessageLite.emptyMapField();
        this.extras = emptyProtobufList;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                // Operation 1 returns a constant 1; no memoized flag is kept.
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new RecognizerConfig();
            case 4:
                return new RecognizerConfigBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Other operation numbers return null with no side effects.
                return null;
        }
    }

    public static RecognizerConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
