/*
 * Builder for MessageN; both constructors start from MessageN's shared default instance.
 */
package proto;

public final class TextModelOptionsBuilder extends BuilderBase implements MessageDispatcher {
    public TextModelOptionsBuilder() {
        super(MessageN.getDefaultInstance());
    }

    public TextModelOptionsBuilder(TextModelOptionsAccess access) {
        super(MessageN.getDefaultInstance());
    }
}
