/*
 * Builder for RecognizerOptionsMessage on LiteBuilderBase; both constructors start from
 * RecognizerOptionsMessage.getInstance().
 */
package proto;

public final class RecognizerOptionsBuilder extends LiteBuilderBase implements MessageDispatcher {
    public RecognizerOptionsBuilder() {
        super(RecognizerOptionsMessage.getInstance());
    }

    public RecognizerOptionsBuilder(RecognizerOptionsAccess access) {
        super(RecognizerOptionsMessage.getInstance());
    }
}
