/*
 * Talks to the server's liveness endpoints in two steps through performRequest.
 * createSessionConfig posts the session details and returns the TransactionResponse. createHandler
 * then posts the core's package bytes, with headers built from the LivenessInput, and returns a
 * LivenessResponse. HTTP failures do not throw: both steps turn them into API_CALL_FAILED errors
 * carrying the transport message.
 */
package face.service;

import android.content.Context;

import com.ralnevio.facesdk.exception.LivenessErrorException;

import core.FaceSdk;
import enums.LivenessErrorCode2;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The liveness client of the face API server: it starts a transaction, then sends the package the
 * core built and reads the verdict.
 */
public final class FaceEngine extends BaseRequest implements FaceEngineFactory {

    public FaceEngine(FaceEngineSettings settings, int variant) {
        super(settings.baseUrl, settings.callback, settings.sender);
    }

    /**
     * The liveness answers carry no error of their own; failures come as HTTP statuses.
     */
    @Override
    public Exception parseError(JSONObject result) {
        return null;
    }

    /**
     * Returning null lets every body through; TransactionResponse and LivenessResponse judge the
     * content.
     */
    @Override
    public ServiceException parseBody(JSONObject body) {
        return null;
    }

    /**
     * Starts a transaction: POST /api/v2/liveness/start with the session id as tag, the liveness
     * type, the screen size and the extra options; the answer holds the transaction id and tag.
     */
    @Override
    public TransactionResponse createSessionConfig(Context context, LivenessParams params) {
        JSONObject body = new JSONObject();
        try {
            body.put("tag", params.name);
            body.put("livenessType", params.settings);
            body.put("metadata", new JSONObject().put("screenWidth", params.frameWidth).put("screenHeight", params.frameHeight));
            body.put("extraOptions", params.paramsJson);
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.error(e);
        }
        RequestInfo info = performRequest("POST", this.baseUrl + "/api/v2/liveness/start",
                Collections.singletonMap("Content-Type", "application/json"), body.toString().getBytes(), true);
        // The response returned here carries only the error.
        if (info.error != null) {
            TransactionResponse response = new TransactionResponse();
            response.error = new LivenessErrorException(LivenessErrorCode2.API_CALL_FAILED, info.error.getMessage());
            return response;
        }
        return TransactionResponse.parse(info.body);
    }

    /**
     * Sends the core's package to POST /api/v2/liveness/package under the transaction's client key
     * and reads the verdict.
     */
    @Override
    public LivenessResponse createHandler(LivenessInput input) {
        // The body is the raw imageData bytes, not JSON.
        RequestInfo info = performRequest("POST", this.baseUrl + "/api/v2/liveness/package", new RequestHeaders(input), input.imageData, true);
        if (info.error != null) {
            // Its status stays UNKNOWN, and LivenessVerdict.isAccepted returns true for this
            // API_CALL_FAILED error.
            return new LivenessResponse(new LivenessErrorException(LivenessErrorCode2.API_CALL_FAILED, info.error.getMessage()));
        }
        return LivenessResponse.parse(info.body);
    }
}
