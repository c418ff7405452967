/*
 * Builder seeded from SettingsMessageE's default instance; the ImageMarker constructor ignores its
 * argument and does the same.
 */
package proto;

public final class ImageBuilder extends BuilderBase implements MessageDispatcher {
    public ImageBuilder() {
        super(SettingsMessageE.getDefaultInstance());
    }

    public ImageBuilder(ImageMarker imageMarker) {
        super(SettingsMessageE.getDefaultInstance());
    }
}
