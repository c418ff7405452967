/*
 * Builder seeded with the shared default Counter instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class OrderBuilder extends BuilderBase implements MessageDispatcher {
    public OrderBuilder() {
        super(Counter.getDefaultInstance());
    }

    public OrderBuilder(OrderMarker marker) {
        this();
    }
}
