/*
 * Match client over the shared HTTP base request. match serializes the request to JSON and POSTs
 * it to the match endpoint. It then hands the raw reply to MatchResponseParser. A serialization
 * failure becomes an error response without any network call. parseError and parseBody tell the
 * base class which reply bodies count as failures.
 */
package face.service;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;
import com.ralnevio.facesdk.exception.MatchFacesException;

import java.util.Collections;

import org.json.JSONObject;

import match.MatchRequest;
import matching.MatchResponse;
import matching.MatchResponseBuilder;

public final class MatchApiClient extends BaseRequest implements MatchService {
    public MatchApiClient(MatchApiSettings settings) {
        super(settings.baseUrl, settings.callback, settings.sender);
    }

    /**
     * The int argument is ignored; this just delegates to the one-argument constructor.
     */
    public MatchApiClient(MatchApiSettings settings, int i) {
        this(settings);
    }

    /**
     * A nonzero "code" wins over a missing "results" array. For example, {"code":0} yields error
     * 11, {"code":0,"results":[]} yields null, and any nonzero code is mapped through ErrorMapper.
     */
    @Override
    public final Exception parseError(JSONObject jSONObject) {
        ErrorCodeException errorCodeException;
        if (jSONObject.optJSONArray("results") == null) {
            errorCodeException = new ErrorCodeException(11);
        } else {
            errorCodeException = null;
        }
        int code = jSONObject.optInt("code");
        if (code != 0) {
            return new ErrorCodeException(ErrorMapper.toIndex(code));
        }
        return errorCodeException;
    }

    /**
     * Any body without a "code" key becomes error 7, carrying the full JSON text as its message.
     */
    @Override
    public final ServiceException parseBody(JSONObject jSONObject) {
        if (!jSONObject.has("code")) {
            return new ServiceException(7, jSONObject.toString());
        }
        return null;
    }

    @Override
    public final MatchResponse match(MatchRequest matchRequest, MatchFacesConfiguration matchFacesConfiguration) {
        String body;
        try {
            body = MatchRequestSerializer.serialize(matchRequest, matchFacesConfiguration);
        } catch (MatchFacesException e) {
            return new MatchResponseBuilder().withError(e).build();
        }
        // The JSON string is encoded with the platform default charset before it is sent.
        return MatchResponseParser.parseResponse(matchRequest, performRequest("POST", this.baseUrl + "/api/match", Collections.singletonMap("Content-Type", "application/json"), body.getBytes(), true));
    }
}
