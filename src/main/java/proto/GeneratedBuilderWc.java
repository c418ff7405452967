/*
 * Builder started from GeneratedMessageXc's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderWc extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderWc() {
        super(GeneratedMessageXc.getDefaultInstance());
    }

    public GeneratedBuilderWc(BuilderMarkerVc marker) {
        this();
    }
}
