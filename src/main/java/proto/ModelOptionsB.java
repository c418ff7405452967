/*
 * Builder that hands PairMessage's default instance to BuilderBase; both constructors do the same
 * thing.
 */
package proto;

public final class ModelOptionsB extends BuilderBase implements MessageDispatcher {
    public ModelOptionsB() {
        super(PairMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsB(ModelOptionsBToken token) {
        this();
    }
}
