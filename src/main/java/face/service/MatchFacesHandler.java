/*
 * Matches faces by serializing the request and configuration to JSON, running it through the
 * inherited parseCoreResponse and building a MatchResponse from the output. A serialization
 * failure returns a response that carries that error. parseError turns a core result JSON into
 * ErrorCodeException(11) when the results array is missing, into a mapped code when code is
 * non-zero, and into null otherwise.
 */
package face.service;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;
import com.ralnevio.facesdk.exception.MatchFacesException;

import match.MatchRequest;
import matching.MatchResponse;
import matching.MatchResponseBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchFacesHandler extends CoreResponseParser implements MatchService {
    @Override
    public MatchResponse match(MatchRequest request, MatchFacesConfiguration configuration) {
        String inputJson;
        RequestInfo outputJson;

        try {
            inputJson = MatchRequestSerializer.serialize(request, configuration);
        } catch (MatchFacesException e){
            return new MatchResponseBuilder().withError(e).build();
        }

        outputJson = parseCoreResponse(inputJson);
        return MatchResponseParser.parseResponse(request, outputJson);
    }

    @Override
    public Exception parseError(JSONObject errorObject) {
        Exception error = null;
        final JSONArray resultsArray = errorObject.optJSONArray("results");
        if (resultsArray == null) error = new ErrorCodeException(11);

        // a non-zero code takes precedence over a missing results array
        final int jsonErrorCode = errorObject.optInt("code");
        // For example, results present with code 0 gives null, and a missing results array with
        // code 0 keeps error 11.
        if (jsonErrorCode != 0)
            error = new ErrorCodeException(ErrorMapper.toIndex(jsonErrorCode));

        return error;
    }
}
