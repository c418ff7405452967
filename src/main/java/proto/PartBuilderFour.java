/*
 * Builder that both constructors seed with the PartDefaultFour default instance, with or without
 * an access argument.
 */
package proto;

public final class PartBuilderFour extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderFour() {
        super(PartDefaultFour.getDefaultInstance());
    }

    public PartBuilderFour(PartFourAccess access) {
        super(PartDefaultFour.getDefaultInstance());
    }
}
