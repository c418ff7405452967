/*
 * Single-method callback interface that receives a MatchResponse through onResult.
 */
package face.service;

import matching.MatchResponse;

public interface ResultCallback {
    void onResult(MatchResponse response);
}
