/*
 * Builder seeded from SettingsMessageH's default instance; the ElementMarker constructor ignores
 * its argument and does the same.
 */
package proto;

public final class ElementBuilder extends BuilderBase implements MessageDispatcher {
    public ElementBuilder() {
        super(SettingsMessageH.getDefaultInstance());
    }

    public ElementBuilder(ElementMarker elementMarker) {
        super(SettingsMessageH.getDefaultInstance());
    }
}
