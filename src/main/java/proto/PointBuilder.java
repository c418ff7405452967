/*
 * Builder seeded from ConfigMessage's default instance; the PointMarker constructor ignores its
 * argument too.
 */
package proto;

public final class PointBuilder extends BuilderBase implements MessageDispatcher {
    public PointBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }

    public PointBuilder(PointMarker pointMarker) {
        super(ConfigMessage.getDefaultInstance());
    }
}
