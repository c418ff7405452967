/*
 * Builder over SingleFieldBuilderBase for LabelData; both constructors seed it with LabelData's
 * default instance.
 */
package proto;

public final class LabelBuilder extends SingleFieldBuilderBase
        implements
        MessageDispatcher {
    public LabelBuilder() {
        super(LabelData.getDefaultInstance());
    }

    public LabelBuilder(LabelSourceBuilderMarker marker) {
        super(LabelData.getDefaultInstance());
    }
}
