/*
 * Holds a liveness verdict from the server's package answer: status, estimated age and error.
 * parse guards the raw text and never throws. fromJson reads a JSONObject with opt calls, so
 * missing fields fall back to defaults. FaceEngine builds one that carries only an error when the
 * HTTP call fails, and LivenessVerdict reads status and error from it.
 */
package face.service;

import com.ralnevio.facesdk.exception.LivenessBackendException;
import com.ralnevio.facesdk.exception.LivenessErrorException;

import core.FaceSdk;
import enums.LivenessErrorCode;
import enums.LivenessErrorCode2;
import enums.LivenessStatus;

import org.json.JSONArray;
import org.json.JSONObject;

public final class LivenessResponse {
    public LivenessErrorException getError() {
        return error;
    }

    public LivenessStatus getStatus() {
        return status;
    }

    public Integer getAge() {
        return age;
    }

    /**
     * Null unless the answer has an age array whose first entry is an object.
     */
    public Integer age;
    public LivenessErrorException error;
    /**
     * Stays UNKNOWN unless a parsed response reports status 0.
     */
    public LivenessStatus status = LivenessStatus.UNKNOWN;
    /**
     * Starts with no error, UNKNOWN status and a null age.
     */
    public LivenessResponse() {
    }

    /**
     * Carries only the error; status stays UNKNOWN and age stays null.
     */
    public LivenessResponse(LivenessErrorException error) {
        this.error = error;
    }

    /**
     * Null, empty or unparsable input yields a result carrying API_CALL_FAILED instead of
     * throwing.
     */
    public static LivenessResponse parse(String json) {
        LivenessResponse result = new LivenessResponse();
        if (json == null || json.isEmpty()) {
            result.error = new LivenessErrorException(LivenessErrorCode2.API_CALL_FAILED);
            return result;
        }

        try {
            // Catching Exception also covers runtime errors inside fromJson, and the failure is
            // logged before it is returned as a result.
            return fromJson(new JSONObject(json));
        } catch (Exception e) {
            result.error = new LivenessErrorException(LivenessErrorCode2.API_CALL_FAILED, e.getMessage());
            FaceSdk.getInstance().logger.error(e);
            return result;
        }
    }

    /**
     * Example: {"status":0,"age":[{"pred":31}]} gives PASSED with age 31 and no error.
     * {"status":1,"code":-1} gives UNKNOWN with a refusal whose reason is UNDEFINED.
     */
    public static LivenessResponse fromJson(JSONObject object) {
        LivenessResponse result = new LivenessResponse();

        // A missing status defaults to 1, which maps to UNKNOWN.
        int status = object.optInt("status", 1);

        // age
        JSONArray ageJson = object.optJSONArray("age");
        // Only the first age entry's "pred" is read. A missing pred gives 0.
        if (ageJson != null && ageJson.length() > 0) {
            JSONObject ageData = ageJson.optJSONObject(0);
            if (ageData != null) {
                result.age = ageData.optInt("pred");
            }
        }

        // Only status 0 passes. Any other value becomes UNKNOWN, never a failure status.
        result.status = status == 0 ? LivenessStatus.PASSED : LivenessStatus.UNKNOWN;

        // A refusal may name the server's reason: "code" is a LivenessErrorCode ordinal (an unknown
        // one reads as UNDEFINED) and "msg" its text. It is no API failure, so a retry stays open.
        if (status != 0 && object.has("code")) {
            int code = object.optInt("code");
            LivenessErrorCode[] reasons = LivenessErrorCode.values();
            result.error = new LivenessErrorException(LivenessErrorCode2.PROCESSING_FRAME_FAILED, new LivenessBackendException(
                    code >= 0 && code < reasons.length ? reasons[code] : LivenessErrorCode.UNDEFINED, object.optString("msg", null)));
        }

        return result;
    }
}
