/*
 * Builder that hands ModelOptionsMMessage's default instance to BuilderBase; both constructors do
 * the same thing.
 */
package proto;

public final class ModelOptionsM extends BuilderBase implements MessageDispatcher {
    public ModelOptionsM() {
        super(ModelOptionsMMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsM(ModelOptionsMToken token) {
        this();
    }
}
