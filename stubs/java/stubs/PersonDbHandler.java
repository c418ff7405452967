package stubs;

import com.sun.net.httpserver.HttpExchange;

import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Part of the face API server stand-in ({@link FaceApiServer}): the person and group database
 * (/api/persons..., /api/groups..., POST /api/search), kept in memory.
 *
 * <p>Person: {"id", "name", "metadata", "groups": [group ids], "createdAt", "updatedAt"}; group:
 * {"id", "name", "metadata", "createdAt", "updatedAt"}; image: {"id", "createdAt", "metadata",
 * "path", "url" (relative), "contentType"}. Dates are UTC "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'". Lists
 * are pages {"items", "page", "totalPages"}, 1-based, of ?size items (all when not given). DELETE
 * and the group membership PUT answer 204. Errors (unknown ids, unreadable bodies, no face in a
 * search picture) answer HTTP 400 with {"status_code": 404 or 400, "msg"}. Search compares the
 * face of the given picture with the faces of the stored images ({@link FaceFinder}) and answers
 * {"persons": [person + "images": [image + "similarity", "distance"], "detection": {"roi",
 * "landmarks", "rotationAngle", "crop"?}]}, best first.
 */
final class PersonDbHandler implements FaceApiServer.Endpoint {

    private final Map<String, Entity> persons = new LinkedHashMap<>();
    private final Map<String, Entity> groups = new LinkedHashMap<>();
    private long nextId;

    /** A person, a group or an image. */
    private static final class Entity {
        final String id;
        final Date createdAt = new Date();
        Date updatedAt = this.createdAt;
        String name = "";
        JSONObject metadata = new JSONObject();
        final Set<String> groups = new LinkedHashSet<>();
        final Map<String, Entity> images = new LinkedHashMap<>();
        String personId;
        byte[] bytes;
        String contentType;
        float[] descriptor;

        Entity(String id) {
            this.id = id;
        }
    }

    /** An answer: an HTTP status and a JSON body (none for 204). */
    private static final class Answer {
        final int status;
        final JSONObject body;

        Answer(int status, JSONObject body) {
            this.status = status;
            this.body = body;
        }
    }

    /** A refused request, answered with HTTP 400 and an error body. */
    private static final class Refusal extends Exception {
        final int statusCode;

        Refusal(int statusCode, String message) {
            super(message);
            this.statusCode = statusCode;
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().replaceAll("^/api/|/$", "").split("/");
        byte[] raw = FaceApiServer.readBody(exchange);
        Map<String, String> query = FaceApiServer.query(exchange);
        Answer answer;
        try {
            JSONObject body = raw.length == 0 ? null : parse(raw);
            // A picture given by URL is fetched before the data is locked: the URL may be this
            // server's own.
            byte[] image = body != null && body.optJSONObject("image") != null ? imageBytes(body.optJSONObject("image")) : null;
            synchronized (this) {
                if (path.length == 4 && path[0].equals("persons") && path[2].equals("images") && method.equals("GET")) {
                    Entity stored = find(find(this.persons, path[1], "Person").images, path[3], "Image");
                    exchange.getResponseHeaders().set("Content-Type", stored.contentType);
                    FaceApiServer.send(exchange, 200, stored.bytes);
                    return;
                }
                answer = route(method, path, body, image, query);
            }
            if (answer == null) {
                throw new Refusal(404, "No endpoint " + method + " " + exchange.getRequestURI().getPath());
            }
        } catch (Refusal refusal) {
            answer = new Answer(400, new JSONObject().put("status_code", refusal.statusCode).put("msg", refusal.getMessage()));
        }
        if (answer.body == null) {
            FaceApiServer.send(exchange, answer.status, new byte[0]);
        } else {
            FaceApiServer.sendJson(exchange, answer.status, answer.body);
        }
    }

    /** Serves one request; null when no endpoint takes it. */
    private Answer route(String method, String[] path, JSONObject body, byte[] image, Map<String, String> query) throws Exception {
        String kind = path[0];
        String id = path.length > 1 ? path[1] : null;
        String sub = path.length > 2 ? path[2] : null;
        if (kind.equals("search") && path.length == 1 && method.equals("POST")) {
            return ok(search(required(body), image));
        }
        if ((kind.equals("persons") || kind.equals("groups")) && path.length <= 2) {
            // Persons and groups are kept and answered alike; a person also lists its groups.
            boolean person = kind.equals("persons");
            Map<String, Entity> map = person ? this.persons : this.groups;
            ToJson toJson = person ? PersonDbHandler::personJson : PersonDbHandler::entityJson;
            if (path.length == 1 && method.equals("GET")) {
                return ok(page(new ArrayList<>(map.values()), query, toJson));
            }
            if (path.length == 1 && method.equals("POST")) {
                Entity created = new Entity(newId());
                update(created, required(body), person);
                map.put(created.id, created);
                return ok(toJson.apply(created));
            }
            if (path.length == 2) {
                Entity entity = find(map, id, person ? "Person" : "Group");
                switch (method) {
                    case "GET":
                        return ok(toJson.apply(entity));
                    case "PUT":
                        update(entity, required(body), person);
                        return ok(toJson.apply(entity));
                    case "DELETE":
                        map.remove(id);
                        for (Entity member : this.persons.values()) {
                            member.groups.remove(id);
                        }
                        return new Answer(204, null);
                    default:
                        break;
                }
            }
        }
        if (kind.equals("persons") && path.length == 3 && sub.equals("images")) {
            Entity person = find(this.persons, id, "Person");
            if (method.equals("GET")) {
                return ok(page(new ArrayList<>(person.images.values()), query, PersonDbHandler::imageJson));
            }
            if (method.equals("POST")) {
                if (image == null) {
                    throw new Refusal(400, "The request holds no image");
                }
                Entity stored = new Entity(newId());
                stored.personId = person.id;
                stored.bytes = image;
                stored.contentType = contentType(image);
                Picture picture = Picture.decode(image);
                stored.descriptor = picture == null ? null : picture.descriptor(picture.face);
                person.images.put(stored.id, stored);
                return ok(imageJson(stored));
            }
        }
        if (kind.equals("persons") && path.length == 4 && sub.equals("images") && method.equals("DELETE")) {
            Entity person = find(this.persons, id, "Person");
            find(person.images, path[3], "Image");
            person.images.remove(path[3]);
            return new Answer(204, null);
        }
        if (kind.equals("persons") && path.length == 3 && sub.equals("groups") && method.equals("GET")) {
            List<Entity> list = new ArrayList<>();
            for (String groupId : find(this.persons, id, "Person").groups) {
                list.add(this.groups.get(groupId));
            }
            return ok(page(list, query, PersonDbHandler::entityJson));
        }
        if (kind.equals("groups") && path.length == 3 && sub.equals("persons")) {
            find(this.groups, id, "Group");
            if (method.equals("GET")) {
                List<Entity> list = new ArrayList<>();
                for (Entity person : this.persons.values()) {
                    if (person.groups.contains(id)) {
                        list.add(person);
                    }
                }
                return ok(page(list, query, PersonDbHandler::personJson));
            }
            if (method.equals("PUT")) {
                JSONObject update = required(body);
                JSONArray add = update.optJSONArray("addItems");
                JSONArray remove = update.optJSONArray("removeItems");
                for (JSONArray items : new JSONArray[] {add, remove}) {
                    for (int i = 0; items != null && i < items.length(); i++) {
                        find(this.persons, items.optString(i), "Person");
                    }
                }
                for (int i = 0; add != null && i < add.length(); i++) {
                    this.persons.get(add.optString(i)).groups.add(id);
                }
                for (int i = 0; remove != null && i < remove.length(); i++) {
                    this.persons.get(remove.optString(i)).groups.remove(id);
                }
                return new Answer(204, null);
            }
        }
        return null;
    }

    private JSONObject search(JSONObject request, byte[] image) throws Exception {
        Picture picture = Picture.decode(image);
        if (picture == null) {
            throw new Refusal(400, "The request holds no readable image");
        }
        if (picture.face == null) {
            throw new Refusal(400, "No face found in the image");
        }
        float[] descriptor = picture.descriptor(picture.face);
        JSONArray groupIds = request.optJSONArray("groupIds");
        double threshold = request.optDouble("threshold", 0);
        int limit = request.optInt("limit", Integer.MAX_VALUE);
        JSONObject detection = picture.faceJson(picture.face, request.optJSONObject("outputImageParams"), false);
        List<JSONObject> found = new ArrayList<>();
        for (Entity person : this.persons.values()) {
            if (groupIds != null && !inAny(person, groupIds)) {
                continue;
            }
            List<JSONObject> images = new ArrayList<>();
            for (Entity stored : person.images.values()) {
                if (stored.descriptor != null) {
                    double similarity = FaceFinder.similarity(descriptor, stored.descriptor);
                    images.add(imageJson(stored).put("similarity", similarity).put("distance", 1 - similarity));
                }
            }
            images.sort((a, b) -> Double.compare(b.optDouble("similarity"), a.optDouble("similarity")));
            if (!images.isEmpty() && images.get(0).optDouble("similarity") >= threshold) {
                found.add(personJson(person).put("images", new JSONArray(images)).put("detection", detection));
            }
        }
        found.sort((a, b) -> Double.compare(best(b), best(a)));
        return new JSONObject().put("persons", new JSONArray(found.subList(0, Math.min(limit, found.size()))));
    }

    private static double best(JSONObject person) {
        return person.optJSONArray("images").optJSONObject(0).optDouble("similarity");
    }

    private static boolean inAny(Entity person, JSONArray groupIds) {
        for (int i = 0; i < groupIds.length(); i++) {
            if (person.groups.contains(groupIds.optString(i))) {
                return true;
            }
        }
        return false;
    }

    /** Sets name, metadata and (for persons) groups from a person or group JSON. */
    private void update(Entity entity, JSONObject json, boolean person) throws Refusal {
        JSONArray groupIds = person ? json.optJSONArray("groups") : null;
        for (int i = 0; groupIds != null && i < groupIds.length(); i++) {
            find(this.groups, groupIds.optString(i), "Group");
        }
        if (json.has("name")) {
            entity.name = json.optString("name");
        }
        if (json.optJSONObject("metadata") != null) {
            entity.metadata = json.optJSONObject("metadata");
        }
        if (groupIds != null) {
            entity.groups.clear();
            for (int i = 0; i < groupIds.length(); i++) {
                entity.groups.add(groupIds.optString(i));
            }
        }
        entity.updatedAt = new Date();
    }

    /** The bytes of an image given as {"content": base64} or {"imageUrl"}. */
    private static byte[] imageBytes(JSONObject image) throws Refusal {
        try {
            if (image.has("content")) {
                return Base64.getMimeDecoder().decode(image.optString("content"));
            }
            if (image.has("imageUrl")) {
                try (InputStream in = new URL(image.optString("imageUrl")).openStream()) {
                    return in.readAllBytes();
                }
            }
            return null;
        } catch (Exception e) {
            throw new Refusal(400, "The image cannot be read: " + e.getMessage());
        }
    }

    private static String contentType(byte[] bytes) {
        if (bytes.length > 2 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (bytes.length > 3 && bytes[0] == (byte) 0x89 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G') {
            return "image/png";
        }
        return "application/octet-stream";
    }

    private interface ToJson {
        JSONObject apply(Entity entity) throws JSONException;
    }

    private static JSONObject page(List<Entity> all, Map<String, String> query, ToJson toJson) throws Exception {
        int size = query.containsKey("size") ? Math.max(1, Integer.parseInt(query.get("size"))) : Math.max(1, all.size());
        int page = query.containsKey("page") ? Math.max(1, Integer.parseInt(query.get("page"))) : 1;
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            items.put(toJson.apply(all.get(i)));
        }
        return new JSONObject().put("items", items).put("page", page).put("totalPages", (all.size() + size - 1) / size);
    }

    private static JSONObject personJson(Entity person) throws JSONException {
        return entityJson(person).put("groups", new JSONArray(person.groups));
    }

    private static JSONObject imageJson(Entity image) throws JSONException {
        String url = "/api/persons/" + image.personId + "/images/" + image.id;
        return new JSONObject().put("id", image.id).put("createdAt", date(image.createdAt))
                .put("metadata", image.metadata).put("path", url.substring(1)).put("url", url)
                .put("contentType", image.contentType);
    }

    private static JSONObject entityJson(Entity entity) throws JSONException {
        return new JSONObject().put("id", entity.id).put("name", entity.name).put("metadata", entity.metadata)
                .put("createdAt", date(entity.createdAt)).put("updatedAt", date(entity.updatedAt));
    }

    private static String date(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private String newId() {
        this.nextId++;
        return String.valueOf(this.nextId);
    }

    private static Entity find(Map<String, Entity> map, String id, String what) throws Refusal {
        Entity entity = map.get(id);
        if (entity == null) {
            throw new Refusal(404, what + " " + id + " not found");
        }
        return entity;
    }

    private static JSONObject parse(byte[] raw) throws Refusal {
        JSONObject body = FaceApiServer.json(raw);
        if (body == null) {
            throw new Refusal(400, "The request body is no JSON object");
        }
        return body;
    }

    private static JSONObject required(JSONObject body) throws Refusal {
        if (body == null) {
            throw new Refusal(400, "The request has no body");
        }
        return body;
    }

    private static Answer ok(JSONObject body) {
        return new Answer(200, body);
    }
}
