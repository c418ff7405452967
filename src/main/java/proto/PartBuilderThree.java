/*
 * Builder that both constructors seed with the PartDefaultThree default instance, with or without
 * an access argument.
 */
package proto;

public final class PartBuilderThree extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderThree() {
        super(PartDefaultThree.getDefaultInstance());
    }

    public PartBuilderThree(PartThreeAccess access) {
        super(PartDefaultThree.getDefaultInstance());
    }
}
