/*
 * Lite message with a kind int and two list fields. Dispatch maps operation codes, minus one, to a
 * constant initialized flag, message info, new instances, builders or the registered default.
 */
package proto;

public final class TypedRecord extends LiteMessage implements LiteMessageOrBuilder {

    private static final TypedRecord DEFAULT_INSTANCE;
    private int bitField0;
    private int kind;
    private StateInfo entries;
    private StateInfo tags;

    public static TypedRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public TypedRecord() {
        // Both lists start from LiteMessage.emptyList() rather than null, including in the default
        // instance.
        this.entries = LiteMessage.emptyList();
        this.tags = LiteMessage.emptyList();
    }

    @Override
    public Object dispatch(int operation, Object arg1, Object arg2) {
        Object[] preInitValues = null;
        switch (operation - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // TagEntry.class, placed third, is the only class reference in this array passed
                // to buildMessageInfo.
                preInitValues = new Object[]{"", "", TagEntry.class, "", ""};
                return LiteMessage.buildMessageInfo(DEFAULT_INSTANCE, "", preInitValues);
            case 3:
                return new TypedRecord();
            case 4:
                return new TypedRecordBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        DEFAULT_INSTANCE = new TypedRecord();
        LiteMessage.registerDefault(TypedRecord.class, DEFAULT_INSTANCE);
    }
}
