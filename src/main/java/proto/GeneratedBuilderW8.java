/*
 * Builder started from GeneratedMessageX8's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderW8 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW8() {
        super(GeneratedMessageX8.getDefaultInstance());
    }

    public GeneratedBuilderW8(BuilderMarkerV8 marker) {
        this();
    }
}
