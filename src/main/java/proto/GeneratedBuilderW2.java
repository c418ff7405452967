/*
 * Builder started from MatchResponseRaw's default instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class GeneratedBuilderW2 extends LiteBuilder implements MessageDispatcher {
    public GeneratedBuilderW2() {
        super(MatchResponseRaw.getDefaultInstance());
    }

    public GeneratedBuilderW2(BuilderMarkerI2 marker) {
        this();
    }
}
