/*
 * Three outcome callbacks; FaceDetector posts each of them on the main thread.
 */
package face.service;

public interface FaceCaptureListener {
    void onSuccess();

    void onFailure();

    void onWarning();
}
