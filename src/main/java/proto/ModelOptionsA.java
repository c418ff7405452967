/*
 * Builder that hands BytesMessage's default instance to BuilderBase; both constructors do the same
 * thing.
 */
package proto;

public final class ModelOptionsA extends BuilderBase implements MessageDispatcher {
    public ModelOptionsA() {
        super(BytesMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsA(ModelOptionsAToken token) {
        this();
    }
}
