/*
 * Builder that both constructors seed with the RenderSettings default instance, whatever access
 * argument is passed.
 */
package proto;

public final class PartBuilderEight extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderEight() {
        super(RenderSettings.getDefaultInstance());
    }

    public PartBuilderEight(RenderSettingsAccess access) {
        super(RenderSettings.getDefaultInstance());
    }
}
