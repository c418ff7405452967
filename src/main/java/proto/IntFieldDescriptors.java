package proto;

public final class IntFieldDescriptors {
    public static final EntryPair INT_FIELD;

    static {
        FieldKind keyType = FieldKind.INT32;
        FieldKind valueType = FieldKind.MESSAGE;
        MetricSettings instance = MetricSettings.getInstance();
        INT_FIELD = EntryPair.of(keyType, 0, valueType, instance);
    }
}
