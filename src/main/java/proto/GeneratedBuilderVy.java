/*
 * Builder started from GeneratedMessageWy's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderVy extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderVy() {
        super(GeneratedMessageWy.getDefaultInstance());
    }

    public GeneratedBuilderVy(BuilderMarkerMy marker) {
        this();
    }
}
