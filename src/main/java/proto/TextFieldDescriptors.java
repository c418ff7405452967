/*
 * Builds TEXT_FIELD once, when the class loads, from STRING with an empty default and MESSAGE with
 * TextMessage's default instance.
 */
package proto;

public final class TextFieldDescriptors {
    public static final EntryPair TEXT_FIELD;

    static {
        TEXT_FIELD = EntryPair.of(FieldKind.STRING, "", FieldKind.MESSAGE, TextMessage.getDefaultInstance());
    }
}
