/*
 * Builds a FaceResult that holds either a capture exception or an image.
 */
package app.facecapture.result;

import app.image.CapturedImage;

import com.ralnevio.facesdk.exception.FaceCaptureException;

public final class FaceResultBuilder {
    public FaceResult result;

    /**
     * Each with-method replaces the result with a fresh FaceResult, so chaining withException and
     * then withImage keeps only the image.
     */
    public final FaceResultBuilder withException(FaceCaptureException exception) {
        result = new FaceResult();
        FaceResult.setException(result, exception);
        return this;
    }

    public final FaceResultBuilder withImage(CapturedImage image) {
        result = new FaceResult();
        FaceResult.setImage(result, image);
        return this;
    }

    /**
     * Returns null if neither with-method has been called.
     */
    public final FaceResult build() {
        return result;
    }
}
