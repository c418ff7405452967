/*
 * The final, read-only result of a match. It is built only through MatchResponseBuilder, because
 * the constructor is package-private and reads the builder's fields directly.
 */
package matching;

import com.ralnevio.facesdk.exception.MatchFacesException;

import java.util.List;

/**
 * The outcome of a face match: the faces found in each image, the similarity of each pair of faces
 * from different images, the request's tag and the error, if any.
 */
public class MatchResponse {
    private final List<Detection> detections;
    private final List<MatchResult> results;
    private final String tag;
    /**
     * Can be set alongside detections and results, since the builder's setData takes all four.
     */
    private final MatchFacesException exception;

    /**
     * Copies references, not lists: the builder's ArrayLists become these lists, so changes made
     * to them through the builder after build() show here.
     */
    MatchResponse(MatchResponseBuilder builder) {
        this.detections = builder.detections;
        this.results = builder.results;
        this.tag = builder.tag;
        this.exception = builder.exception;
    }

    /**
     * The faces found in each image, or null when the match failed before any were found.
     */
    public List<Detection> getDetections() {
        return detections;
    }

    /**
     * One result for each pair of faces, or null when the match failed before any were compared.
     */
    public List<MatchResult> getResults() {
        return results;
    }

    /**
     * The request's tag, or null.
     */
    public String getTag() {
        return tag;
    }

    /**
     * The error that failed the match, or null.
     */
    public MatchFacesException getException() {
        return exception;
    }
}
