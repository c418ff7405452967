/*
 * Called with the camera id each time the screen switches cameras.
 */
package callbacks;

/**
 * Told when the screen switches to another camera.
 */
public interface CameraSwitchListener {
    void onCameraSwitched(int cameraId);
}
