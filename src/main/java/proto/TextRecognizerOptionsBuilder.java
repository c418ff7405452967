/*
 * Builder for MessageR; both constructors seed the base class with MessageR's shared default
 * instance.
 */
package proto;

public final class TextRecognizerOptionsBuilder extends BuilderBase implements MessageDispatcher {
    public TextRecognizerOptionsBuilder() {
        super(MessageR.getDefaultInstance());
    }

    public TextRecognizerOptionsBuilder(TextRecognizerOptionsAccess access) {
        super(MessageR.getDefaultInstance());
    }
}
