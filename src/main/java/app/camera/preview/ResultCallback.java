/*
 * Reports one outcome to a listener: an Exception through onError or a PreviewResult through
 * onResult.
 */
package app.camera.preview;

import app.camera.PreviewResult;

public interface ResultCallback {
    void onError(Exception e);

    void onResult(PreviewResult previewResult);
}
