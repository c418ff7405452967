/*
 * Builder that hands MixedMessage's default instance to BuilderBase; both constructors do the same
 * thing.
 */
package proto;

public final class ModelOptionsF extends BuilderBase implements MessageDispatcher {
    public ModelOptionsF() {
        super(MixedMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsF(ModelOptionsFToken token) {
        this();
    }
}
