/*
 * Holds the five values of a MatchResult, set together by setData, and build() passes them to the
 * package-private constructor. A builder can be reused, since each build() makes a new result from
 * the current values.
 */
package matching;

import com.ralnevio.facesdk.exception.MatchFacesException;

/**
 * Builds a MatchResult.
 */
public class MatchResultBuilder {
    private FaceMatch first;
    private FaceMatch second;
    private MatchFacesException exception;
    private Float similarity;
    private Float score;

    public MatchResultBuilder setData(FaceMatch first, FaceMatch second, MatchFacesException exception, Float similarity, Float score) {
        this.first = first;
        this.second = second;
        this.exception = exception;
        this.similarity = similarity;
        this.score = score;
        return this;
    }

    public MatchResult build() {
        return new MatchResult(first, second, exception, similarity, score);
    }
}
