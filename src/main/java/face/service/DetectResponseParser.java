/*
 * Turns a RequestInfo from /api/detect into a DetectResult. parseError turns a non-zero code into
 * an exception. parseResponse either passes a failure on or walks the detections and their quality
 * entries, using MatchResponseParser.parseFace for each face's geometry. Parse failures end in a
 * result carrying REQUEST_FAILED instead of a thrown exception.
 */
package face.service;

import com.ralnevio.facesdk.exception.DetectFacesErrorException;

import detection.DetectResult;
import detection.DetectedFace;
import detection.QualityResult;
import enums.DetectErrorCode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the /api/detect answer: {"code", "tag"?, "detections": [face as in a match answer, with
 * "quality": [{"name", "value"?, "status": 0 in range, 1 out of range, 2 not computed}]]}, or
 * {"code" non-zero, "msg"} for an error.
 */
public abstract class DetectResponseParser {
    /**
     * A non-zero code is an error carrying the answer's message; zero is none.
     */
    public static Exception parseError(JSONObject json) {
        int code = json.optInt("code");
        // Example: code 4 with msg "bad image" gives the message "4 bad image". A missing code
        // reads as 0, so it is no error.
        return code == 0 ? null : new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, code + " " + json.optString("msg"));
    }

    /**
     * A failed request gives a result with its error, a good one the faces and the tag.
     */
    public static DetectResult parseResponse(RequestInfo info) {
        DetectResult.DetectFacesResultBuilder builder = new DetectResult.DetectFacesResultBuilder();
        if (info.error != null) {
            Exception parsed = info.error.getWrappedException();
            // An error that is already a DetectFacesErrorException passes through; any other is
            // rewrapped with the transport error's message.
            return builder.withError(parsed instanceof DetectFacesErrorException ? (DetectFacesErrorException) parsed
                    : new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, info.error.getMessage())).build();
        }
        try {
            JSONObject json = new JSONObject(info.body);
            ArrayList<DetectedFace> faces = new ArrayList<>();
            JSONArray detections = json.optJSONArray("detections");
            // A missing detections array gives an empty list, so a successful result never has
            // null detections.
            for (int i = 0; detections != null && i < detections.length(); i++) {
                JSONObject face = detections.getJSONObject(i);
                ArrayList<QualityResult> quality = new ArrayList<>();
                JSONArray criteria = face.optJSONArray("quality");
                for (int j = 0; criteria != null && j < criteria.length(); j++) {
                    JSONObject criterion = criteria.getJSONObject(j);
                    Double value = criterion.has("value") ? criterion.getDouble("value") : null;
                    // A missing status reads as 2, and any code besides 0 and 1, such as 5, also
                    // becomes NOT_COMPUTED.
                    int code = criterion.optInt("status", 2);
                    QualityResult.Status status = code == 0 ? QualityResult.Status.PASSED
                            : code == 1 ? QualityResult.Status.FAILED : QualityResult.Status.NOT_COMPUTED;
                    quality.add(new QualityResult(criterion.optString("name"), value, status));
                }
                faces.add(new DetectedFace(MatchResponseParser.parseFace(face), quality));
            }
            return builder.withDetections(faces, json.optString("tag", null)).build();
        } catch (JSONException | NullPointerException e) {
            return builder.withError(new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, e.getMessage())).build();
        }
    }
}
