/*
 * Builder that hands IntListMessage's default instance to BuilderBase; both constructors do the
 * same thing.
 */
package proto;

public final class ModelOptionsO extends BuilderBase implements MessageDispatcher {
    public ModelOptionsO() {
        super(IntListMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsO(ModelOptionsOToken token) {
        this();
    }
}
