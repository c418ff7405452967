/*
 * Builder that both constructors seed with the PartDefaultTwo default instance, with or without an
 * access argument.
 */
package proto;

public final class PartBuilderTwo extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderTwo() {
        super(PartDefaultTwo.getDefaultInstance());
    }

    public PartBuilderTwo(PartTwoAccess access) {
        super(PartDefaultTwo.getDefaultInstance());
    }
}
