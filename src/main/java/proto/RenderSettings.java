/*
 * Message type with eight ints, four floats, two strings and six list fields; one default instance
 * is created and registered at class load, and l serves it, new instances, builders and message
 * info. The objects array holds twenty entries, the same count as the declared fields.
 */
package proto;

public final class RenderSettings extends GeneratedMessageLite implements MessageDispatcher {
    private static final RenderSettings DEFAULT_INSTANCE = new RenderSettings();
    private int firstInt;
    private int secondInt;
    private int thirdInt;
    private float firstFloat;
    private float secondFloat;
    private int fourthInt;
    private int fifthInt;
    private int sixthInt;
    private int seventhInt;
    private int eighthInt;
    private float thirdFloat;
    private float fourthFloat;
    private String firstString = "";
    private String secondString = "";
    /**
     * The two StateInfo lists start from emptyProtobufList, while the four MessageView lists take
     * whatever q returns.
     */
    private StateInfo firstStateList = GeneratedMessageLite.emptyProtobufList();
    private MessageView firstViewList = GeneratedMessageLite.q();
    private MessageView secondViewList = GeneratedMessageLite.q();
    private StateInfo secondStateList = GeneratedMessageLite.emptyProtobufList();
    private MessageView thirdViewList = GeneratedMessageLite.q();
    private MessageView fourthViewList = GeneratedMessageLite.q();

    static {
        GeneratedMessageLite.registerDefaultInstance(RenderSettings.class, DEFAULT_INSTANCE);
    }

    // Answers the runtime's numbered requests for this message type.
    @Override
    public final Object l(int method, Object firstArg, Object secondArg) {
        // Request 5 returns a PartBuilderEight rather than a builder named after this class;
        // request 2 and unlisted codes return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", "", "", "", "", "", "", "", "",
                        "", "", "", "", "", "", ""};
                String info = "";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case 3:
                return new RenderSettings();
            case 4:
                return new PartBuilderEight(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static RenderSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
