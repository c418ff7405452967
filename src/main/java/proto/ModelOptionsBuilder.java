/*
 * Builder seeded from SettingsMessageB's default instance; the BuilderMarker constructor ignores
 * its argument and does the same.
 */
package proto;

public final class ModelOptionsBuilder extends BuilderBase implements MessageDispatcher {
    public ModelOptionsBuilder() {
        super(SettingsMessageB.getDefaultInstance());
    }

    public ModelOptionsBuilder(BuilderMarker builderMarker) {
        super(SettingsMessageB.getDefaultInstance());
    }
}
