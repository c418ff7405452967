/*
 * Has one method, so a lambda can supply it; it returns a MatchResponse for a request and a
 * configuration.
 */
package face.service;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;

import match.MatchRequest;
import matching.MatchResponse;

/**
 * Matches the faces of a request's images: on the server or in the core.
 */
public interface MatchService {
    MatchResponse match(MatchRequest request, MatchFacesConfiguration configuration);
}
