/*
 * Builder started from GeneratedMessageX5.defaultInstance(); the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderW5 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW5() {
        super(GeneratedMessageX5.defaultInstance());
    }

    public GeneratedBuilderW5(BuilderMarkerG5 marker) {
        this();
    }
}
