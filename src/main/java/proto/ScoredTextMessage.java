/*
 * Holds a text string with a code page, a confidence and a score, and serves the protobuf-lite
 * runtime through dynamicMethod. That method returns message info, new messages,
 * ScoredTextMessageBuilder instances or the shared default instance. The static block creates and
 * registers the default.
 */
package proto;

public final class ScoredTextMessage extends GeneratedMessageLite implements MessageDispatcher {
    private static final ScoredTextMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private int codePage_;
    private float confidence_;
    private float score_;
    private String text_ = "";

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        int i2 = i - 1;
        if (i2 == 0) {
            // A constant 1; no memoized byte exists, and unhandled codes return null.
            return (byte) 1;
        }
        if (i2 == 2) {
            // The array holds five entries and names no nested class or verifier.
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
        }
        if (i2 == 3) {
            return new ScoredTextMessage();
        }
        if (i2 == 4) {
            return new ScoredTextMessageBuilder(null);
        }
        if (i2 != 5) {
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static ScoredTextMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        ScoredTextMessage scoredTextMessage = new ScoredTextMessage();
        DEFAULT_INSTANCE = scoredTextMessage;
        GeneratedMessageLite.registerDefaultInstance(ScoredTextMessage.class, scoredTextMessage);
    }
}
