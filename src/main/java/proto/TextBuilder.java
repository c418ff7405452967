/*
 * Builder over SingleFieldBuilderBase for TextResult; both constructors start it from TextResult's
 * default instance.
 */
package proto;

public final class TextBuilder extends SingleFieldBuilderBase
        implements
        MessageDispatcher {
    public TextBuilder() {
        super(TextResult.getDefaultInstance());
    }

    public TextBuilder(TextBuilderMarker marker) {
        super(TextResult.getDefaultInstance());
    }
}
