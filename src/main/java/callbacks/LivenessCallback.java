/*
 * Called once with the liveness session's result, its status or its error.
 */
package callbacks;

import app.facecapture.result.LivenessResult;

/**
 * Receives the liveness session's result.
 */
public interface LivenessCallback {
    void onLivenessResponse(LivenessResult result);
}
