/*
 * Builder that hands FiveStringMessage's default instance to BuilderBase; both constructors do the
 * same thing.
 */
package proto;

public final class ModelOptionsC extends BuilderBase implements MessageDispatcher {
    public ModelOptionsC() {
        super(FiveStringMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsC(ModelOptionsCToken token) {
        this();
    }
}
