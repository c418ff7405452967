/*
 * Builder seeded with the shared default Transform instance; the marker constructor ignores its
 * argument and delegates.
 */
package proto;

public final class ContactBuilder extends BuilderBase implements MessageDispatcher {
    public ContactBuilder() {
        super(Transform.getDefaultInstance());
    }

    public ContactBuilder(ContactMarker marker) {
        this();
    }
}
