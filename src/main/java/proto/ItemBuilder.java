/*
 * Builder seeded with the shared default Item instance; the marker constructor ignores its
 * argument.
 */
package proto;

public final class ItemBuilder extends BuilderBase implements MessageDispatcher {
    public ItemBuilder() {
        super(Item.getDefaultInstance());
    }

    public ItemBuilder(ItemMarker marker) {
        this();
    }
}
