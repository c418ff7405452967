package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the face API server stand-in ({@link FaceApiServer}): POST /api/match, the online face
 * match.
 *
 * <p>Request (as the SDK writes it): {"images":[{"data": base64 image, "index": i, "detectAll",
 * ...}], "outputImageParams"?: {"crop": {...}}, "tag"?}. Answer: {"code": 0, "tag"?, "detections":
 * [{"imageIndex", "status", "faces": [{"faceIndex", "roi", "landmarks", "rotationAngle", "crop"?,
 * "originalRect"?}]}], "results": [{"firstIndex", "firstFaceIndex", "secondIndex",
 * "secondFaceIndex", "similarity", "score"}]}: every face of an image, larger first, when its
 * "detectAll" is set, its largest face otherwise, and one result for every pair of faces in
 * different images. Codes (the detection "status" and the answer "code"): 0 OK, 1 image missing or
 * unreadable, 2 no face found, 11 request body unreadable (answered with HTTP 400).
 */
final class MatchHandler implements FaceApiServer.Endpoint {

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        JSONObject request = FaceApiServer.readJson(exchange);
        JSONArray images = request == null ? null : request.optJSONArray("images");
        if (images == null) {
            FaceApiServer.sendJson(exchange, 400, new JSONObject().put("code", 11)
                    .put("msg", "The request holds no images").put("results", new JSONArray()));
            return;
        }
        JSONObject outputImageParams = request.optJSONObject("outputImageParams");
        JSONArray detections = new JSONArray();
        List<Integer> indexes = new ArrayList<>();
        List<Integer> faceIndexes = new ArrayList<>();
        List<float[]> descriptors = new ArrayList<>();
        for (int i = 0; i < images.length(); i++) {
            JSONObject image = images.optJSONObject(i);
            int index = image == null ? i : image.optInt("index", i);
            Picture picture = image == null ? null : Picture.fromBase64(image.optString("data", null));
            JSONObject detection = new JSONObject().put("imageIndex", index);
            if (picture == null) {
                detection.put("status", 1);
            } else if (picture.face == null) {
                detection.put("status", 2);
            } else {
                detection.put("status", 0);
                JSONArray faces = new JSONArray();
                int count = image.optBoolean("detectAll") ? picture.faces.size() : 1;
                for (int f = 0; f < count; f++) {
                    faces.put(picture.faceJson(picture.faces.get(f), outputImageParams, false).put("faceIndex", f));
                    indexes.add(index);
                    faceIndexes.add(f);
                    descriptors.add(picture.descriptor(picture.faces.get(f)));
                }
                detection.put("faces", faces);
            }
            detections.put(detection);
        }
        JSONArray results = new JSONArray();
        for (int a = 0; a < indexes.size(); a++) {
            for (int b = a + 1; b < indexes.size(); b++) {
                if (indexes.get(a).equals(indexes.get(b))) {
                    continue;
                }
                double similarity = FaceFinder.similarity(descriptors.get(a), descriptors.get(b));
                results.put(new JSONObject().put("firstIndex", indexes.get(a)).put("firstFaceIndex", faceIndexes.get(a))
                        .put("secondIndex", indexes.get(b)).put("secondFaceIndex", faceIndexes.get(b))
                        .put("similarity", similarity).put("score", similarity));
            }
        }
        JSONObject answer = new JSONObject().put("code", 0).put("detections", detections).put("results", results);
        if (request.has("tag")) {
            answer.put("tag", request.opt("tag"));
        }
        FaceApiServer.sendJson(exchange, 200, answer);
    }
}
