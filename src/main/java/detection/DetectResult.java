/*
 * Immutable result of one detection request, built only through DetectFacesResultBuilder because
 * the constructor is package-private. The builder stores references as given and checks nothing,
 * so a result may hold detections, an error, both or neither.
 */
package detection;

import com.ralnevio.facesdk.exception.DetectFacesErrorException;

import java.util.List;

/**
 * The outcome of a face detection request: the faces found, the request's tag and the error, if
 * any.
 */
public class DetectResult {
    private final List<DetectedFace> detections;
    private final String tag;
    private final DetectFacesErrorException error;

    DetectResult(DetectFacesResultBuilder builder) {
        this.detections = builder.detections;
        this.tag = builder.tag;
        this.error = builder.error;
    }

    /**
     * The faces found, empty when there is none, or null when the request failed.
     */
    public List<DetectedFace> getDetections() {
        return detections;
    }

    /**
     * The request's tag, or null.
     */
    public String getTag() {
        return tag;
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
        /**
         * These stay null unless set, which is how a failed result ends with null detections and a
         * null tag.
         */
        private List<DetectedFace> detections;
        private String tag;
        private DetectFacesErrorException error;

        /**
         * Sets only the error; detections and tag keep whatever was set before.
         */
        public DetectFacesResultBuilder withError(DetectFacesErrorException error) {
            this.error = error;
            return this;
        }

        /**
         * Sets the faces found and the request's tag.
         */
        public DetectFacesResultBuilder withDetections(List<DetectedFace> detections, String tag) {
            this.detections = detections;
            this.tag = tag;
            return this;
        }

        /**
         * Each call makes a new result from the builder's current fields, so one builder can build
         * several.
         */
        public DetectResult build() {
            return new DetectResult(this);
        }
    }
}
