/*
 * Builds the INT_FIELD entry pair once, when the class loads, from INT32 with 0 and MESSAGE with
 * the MetricSettings instance.
 */
package proto;

public final class IntFieldDescriptors {
    public static final EntryPair INT_FIELD;

    static {
        INT_FIELD = EntryPair.of(FieldKind.INT32, 0, FieldKind.MESSAGE, MetricSettings.getInstance());
    }
}
