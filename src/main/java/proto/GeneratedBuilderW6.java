/*
 * Builder started from GeneratedMessageX6's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderW6 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW6() {
        super(GeneratedMessageX6.getDefaultInstance());
    }

    public GeneratedBuilderW6(BuilderMarkerV6 marker) {
        this();
    }
}
