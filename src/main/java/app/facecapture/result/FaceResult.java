/*
 * Carries the outcome of one face capture, an exception or a captured image, in public fields set
 * through static helpers and read through nullable getters.
 */
package app.facecapture.result;

import app.image.CapturedImage;

import com.ralnevio.facesdk.exception.FaceCaptureException;

import androidx.annotation.Nullable;

final public class FaceResult {
    public FaceCaptureException exception;
    public CapturedImage image;

    /**
     * Both fields stay null until one of the static setters assigns them.
     */
    public FaceResult() {
    }

    public static void setException(FaceResult result, FaceCaptureException exception) {
        result.exception = exception;
    }

    public static void setImage(FaceResult result, CapturedImage image) {
        result.image = image;
    }

    public @Nullable FaceCaptureException getException() {
        return exception;
    }

    public @Nullable CapturedImage getImage() {
        return image;
    }
}
