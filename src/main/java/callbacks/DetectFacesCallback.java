/*
 * Called once with the outcome of a face detection request.
 */
package callbacks;

import detection.DetectResult;

/**
 * Receives the outcome of a face detection request.
 */
public interface DetectFacesCallback {
    void onDetectFacesResponse(DetectResult response);
}
