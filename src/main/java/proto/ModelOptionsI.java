/*
 * Builder that hands ModelOptionsIMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsI extends BuilderBase implements MessageDispatcher {
    public ModelOptionsI() {
        super(ModelOptionsIMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsI(ModelOptionsIToken token) {
        this();
    }
}
