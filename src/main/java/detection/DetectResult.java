package detection;

import com.ralnevio.facesdk.exception.DetectFacesErrorException;

/**
 * The outcome of a face detection request.
 */
public class DetectResult {
    private final DetectFacesErrorException error;

    DetectResult(DetectFacesResultBuilder builder) {
        this.error = builder.error;
    }

    /**
     * The error that failed the request, or null.
     */
    public DetectFacesErrorException getError() {
        return error;
    }

    /**
     * Builds a DetectResult.
     */
    public static class DetectFacesResultBuilder {
        private DetectFacesErrorException error;

        public DetectFacesResultBuilder withError(DetectFacesErrorException error) {
            this.error = error;
            return this;
        }

        public DetectResult build() {
            return new DetectResult(this);
        }
    }
}
