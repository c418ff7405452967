/*
 * Builder for SourceData; both constructors seed it with SourceData's default instance.
 */
package proto;

public final class SourceBuilder extends LiteBuilderBase
        implements
        MessageDispatcher {
    public SourceBuilder() {
        super(SourceData.getDefaultInstance());
    }

    public SourceBuilder(LabelSourceBuilderMarker marker) {
        super(SourceData.getDefaultInstance());
    }
}
