/*
 * Builder that hands ModelOptionsHMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsH extends BuilderBase implements MessageDispatcher {
    public ModelOptionsH() {
        super(ModelOptionsHMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsH(ModelOptionsHToken token) {
        this();
    }
}
