/*
 * Builder for RegionValue; both constructors seed it with RegionValue's default instance.
 */
package proto;

public final class RegionBuilder extends LiteBuilderBase
        implements
        MessageDispatcher {
    public RegionBuilder() {
        super(RegionValue.getDefaultInstance());
    }

    public RegionBuilder(RegionBuilderMarker marker) {
        super(RegionValue.getDefaultInstance());
    }
}
