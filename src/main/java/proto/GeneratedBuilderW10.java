/*
 * Builder started from GeneratedMessageX10's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderW10 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW10() {
        super(GeneratedMessageX10.getDefaultInstance());
    }

    public GeneratedBuilderW10(BuilderMarkerR10 marker) {
        this();
    }
}
