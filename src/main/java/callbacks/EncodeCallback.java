/*
 * Called with the face capture's outcome, holding either the captured image or an error.
 */
package callbacks;

import app.facecapture.result.FaceResult;

/**
 * Receives the face capture's result: the captured face or the error that ended the capture.
 */
public interface EncodeCallback {
    void onFaceCaptured(FaceResult result);
}
