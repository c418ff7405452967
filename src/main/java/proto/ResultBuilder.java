/*
 * Builder seeded from ResultMessage's default instance; the ResultMarker constructor ignores its
 * argument and does the same.
 */
package proto;

public final class ResultBuilder extends BuilderBase implements MessageDispatcher {
    public ResultBuilder() {
        super(ResultMessage.getDefaultInstance());
    }

    public ResultBuilder(ResultMarker resultMarker) {
        super(ResultMessage.getDefaultInstance());
    }
}
