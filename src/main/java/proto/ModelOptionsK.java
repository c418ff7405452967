/*
 * Builder that hands ModelOptionsKMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsK extends BuilderBase implements MessageDispatcher {
    public ModelOptionsK() {
        super(ModelOptionsKMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsK(ModelOptionsKToken token) {
        this();
    }
}
