package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Part of the face API server stand-in ({@link FaceApiServer}): the liveness transaction, the
 * verdict on the package the native core builds, and the video uploads.
 *
 * <ul>
 * <li>POST /api/v2/liveness/start, body any JSON: answers {"transactionId": a new id, "tag": the
 * body's "tag", else the new id}.</li>
 * <li>POST /api/v2/liveness/package, header X-CLIENT-KEY = transaction id, body = the package as
 * the core stand-in builds it, UTF-8 JSON {"frames": [{"hash": hex SHA-256 of the frame's luma,
 * "face": [x, y, w, h]}, ...]}: answers {"status": 0} when the transaction was started here and at
 * least 3 frames with distinct well-formed hashes each hold a face (w and h above 0), else
 * {"status": 1, "code", "msg"} with the reason as the SDK's liveness error code number: 0
 * (undefined) for a transaction not started here, 1 (low quality) for too few such frames.</li>
 * <li>POST /api/v2/liveness/video?transactionId=..&amp;tag=.. and POST
 * /api/liveness?tag=..&amp;id=..&amp;try_id=..: keep the bytes under the transactionId (or id) and
 * answer {}.</li>
 * </ul>
 */
final class LivenessHandler implements FaceApiServer.Endpoint {

    private static final int MIN_FRAMES = 3;
    private static final int UNDEFINED = 0;
    private static final int LOW_QUALITY = 1;

    private final Set<String> transactions = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> videos;

    /**
     * @param videos where the uploaded videos are kept, by transaction (or session) id
     */
    LivenessHandler(Map<String, byte[]> videos) {
        this.videos = videos;
    }

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = FaceApiServer.query(exchange);
        byte[] body = FaceApiServer.readBody(exchange);
        JSONObject answer;
        switch (path) {
            case "/api/v2/liveness/start":
                String id = UUID.randomUUID().toString();
                this.transactions.add(id);
                JSONObject request = FaceApiServer.json(body);
                answer = new JSONObject().put("transactionId", id)
                        .put("tag", request != null && request.has("tag") ? request.optString("tag") : id);
                break;
            case "/api/v2/liveness/package":
                String key = exchange.getRequestHeaders().getFirst("X-CLIENT-KEY");
                int frames = faceFrames(FaceApiServer.json(body));
                if (key == null || !this.transactions.contains(key)) {
                    answer = new JSONObject().put("status", 1).put("code", UNDEFINED).put("msg", "No transaction " + key);
                } else if (frames < MIN_FRAMES) {
                    answer = new JSONObject().put("status", 1).put("code", LOW_QUALITY)
                            .put("msg", frames + " distinct frames hold a face, " + MIN_FRAMES + " needed");
                } else {
                    answer = new JSONObject().put("status", 0);
                }
                break;
            case "/api/v2/liveness/video":
            case "/api/liveness":
                String owner = query.get(path.equals("/api/liveness") ? "id" : "transactionId");
                if (owner == null) {
                    FaceApiServer.sendJson(exchange, 400, new JSONObject().put("msg", "No transactionId or id given"));
                    return;
                }
                this.videos.put(owner, body);
                answer = new JSONObject();
                break;
            default:
                FaceApiServer.sendJson(exchange, 404, new JSONObject().put("msg", "No endpoint " + path));
                return;
        }
        FaceApiServer.sendJson(exchange, 200, answer);
    }

    /** The number of distinct well-formed frame hashes among the package's frames that hold a face. */
    private static int faceFrames(JSONObject pack) {
        JSONArray frames = pack == null ? null : pack.optJSONArray("frames");
        Set<String> hashes = new HashSet<>();
        for (int i = 0; frames != null && i < frames.length(); i++) {
            JSONObject frame = frames.optJSONObject(i);
            JSONArray face = frame == null ? null : frame.optJSONArray("face");
            String hash = frame == null ? "" : frame.optString("hash");
            if (face != null && face.length() == 4 && face.optInt(2) > 0 && face.optInt(3) > 0
                    && hash.matches("[0-9a-fA-F]{64}")) {
                hashes.add(hash.toLowerCase(Locale.ROOT));
            }
        }
        return hashes.size();
    }
}
