/*
 * Builder for FrameData; both constructors start it from FrameData's shared default instance.
 */
package proto;

public final class FrameBuilder extends LiteBuilderBase
        implements
        MessageDispatcher {
    public FrameBuilder() {
        super(FrameData.getDefaultInstance());
    }

    public FrameBuilder(FrameBuilderMarker marker) {
        super(FrameData.getDefaultInstance());
    }
}
