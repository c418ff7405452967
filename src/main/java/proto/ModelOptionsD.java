/*
 * Builder that hands FloatMessage2's default instance to BuilderBase; both constructors do the
 * same thing.
 */
package proto;

public final class ModelOptionsD extends BuilderBase implements MessageDispatcher {
    public ModelOptionsD() {
        super(FloatMessage2.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsD(FloatMessagesToken token) {
        this();
    }
}
