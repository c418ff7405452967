/*
 * Builder that hands ModelOptionsJMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsJ extends BuilderBase implements MessageDispatcher {
    public ModelOptionsJ() {
        super(ModelOptionsJMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsJ(ModelOptionsJToken token) {
        this();
    }
}
