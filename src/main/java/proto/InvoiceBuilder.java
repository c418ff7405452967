/*
 * Builder seeded with the shared default Label instance; the marker constructor ignores its
 * argument and delegates.
 */
package proto;

public final class InvoiceBuilder extends BuilderBase implements MessageDispatcher {
    public InvoiceBuilder() {
        super(Label.getDefaultInstance());
    }

    public InvoiceBuilder(InvoiceMarker marker) {
        this();
    }
}
