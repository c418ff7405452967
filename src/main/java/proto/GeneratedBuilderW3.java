/*
 * Builder started from GeneratedMessageX3's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderW3 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW3() {
        super(GeneratedMessageX3.getDefaultInstance());
    }

    public GeneratedBuilderW3(BuilderMarkerI2 marker) {
        this();
    }
}
