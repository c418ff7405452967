/*
 * Converts JSON text from the core into result objects: one method parses a per-frame face
 * detection result, the other parses the oval guide layout. Both return null for null, empty or
 * malformed input, logging parse errors. Otherwise they read every field through JSONObject's opt
 * getters, so a missing field falls back to a default such as 0, NaN or an empty string instead of
 * failing.
 */
package face.service;

import android.graphics.Point;
import android.graphics.RectF;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import core.FaceSdk;

public abstract class ResponseParser {
    public static DetectionResult parseFaceResult(String faceResult) {
        if (faceResult == null || faceResult.isEmpty()) return null;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(faceResult);
        } catch (JSONException e) {
            FaceSdk.getInstance().log.error(e);
            return null;
        }

        DetectionResult detectionResult = new DetectionResult();

        detectionResult.faceState = FeedbackMessage.fromCode(jsonObject.optInt("message"));

        jsonObject.optInt("processCommandRes");

        int processingStage = jsonObject.optInt("processingStage");
        // Stage 0 maps to Normal and 1 to Near; any other number gives null. A missing field reads
        // as 0 and so counts as Normal.
        detectionResult.processingStage = processingStage == 0 ? ProcessingStage.eFL_ProcessingStage_Normal
                : processingStage == 1 ? ProcessingStage.eFL_ProcessingStage_Near : null;
        detectionResult.resultCode = CoreStatus.fromCode(jsonObject.optInt("status"));

        // A missing readiness reads as NaN, which the cast to float keeps.
        detectionResult.readiness = (float) jsonObject.optDouble("readiness");
        detectionResult.currentSector = jsonObject.optInt("currSector");
        detectionResult.targetSector = jsonObject.optInt("targetSector");
        detectionResult.publicKey = jsonObject.optString("publicKey");
        detectionResult.sha256 = jsonObject.optString("sha256");

        JSONObject faceRectJson = jsonObject.optJSONObject("facePosition");
        if (faceRectJson != null) {
            float x = (float) faceRectJson.optDouble("x");
            float y = (float) faceRectJson.optDouble("y");
            float width = (float) faceRectJson.optDouble("width");
            float height = (float) faceRectJson.optDouble("height");

            // The JSON gives origin and size, while RectF takes edges: x 10, y 20, width 100 and
            // height 50 give left 10, top 20, right 110, bottom 70.
            detectionResult.faceRect = new RectF(x, y, width + x, y + height);
        }

        JSONArray imagesArray = jsonObject.optJSONArray("images");
        // An absent or empty array leaves images unset rather than holding a zero-length array.
        if (imagesArray != null && imagesArray.length() > 0) {
            detectionResult.images = new String[imagesArray.length()];
            for (int i = 0; i < imagesArray.length(); i++) {
                detectionResult.images[i] = imagesArray.optString(i);
            }
        }

        JSONObject jsonDebugOutput = jsonObject.optJSONObject("debugOutput");
        FaceDataSet debugOutput = null;
        if (jsonDebugOutput != null) {
            debugOutput = new FaceDataSet();
            jsonDebugOutput.optBoolean("cft");
            JSONObject jsonFrameResult = jsonDebugOutput.optJSONObject("frameResult");
            if (jsonFrameResult != null) {
                JSONArray jsonFaces = jsonFrameResult.optJSONArray("faces");
                if (jsonFaces != null) {
                    // The array keeps the JSON length, but a slot is filled only when its entry is
                    // an object with an orientation, so the other slots stay null.
                    DebugFace[] faces = new DebugFace[jsonFaces.length()];

                    for (int i = 0; i < jsonFaces.length(); i++) {
                        JSONObject jsonFace = jsonFaces.optJSONObject(i);
                        if (jsonFace != null) {
                            DebugFace face = new DebugFace();
                            JSONObject jsonOrientation = jsonFace.optJSONObject("orientation");
                            if (jsonOrientation != null) {
                                FaceOrientation orientation = new FaceOrientation();
                                jsonOrientation.optDouble("pitch");
                                jsonOrientation.optDouble("roll");
                                jsonOrientation.optDouble("yaw");
                                face.orientation = orientation;

                                faces[i] = face;
                            }
                        }
                    }
                    debugOutput.entries = faces;
                }
            }
        }

        detectionResult.faceData = debugOutput;

        return detectionResult;
    }

    public static ItemsPage parseOvals(String ovals) {
        if (ovals == null || ovals.isEmpty()) return null;

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(ovals);
        } catch (JSONException e) {
            FaceSdk.getInstance().log.error(e);
            return null;
        }

        ItemsPage ovalsRects = new ItemsPage();

        JSONArray ovalsArray = jsonObject.optJSONArray("ovals");
        // Without an ovals array, items is left unset and the check near the end logs a warning.
        if (ovalsArray == null) {
            FaceSdk.getInstance().log.warn("empty ovals coordinates array object");
        } else {
            ArrayList<FrameBounds> ovalAreas = new ArrayList<>();

            for (int i = 0; i < ovalsArray.length(); i++) {
                JSONObject ovalJson = ovalsArray.optJSONObject(i);
                // Entries that are not objects, or that lack a center, are skipped, so fewer ovals
                // may come out than the array holds.
                if (ovalJson == null) continue;

                int axisX = ovalJson.optInt("axisX");
                int axisY = ovalJson.optInt("axisY");

                Point axis = new Point(axisX, axisY);

                JSONObject centerJson = ovalJson.optJSONObject("center");
                if (centerJson == null) continue;

                int centerX = centerJson.optInt("x");
                int centerY = centerJson.optInt("y");

                Point center = new Point(centerX, centerY);

                FrameBounds frameBounds = new FrameBounds();
                // The axis lengths go into topLeft and the center into bottomRight, as the fields
                // stand.
                frameBounds.topLeft = axis;
                frameBounds.bottomRight = center;

                ovalAreas.add(frameBounds);
            }

            // Exactly two ovals are expected; any other count is logged but still returned.
            if (ovalAreas.size() != 2) {
                FaceSdk.getInstance().log.warn("Ovals areas size is incorrect");
            }

            ovalsRects.items = ovalAreas;
        }

        ovalsRects.count = jsonObject.optInt("numSectors");
        jsonObject.optInt("numSteps");

        // When the array is present but the wrong size, this warns a second time; the page is
        // returned either way.
        if (ovalsRects.items == null || ovalsRects.items.size() != 2)
            FaceSdk.getInstance().log.warn("Oval area didn't receive from Core");
        return ovalsRects;
    }
}
