/*
 * Builder that hands ModelOptionsNMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsN extends BuilderBase implements MessageDispatcher {
    public ModelOptionsN() {
        super(ModelOptionsNMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsN(ModelOptionsNToken token) {
        this();
    }
}
