/*
 * Builder seeded with the shared default Envelope instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class EventBuilder extends BuilderBase implements MessageDispatcher {
    public EventBuilder() {
        super(Envelope.getDefaultInstance());
    }

    public EventBuilder(EventMarker marker) {
        this();
    }
}
