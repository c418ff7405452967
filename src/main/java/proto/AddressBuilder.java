/*
 * Builder seeded with the shared default Address instance; the marker constructor ignores its
 * argument and delegates.
 */
package proto;

public final class AddressBuilder extends BuilderBase implements MessageDispatcher {
    public AddressBuilder() {
        super(Address.getDefaultInstance());
    }

    public AddressBuilder(AddressMarker marker) {
        this();
    }
}
