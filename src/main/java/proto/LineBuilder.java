/*
 * Builder seeded from FlagMessage3's default instance; the LineMarker constructor ignores its
 * argument too.
 */
package proto;

public final class LineBuilder extends BuilderBase implements MessageDispatcher {
    public LineBuilder() {
        super(FlagMessage3.getDefaultInstance());
    }

    public LineBuilder(LineMarker lineMarker) {
        super(FlagMessage3.getDefaultInstance());
    }
}
