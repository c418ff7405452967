/*
 * Builder that both constructors seed with the PartDefaultSeven default instance, with or without
 * an access argument.
 */
package proto;

public final class PartBuilderSeven extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderSeven() {
        super(PartDefaultSeven.getDefaultInstance());
    }

    public PartBuilderSeven(PartSevenAccess access) {
        super(PartDefaultSeven.getDefaultInstance());
    }
}
