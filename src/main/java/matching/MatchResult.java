/*
 * An immutable result for one compared pair of faces: the two sides plus similarity, score and
 * exception. The class neither requires any of these nor keeps them exclusive. Similarity and
 * score are boxed Floats, so a missing value reads null rather than 0.
 */
package matching;

import com.ralnevio.facesdk.exception.MatchFacesException;

/**
 * How alike the faces of a pair are, or why they could not be compared.
 */
public class MatchResult {
    private final FaceMatch first;
    private final FaceMatch second;
    private final MatchFacesException exception;
    /**
     * Null-check before unboxing, because auto-unboxing a null Float throws NullPointerException.
     */
    private final Float similarity;
    private final Float score;

    MatchResult(FaceMatch first, FaceMatch second, MatchFacesException exception, Float similarity, Float score) {
        this.first = first;
        this.second = second;
        this.exception = exception;
        this.similarity = similarity;
        this.score = score;
    }

    public FaceMatch getFirst() {
        return first;
    }

    public FaceMatch getSecond() {
        return second;
    }

    /**
     * Why the pair could not be compared, or null.
     */
    public MatchFacesException getException() {
        return exception;
    }

    /**
     * The similarity from 0 to 1, or null when not given.
     */
    public Float getSimilarity() {
        return similarity;
    }

    /**
     * The raw score of the comparison, or null when not given.
     */
    public Float getScore() {
        return score;
    }
}
