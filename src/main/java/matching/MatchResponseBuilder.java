package matching;

import com.ralnevio.facesdk.exception.MatchFacesException;

/**
 * Builds a MatchResponse.
 */
public class MatchResponseBuilder {
    MatchFacesException exception;

    public MatchResponseBuilder withError(MatchFacesException exception) {
        this.exception = exception;
        return this;
    }

    public MatchResponse build() {
        return new MatchResponse(this);
    }
}
