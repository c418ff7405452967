/*
 * Gathers the parts of a MatchResponse. The fields are package-private so MatchResponse's
 * constructor can read them directly.
 */
package matching;

import com.ralnevio.facesdk.exception.MatchFacesException;

import java.util.ArrayList;

/**
 * Builds a MatchResponse.
 */
public class MatchResponseBuilder {
    ArrayList<Detection> detections;
    ArrayList<MatchResult> results;
    String tag;
    MatchFacesException exception;

    /**
     * Sets only the exception, leaving detections, results and tag as they were; a later setData
     * call replaces the exception too.
     */
    public MatchResponseBuilder withError(MatchFacesException exception) {
        this.exception = exception;
        return this;
    }

    /**
     * Sets every part of the response at once.
     */
    public MatchResponseBuilder setData(ArrayList<Detection> detections, ArrayList<MatchResult> results, String tag, MatchFacesException exception) {
        this.detections = detections;
        this.results = results;
        this.tag = tag;
        this.exception = exception;
        return this;
    }

    public MatchResponse build() {
        return new MatchResponse(this);
    }
}
