/*
 * Builder that both constructors seed with the PartDefaultFive default instance, with or without
 * an access argument.
 */
package proto;

public final class PartBuilderFive extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderFive() {
        super(PartDefaultFive.getDefaultInstance());
    }

    public PartBuilderFive(PartFiveAccess access) {
        super(PartDefaultFive.getDefaultInstance());
    }
}
