/*
 * Receives captured picture bytes and camera open-state changes from the preview.
 */
package app.camera;

/**
 * Picture callback
 * */
@SuppressWarnings("WeakerAccess")
public interface PictureListener {
    void onPictureTaken(byte[] bytes);
    void onStateChanged(boolean opened);
}
