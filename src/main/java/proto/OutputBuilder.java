/*
 * Builder seeded from TextMessage's default instance; the OutputMarker constructor ignores its
 * argument too.
 */
package proto;

public final class OutputBuilder extends BuilderBase implements MessageDispatcher {
    public OutputBuilder() {
        super(TextMessage.getDefaultInstance());
    }

    public OutputBuilder(OutputMarker outputMarker) {
        super(TextMessage.getDefaultInstance());
    }
}
