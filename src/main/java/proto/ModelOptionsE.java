/*
 * Builder that hands FloatsMessage's default instance to BuilderBase; both constructors do the
 * same thing.
 */
package proto;

public final class ModelOptionsE extends BuilderBase implements MessageDispatcher {
    public ModelOptionsE() {
        super(FloatsMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsE(FloatMessagesToken token) {
        this();
    }
}
