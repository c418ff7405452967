package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the face API server stand-in ({@link FaceApiServer}): POST /api/detect, face detection
 * with image quality assessment.
 *
 * <p>Request (as the SDK writes it): {"processParam": {"scenario"?, "quality"?: {"config":
 * [{"name", "range"?: [min, max]}]}, "outputImageParams"?: {"crop": {...}}, ...}, "image":
 * base64 JPEG, "tag"?}.
 *
 * <p>Answer: {"code": 0, "tag"?, "detections": [{"roi": [x, y, w, h], "landmarks": [[x, y] x5],
 * "rotationAngle": 0, "crop"?: base64 JPEG, "originalRect"?: [x, y, w, h], "quality"?: [{"name":
 * as sent, "value"?: number, "range"?: [min, max] as sent, "status": 0 within the range (or no
 * range sent), 1 outside it, 2 not computed by this server (no value)}]}]}, one detection for
 * every face found, larger first. "detections" is empty when no face is found. The crop comes
 * when outputImageParams holds "crop" or the scenario is
 * CropCentralFace, CropAllFaces or Thumbnail. "quality" lists the criteria sent, or every computed
 * one when the scenario starts with "Quality". Errors: HTTP 400 with {"code": 1, "msg"} when the
 * image is missing or unreadable, {"code": 11, "msg"} when the body is unreadable.
 *
 * <p>Computed criteria (names compared ignoring case and underscores): TooDark and TooLight (share
 * of face pixels with luma below 50 / above 230), HeadWidthRatio and HeadHeightRatio (face size
 * over image size), FaceMidPointHorizontalPosition and FaceMidPointVerticalPosition (face centre
 * over image size), EyesDistance (pixels between the eye landmarks), ImageWidth, ImageHeight,
 * ImageWidthToHeight, ImageChannelsNumber.
 */
final class DetectHandler implements FaceApiServer.Endpoint {

    private static final String[] COMPUTED = {"TooDark", "TooLight", "HeadWidthRatio", "HeadHeightRatio",
        "FaceMidPointHorizontalPosition", "FaceMidPointVerticalPosition", "EyesDistance", "ImageWidth",
        "ImageHeight", "ImageWidthToHeight", "ImageChannelsNumber"};

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        JSONObject request = FaceApiServer.readJson(exchange);
        if (request == null) {
            FaceApiServer.sendJson(exchange, 400, new JSONObject().put("code", 11).put("msg", "The request body is no JSON object"));
            return;
        }
        Picture picture = Picture.fromBase64(request.optString("image", null));
        if (picture == null) {
            FaceApiServer.sendJson(exchange, 400, new JSONObject().put("code", 1).put("msg", "The image is missing or unreadable"));
            return;
        }
        JSONObject params = request.optJSONObject("processParam");
        if (params == null) {
            params = new JSONObject();
        }
        String scenario = params.optString("scenario");
        JSONArray detections = new JSONArray();
        for (int[] found : picture.faces) {
            boolean cropAlways = scenario.startsWith("Crop") || scenario.equals("Thumbnail");
            JSONObject face = picture.faceJson(found, params.optJSONObject("outputImageParams"), cropAlways);
            JSONObject quality = params.optJSONObject("quality");
            JSONArray config = quality == null ? null : quality.optJSONArray("config");
            if (config == null && scenario.startsWith("Quality")) {
                config = new JSONArray();
                for (String name : COMPUTED) {
                    config.put(new JSONObject().put("name", name));
                }
            }
            if (config != null) {
                JSONArray results = new JSONArray();
                for (int i = 0; i < config.length(); i++) {
                    JSONObject criterion = config.optJSONObject(i);
                    if (criterion != null) {
                        results.put(assess(picture, found, criterion));
                    }
                }
                face.put("quality", results);
            }
            detections.put(face);
        }
        JSONObject answer = new JSONObject().put("code", 0).put("detections", detections);
        if (request.has("tag")) {
            answer.put("tag", request.opt("tag"));
        }
        FaceApiServer.sendJson(exchange, 200, answer);
    }

    private static JSONObject assess(Picture picture, int[] face, JSONObject criterion) throws Exception {
        String name = criterion.optString("name");
        JSONObject result = new JSONObject().put("name", name);
        Double value = value(picture, face, name.replace("_", "").toLowerCase(Locale.ROOT));
        JSONArray range = criterion.optJSONArray("range");
        if (range != null) {
            result.put("range", range);
        }
        if (value == null) {
            return result.put("status", 2);
        }
        boolean within = range == null || range.length() != 2
                || (value >= range.optDouble(0) && value <= range.optDouble(1));
        return result.put("value", value).put("status", within ? 0 : 1);
    }

    private static Double value(Picture picture, int[] face, String name) {
        switch (name) {
            case "toodark":
                return share(picture, face, 0, 49);
            case "toolight":
                return share(picture, face, 231, 255);
            case "headwidthratio":
                return (double) face[2] / picture.width;
            case "headheightratio":
                return (double) face[3] / picture.height;
            case "facemidpointhorizontalposition":
                return (face[0] + face[2] / 2.0) / picture.width;
            case "facemidpointverticalposition":
                return (face[1] + face[3] / 2.0) / picture.height;
            case "eyesdistance":
                int[][] points = FaceFinder.landmarks(face);
                return Math.hypot(points[1][0] - points[0][0], points[1][1] - points[0][1]);
            case "imagewidth":
                return (double) picture.width;
            case "imageheight":
                return (double) picture.height;
            case "imagewidthtoheight":
                return (double) picture.width / picture.height;
            case "imagechannelsnumber":
                return (double) picture.image.getColorModel().getNumComponents();
            default:
                return null;
        }
    }

    /** The share of the face's pixels with luma from low to high. */
    private static double share(Picture picture, int[] face, int low, int high) {
        int count = 0;
        for (int y = face[1]; y < face[1] + face[3]; y++) {
            for (int x = face[0]; x < face[0] + face[2]; x++) {
                int luma = picture.luma[y * picture.width + x];
                if (luma >= low && luma <= high) {
                    count++;
                }
            }
        }
        return (double) count / (face[2] * face[3]);
    }
}
