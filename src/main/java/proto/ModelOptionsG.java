/*
 * Builder that hands FieldsMessage's default instance to BuilderBase; both constructors do the
 * same thing.
 */
package proto;

public final class ModelOptionsG extends BuilderBase implements MessageDispatcher {
    public ModelOptionsG() {
        super(FieldsMessage.getDefaultInstance());
    }

    // The argument is not used.
    public ModelOptionsG(ModelOptionsGToken token) {
        this();
    }
}
