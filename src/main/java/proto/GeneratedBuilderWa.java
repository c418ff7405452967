/*
 * Builder started from GeneratedMessageXa's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderWa extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderWa() {
        super(GeneratedMessageXa.getDefaultInstance());
    }

    public GeneratedBuilderWa(BuilderMarkerVa marker) {
        this();
    }
}
