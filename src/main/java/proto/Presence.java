/*
 * Built on PresenceMessage's default instance; the marker constructor only forwards here.
 */
package proto;

public final class Presence extends q60 implements m0_2 {
    public Presence(PresenceMarker marker) {
        this();
    }

    public Presence() {
        super(PresenceMessage.getDefaultInstance());
    }
}
