package matching;

import com.ralnevio.facesdk.exception.MatchFacesException;

/**
 * The outcome of a face match.
 */
public class MatchResponse {
    private final MatchFacesException exception;

    MatchResponse(MatchResponseBuilder builder) {
        this.exception = builder.exception;
    }

    /**
     * The error that failed the match, or null.
     */
    public MatchFacesException getException() {
        return exception;
    }
}
