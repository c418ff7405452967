/*
 * Parses a JSON string into transactionId, tag and rawJson. When parsing is impossible, it records
 * a LivenessErrorException with API_CALL_FAILED instead.
 */
package face.service;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevio.facesdk.exception.LivenessErrorException;

import enums.LivenessErrorCode2;

import org.json.JSONException;
import org.json.JSONObject;

import core.FaceSdk;

public final class TransactionResponse {
    public String rawJson, transactionId, tag;
    public LivenessErrorException error = null;

    @NonNull
    public static TransactionResponse parse(@Nullable String responseJson) {
        TransactionResponse response = new TransactionResponse();
        // Null or empty input sets rawJson to an explanatory text. Invalid JSON is logged and
        // leaves rawJson, transactionId and tag null. Missing keys in valid JSON give empty
        // strings, not an error.
        if (responseJson != null && !responseJson.isEmpty()) {
            try {
                JSONObject json = new JSONObject(responseJson);
                response.transactionId = json.optString("transactionId");
                response.tag = json.optString("tag");
                response.rawJson = responseJson;
            } catch (JSONException e) {
                FaceSdk.getInstance().log.logException(e);
                response.error = new LivenessErrorException(LivenessErrorCode2.API_CALL_FAILED);
            }
        } else {
            response.error = new LivenessErrorException(LivenessErrorCode2.API_CALL_FAILED);
            response.rawJson = "Response json is null or empty";
        }

        return response;
    }
}
