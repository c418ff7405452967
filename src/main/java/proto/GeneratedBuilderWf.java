/*
 * Builder started from GeneratedMessageXf's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderWf extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderWf() {
        super(GeneratedMessageXf.getDefaultInstance());
    }

    public GeneratedBuilderWf(BuilderMarkerVf marker) {
        this();
    }
}
