/*
 * Builds a MatchResponse by parsing the response body twice: first into per-image detections, then
 * into pairwise results. Each result is linked to the FaceInDetection objects found in those
 * detections. A request-level error on RequestInfo is turned into a MatchFacesException stored on
 * the response, chosen by a switch over the decremented code. Per-image and per-pair errors use
 * ErrorMapper.toIndex followed by mapErrorCode. A missing, empty or unparsable body yields empty
 * lists rather than an error.
 */
package face.service;

import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Base64;

import com.ralnevio.facesdk.exception.MatchFacesException;
import com.ralnevio.facesdk.exception.UnderlineException;

import enums.MatchErrorCode;
import app.image.ImageSnapshot;
import matching.DetectionBuilder;
import matching.Detection;
import matching.FaceBuilder;
import matching.FaceInDetection;
import matching.FaceMatch;
import matching.FaceMatchBuilder;
import matching.MatchResponse;
import matching.MatchResponseBuilder;
import matching.MatchResult;
import matching.MatchResultBuilder;
import match.MatchRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the JSON held in RequestInfo.body into detections and pairwise results. Request errors are
 * attached to the response rather than thrown.
 */
public abstract class MatchResponseParser {
    /**
     * Detections are parsed first because parseResults looks faces up in them. When
     * requestInfo.error is set, the response still carries whatever detections and results the
     * body held, along with the throwable. The tag always comes from the request.
     */
    public static MatchResponse parseResponse(MatchRequest request, RequestInfo requestInfo) {
        ArrayList<Detection> detections = parseDetections(request, requestInfo);
        ArrayList<MatchResult> matches = parseResults(request, requestInfo, detections);
        String tag = request.getTag();

        if (requestInfo.error == null) {
            return new MatchResponseBuilder().setData(detections, matches, tag, null).build();
        } else {
            MatchFacesException throwable = null;
            int errorCode = requestInfo.error.getErrorCode();
            // Case 1 expects the error's wrapped exception to be an ErrorCodeException; any
            // other type throws ClassCastException. Values outside 0 to 8 leave throwable null.
            switch (ArrayUtils.decrementNonZero(errorCode)) {
                case 0:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8: {
                    // Here the raw errorCode, not the decremented value, goes through
                    // ErrorCodeMap, and the match code is always API_CALL_FAILED.
                    final int sdkErrorCode = ErrorCodeMap.toErrorCode(errorCode);
                    String errorMessage = requestInfo.error.getMessage();
                    throwable = new MatchFacesException(MatchErrorCode.API_CALL_FAILED, new UnderlineException(sdkErrorCode, errorMessage));
                    break;
                }
                case 1:
                    // The wrapped code is used twice: mapErrorCode gives the MatchErrorCode, and
                    // ErrorMapper.toCode gives the number inside UnderlineException. A wrapped
                    // code of 0 makes mapErrorCode throw NullPointerException.
                    final ErrorCodeException wrappedException = (ErrorCodeException) requestInfo.error.getWrappedException();
                    final MatchErrorCode mappedErrorCode = MatchResponseParser.mapErrorCode(wrappedException.getCode());
                    throwable = new MatchFacesException(mappedErrorCode, new UnderlineException(ErrorMapper.toCode(wrappedException.getCode()), requestInfo.error.getMessage()));
                    break;
            }

            return new MatchResponseBuilder().setData(detections, matches, tag, throwable).build();
        }
    }

    /**
     * Builds one MatchResult per results entry that has all four integer index fields and whose
     * image indexes are below the request's image count. Any other entry is skipped silently, and
     * the list keeps the order of the JSON array.
     */
    private static ArrayList<MatchResult> parseResults(MatchRequest req, RequestInfo reqInfo, ArrayList<Detection> detections) {
        String jsonStr = reqInfo.body;
        ArrayList<MatchResult> results = new ArrayList<>();

        // A null or empty body, invalid JSON, or a missing results array each return an empty
        // list. Request failures are reported by parseResponse instead.
        if (jsonStr == null || jsonStr.isEmpty()) {
            return results;
        }

        JSONObject json;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            return results;
        }

        JSONArray resultsJson = json.optJSONArray("results");
        if (resultsJson == null) {
            return results;
        }

        for (int i = 0; i < resultsJson.length(); i++) {
            JSONObject resultJson = resultsJson.optJSONObject(i);
            if (resultJson == null) {
                continue;
            }

            // The has check keeps an absent similarity null. A present but non-numeric value
            // becomes NaN through optDouble.
            Float similarity =  resultJson.has("similarity")
                    ? (float) resultJson.optDouble("similarity") : null;

            Float score = resultJson.has("score")
                    ? (float) resultJson.optDouble("score") : null;

            MatchResult mr = null;
            try {
                // getInt throws JSONException when a key is missing or not numeric, and the catch
                // below turns that into skipping this entry.
                int firstIndex = resultJson.getInt("firstIndex");
                int firstFaceIndex = resultJson.getInt("firstFaceIndex");
                int secondIndex = resultJson.getInt("secondIndex");
                int secondFaceIndex = resultJson.getInt("secondFaceIndex");

                // Guards the later get calls against indexes at or past the image count.
                if (firstIndex < req.getImages().size() && secondIndex < req.getImages().size()) {

                    FaceInDetection dFirst = null;

                    // Takes the first detection with this image index that holds the wanted face
                    // index. If that detection lacks the face, the search moves on to later
                    // detections with the same image index. If none match, dFirst stays null and
                    // the FaceMatch is still built with no detection.
                    for (Detection d : detections) {
                        if (d.getImageIndex() == firstIndex) {
                            for (FaceInDetection fd : d.getFaces()) {
                                if (fd.getFaceIndex() == firstFaceIndex) {
                                    dFirst = fd;
                                    break;
                                }
                            }
                            if (dFirst != null) {
                                break;
                            }
                        }
                    }

                    FaceInDetection dSecond = null;

                    for (Detection d : detections) {
                        if (d.getImageIndex() == secondIndex) {
                            for (FaceInDetection fd : d.getFaces()) {
                                if (fd.getFaceIndex() == secondFaceIndex) {
                                    dSecond = fd;
                                    break;
                                }
                            }
                            if (dSecond != null) {
                                break;
                            }
                        }
                    }

                    FaceMatch first = new FaceMatchBuilder()
                            .setData(firstIndex, req.getImages().get(firstIndex), firstFaceIndex, dFirst)
                            .build();
                    FaceMatch second = new FaceMatchBuilder()
                            .setData(secondIndex, req.getImages().get(secondIndex), secondFaceIndex, dSecond)
                            .build();


                    // For a per-pair error, the code is mapped through ErrorMapper.toIndex and
                    // mapErrorCode, while the raw code and errorMsg are kept in
                    // UnderlineException. The result still carries both faces and any similarity
                    // and score.
                    if (resultJson.has("errorCode")) { // if error exists
                        MatchFacesException matchFacesException;
                        MatchErrorCode errCode = MatchResponseParser.mapErrorCode(
                                ErrorMapper.toIndex(resultJson.optInt("errorCode")));
                        String errorMessage = resultJson.optString("errorMsg");

                        matchFacesException = new MatchFacesException(errCode,
                                new UnderlineException(resultJson.optInt("errorCode"), errorMessage));
                        
                        mr = new MatchResultBuilder()
                                .setData(first, second, matchFacesException, similarity, score)
                                .build();
                    }
                    else {
                        mr = new MatchResultBuilder()
                                .setData(first, second, null, similarity, score)
                                .build();
                    }
                }
            } catch (JSONException ignored) {
            }

            if (mr != null) {
                results.add(mr);
            }
        }

        return results;
    }

    /**
     * Builds one Detection per object in the detections array, in array order. optInt defaults to
     * 0, so a missing imageIndex means image 0 and a missing status counts as success. imageIndex
     * must be a valid index into req.getImages().
     */
    private static ArrayList<Detection> parseDetections(MatchRequest req, RequestInfo reqInfo) {
        String jsonStr = reqInfo.body;
        ArrayList<Detection> detections = new ArrayList<>();

        if (jsonStr == null || jsonStr.isEmpty()) {
            return detections;
        }

        JSONObject json;
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
            return detections;
        }

        final JSONArray detectionsJson = json.optJSONArray("detections");
        if (detectionsJson == null) {
            return detections;
        }

        for (int i = 0; i < detectionsJson.length(); i++) {
            JSONObject detectionJson = detectionsJson.optJSONObject(i);
            if (detectionJson == null) {
                continue;
            }

            final int imageIndex = detectionJson.optInt("imageIndex");
            final int status = detectionJson.optInt("status");

            final ImageSnapshot snapshot = req.getImages().get(imageIndex);

            final DetectionBuilder builder = new DetectionBuilder(imageIndex, snapshot);


            if (status != 0) {
                // A non-zero status becomes the detection's error and its faces are not read. The
                // message keeps the raw status so it can be matched against the backend code.
                int statusMappedCode = ErrorMapper.toIndex(status);
                MatchErrorCode errCode = MatchResponseParser.mapErrorCode(statusMappedCode);

                builder.setError(errCode, "Mapped error from backend: " + status); // simply wrap non-zero status as error
            } else {
                JSONArray facesJson = detectionJson.optJSONArray("faces");
                if (facesJson != null) {
                    for (int j = 0; j < facesJson.length(); j++) {
                        JSONObject faceJson = facesJson.optJSONObject(j);
                        if (faceJson == null) {
                            continue;
                        }

                        // Each face object is parsed by parseFace and added in array order, and
                        // non-object entries are skipped.
                        FaceBuilder faceBuilder = parseFace(faceJson);

                        final FaceInDetection faceInDetection = faceBuilder.build();

                        builder.addFace(faceInDetection);
                    }
                }
            }
            detections.add(builder.build());
        }

        return detections;
    }

    /**
     * Reads one face of a detection: its index, rotation, landmarks, rectangles and crop.
     */
    public static FaceBuilder parseFace(JSONObject faceJson) {
        // A missing faceIndex reads as 0, and a missing rotationAngle stays null instead of
        // becoming NaN.
        final int faceIndex = faceJson.optInt("faceIndex");
        Double rotationAngle = faceJson.has("rotationAngle")
                ? faceJson.optDouble("rotationAngle") : null;

        // landmarks
        JSONArray landmarksJson = faceJson.optJSONArray("landmarks");
        ArrayList<Point> landmarks = new ArrayList<>();
        if (landmarksJson != null) {
            for (int k = 0; k < landmarksJson.length(); k++) {
                JSONArray pointJson = landmarksJson.optJSONArray(k);
                // Only two-element [x,y] arrays become points. optInt truncates fractional
                // coordinates and turns non-numbers into 0.
                if (pointJson == null || pointJson.length() != 2) {
                    continue;
                }

                int x = pointJson.optInt(0);
                int y = pointJson.optInt(1);

                landmarks.add(new Point(x, y));
            }
        }

        // roi
        JSONArray roiJson = faceJson.optJSONArray("roi");
        Rect roi = null;
        if (roiJson != null && roiJson.length() == 4) {
            int x = roiJson.optInt(0);
            int y = roiJson.optInt(1);
            int w = roiJson.optInt(2);
            int h = roiJson.optInt(3);

            // The JSON holds [x,y,w,h] and Rect takes left, top, right and bottom, so
            // [10,20,100,120] becomes Rect(10,20,110,140). Any length other than 4 leaves roi
            // null.
            roi = new Rect(x, y, x + w, y + h);
        }

        // originalRoi
        JSONArray originalRoiJson = faceJson.optJSONArray("originalRect");
        Rect originalRect = null;
        // Uses the same [x,y,w,h] to Rect conversion, read from the originalRect key.
        if (originalRoiJson != null && originalRoiJson.length() == 4) {
            int x = originalRoiJson.optInt(0);
            int y = originalRoiJson.optInt(1);
            int w = originalRoiJson.optInt(2);
            int h = originalRoiJson.optInt(3);

            originalRect = new Rect(x, y, x + w, y + h);
        }

        FaceBuilder faceBuilder = new FaceBuilder()
                .setData(faceIndex, rotationAngle, landmarks, roi, originalRect);

        // optString returns an empty string when crop is absent, so the isEmpty check skips
        // decoding. BitmapFactory returns null for bytes that are not an image, which leaves the
        // crop null.
        final String encoded = faceJson.optString("crop");

        if (!encoded.isEmpty()) {
            final byte[] cropBytes = Base64.decode(encoded, Base64.NO_WRAP);
            faceBuilder.setCrop(BitmapFactory.decodeByteArray(cropBytes, 0, cropBytes.length));
        }
        return faceBuilder;
    }

    /**
     * Maps an error index to a MatchErrorCode. Indexes 1, 2, 3, 4, 6 and 10 have their own codes,
     * and every other non-zero value, including 5, 7, 8, 9 and negatives, gives PROCESSING_FAILED.
     * For 0, throw null raises a NullPointerException instead of returning.
     */
    public static MatchErrorCode mapErrorCode(int responseErrorCode) {
        switch (responseErrorCode) {
            case 0:
                // zero is not a valid error index
                throw null;
            case 1:
                return MatchErrorCode.IMAGE_EMPTY;
            case 2:
                return MatchErrorCode.FACE_NOT_DETECTED;
            case 3:
                return MatchErrorCode.LANDMARKS_NOT_DETECTED;
            case 4:
                return MatchErrorCode.FACE_ALIGNER_FAILED;
            case 6:
                return MatchErrorCode.NO_LICENSE;
            case 10:
                return MatchErrorCode.IMAGES_COUNT_LIMIT_EXCEEDED;
            default:
                return MatchErrorCode.PROCESSING_FAILED;
        }
    }
}
