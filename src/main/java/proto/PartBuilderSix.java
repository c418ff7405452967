/*
 * Builder that both constructors seed with the PartDefaultSix default instance, with or without an
 * access argument.
 */
package proto;

public final class PartBuilderSix extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderSix() {
        super(PartDefaultSix.getDefaultInstance());
    }

    public PartBuilderSix(PartSixAccess access) {
        super(PartDefaultSix.getDefaultInstance());
    }
}
