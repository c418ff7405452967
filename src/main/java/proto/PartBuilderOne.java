/*
 * Builder that both constructors seed with the PartDefaultOne default instance, with or without an
 * access argument.
 */
package proto;

public final class PartBuilderOne extends Builder
        implements LiteMessageOrBuilder {
    public PartBuilderOne() {
        super(PartDefaultOne.getDefaultInstance());
    }

    public PartBuilderOne(PartOneAccess access) {
        super(PartDefaultOne.getDefaultInstance());
    }
}
