/*
 * Builder seeded from TuningMessage's default instance; the ShapeMarker constructor ignores its
 * argument too.
 */
package proto;

public final class ShapeBuilder extends BuilderBase implements MessageDispatcher {
    public ShapeBuilder() {
        super(TuningMessage.getDefaultInstance());
    }

    public ShapeBuilder(ShapeMarker shapeMarker) {
        super(TuningMessage.getDefaultInstance());
    }
}
