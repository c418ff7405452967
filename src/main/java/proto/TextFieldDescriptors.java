package proto;

public final class TextFieldDescriptors {
    public static final EntryPair TEXT_FIELD;

    static {
        FieldKind keyType = FieldKind.STRING;
        FieldKind valueType = FieldKind.MESSAGE;
        TextMessage defaultInstance = TextMessage.getDefaultInstance();
        TEXT_FIELD = EntryPair.of(keyType, "", valueType, defaultInstance);
    }
}
