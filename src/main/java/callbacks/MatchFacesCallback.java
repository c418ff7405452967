/*
 * Called once with a face match's outcome, holding either its results or an exception.
 */
package callbacks;

import matching.MatchResponse;

/**
 * Receives the outcome of a face match.
 */
public interface MatchFacesCallback {
    void onMatchFacesResponse(MatchResponse response);
}
