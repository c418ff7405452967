/*
 * Builder that hands ModelOptionsLMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsL extends BuilderBase implements MessageDispatcher {
    public ModelOptionsL() {
        super(ModelOptionsLMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsL(ModelOptionsLToken token) {
        this();
    }
}
