/*
 * Builder seeded from SettingsMessageD's default instance; the BuilderMarker constructor ignores
 * its argument and does the same.
 */
package proto;

public final class LabelBuilder2 extends BuilderBase implements MessageDispatcher {
    public LabelBuilder2() {
        super(SettingsMessageD.getDefaultInstance());
    }

    public LabelBuilder2(BuilderMarker builderMarker) {
        super(SettingsMessageD.getDefaultInstance());
    }
}
