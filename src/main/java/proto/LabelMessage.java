/*
 * Holds an option message and two strings, locale and script, both starting empty. It serves the
 * protobuf-lite runtime through dynamicMethod, which caches the initialized flag and hands out
 * message info, new messages, LabelMessageBuilder instances or the shared default instance. The
 * static block creates and registers that default instance.
 */
package proto;

public final class LabelMessage extends GeneratedMessageLite implements MessageDispatcher {
    private static final LabelMessage DEFAULT_INSTANCE;
    private FlagOptions option_;
    /**
     * Starts at 2; only the branch at the end of dynamicMethod replaces it.
     */
    private byte memoizedIsInitialized = 2;
    private String locale_ = "";
    private String script_ = "";

    @Override
    public final Object dynamicMethod(int i, Object arg, Object arg2) {
        int i2 = i - 1;
        if (i2 == 0) {
            // The byte is autoboxed, so callers get a Byte holding 2, 0 or 1.
            return this.memoizedIsInitialized;
        }
        if (i2 == 2) {
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new LabelMessage();
        }
        if (i2 == 4) {
            return new LabelMessageBuilder(null);
        }
        // Codes without a branch, including i - 1 == 1, store 0 for a null arg and 1 otherwise.
        if (i2 != 5) {
            this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
            return null;
        }
        return DEFAULT_INSTANCE;
    }

    public static LabelMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LabelMessage labelMessage = new LabelMessage();
        DEFAULT_INSTANCE = labelMessage;
        GeneratedMessageLite.registerDefaultInstance(LabelMessage.class, labelMessage);
    }
}
