/*
 * Builder seeded with the shared default Session instance; the marker constructor ignores its
 * argument and delegates.
 */
package proto;

public final class DocumentBuilder extends BuilderBase implements MessageDispatcher {
    public DocumentBuilder() {
        super(Session.getDefaultInstance());
    }

    public DocumentBuilder(DocumentMarker marker) {
        this();
    }
}
