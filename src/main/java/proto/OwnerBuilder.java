/*
 * Builder typed over Query and itself, seeded with the shared default Query instance; the marker
 * argument is ignored.
 */
package proto;

public final class OwnerBuilder extends BuilderBase<Query, OwnerBuilder> implements MessageDispatcher {
    public OwnerBuilder() {
        super(Query.getDefaultInstance());
    }

    public OwnerBuilder(OwnerMarker marker) {
        this();
    }
}
