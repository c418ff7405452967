/*
 * Builder that both constructors seed with the LabelSettings default instance, whatever access
 * argument is passed.
 */
package proto;

public final class PartBuilderNine extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderNine() {
        super(LabelSettings.getDefaultInstance());
    }

    public PartBuilderNine(LabelSettingsAccess access) {
        super(LabelSettings.getDefaultInstance());
    }
}
