package com.ralnevio.liveness;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.FaceFinder;

import util.ImageUtils;

/**
 * Stand-in for the native face core of the SDK's maker, on the test class path only. The SDK
 * reaches it by reflection (face.service.NativeLivenessBridge) with the command numbers of
 * face.service.FaceCommand. It checks the resource file that Init gets, runs face capture and
 * liveness sessions on NV21 frames with stubs.FaceFinder, and builds the liveness package and
 * the portrait. It accepts no licence: SetLicense always answers an invalid licence and
 * CompareFaces the licence error. Its raw result codes are the table in
 * face.service.ResultStatusMapper.
 */
public class NativeWrapper {

    // Raw result codes (face.service.ResultStatusMapper).
    private static final int DONE = 0;
    private static final int IN_PROGRESS = 1;
    private static final int TIMEOUT = 2;
    private static final int FAILED = 3;
    private static final int NO_LICENCE = 5;
    private static final int ABORTED = 5;

    // Feedback messages (face.service.FeedbackMessage codes).
    private static final int MESSAGE_NONE = 0;
    private static final int MESSAGE_FIT_OVAL = 1;
    private static final int MESSAGE_MOVE_CLOSER = 3;
    private static final int MESSAGE_MOVE_AWAY = 4;
    private static final int MESSAGE_HOLD_STILL = 5;
    private static final int MESSAGE_FOLLOW_ARROW = 7;
    private static final int MESSAGE_LOW_BRIGHTNESS = 8;

    /** The scenario of active liveness: hold, turn the head, come closer, hold. */
    private static final int ACTIVE_LIVENESS = 0;
    /** The ordinal of enums.LicenseErrorCode.LICENSE_CORRUPTED. */
    private static final int LICENSE_CORRUPTED = 0;
    /** The first word of the header line of the resource file. */
    private static final String RESOURCE_HEADER = "face-core-resource";
    private static final int NUM_SECTORS = 8;
    /** Head turns in active liveness: first to sector 1 (right), then to sector 5 (left). */
    private static final int NUM_STEPS = 2;
    /** Frames the face must hold still in the oval. */
    private static final int HOLD_FRAMES = 5;
    /** Face width over oval width: below this the face is too far, above the upper one too near. */
    private static final double MIN_FILL = 0.6;
    private static final double MAX_FILL = 1.15;
    /** Largest offset of the face centre from the oval centre, as a fraction of the oval axes. */
    private static final double MAX_OFFSET = 0.3;
    /** Least offset of the face centre, as a fraction of the oval axes, that counts as a turn. */
    private static final double TURN_OFFSET = 0.35;

    private String coreVersion;
    private Session session;

    /**
     * The answer to one command, read by NativeLivenessBridge through its public fields.
     */
    public static final class Result {
        public Integer code;
        public String response;
        public byte[] data;

        Result(int code, String response, byte[] data) {
            this.code = code;
            this.response = response;
            this.data = data;
        }
    }

    /**
     * Runs one command on the given data and JSON params and answers its result.
     */
    public synchronized Object Process(Context context, int command, byte[] data, String params) {
        try {
            JSONObject json = params != null ? new JSONObject(params) : new JSONObject();
            switch (command) {
                case 0:
                    return init(data, json);
                case 1:
                    return startNewSession(json);
                case 2:
                    return json.optBoolean("abortSession") ? abort() : process(data);
                case 3:
                    coreVersion = null;
                    session = null;
                    return new Result(DONE, null, null);
                case 4:
                    return addDataToPackage(data, json);
                case 5:
                    return finalizePackage();
                case 6:
                    // No licence is ever accepted, so faces are never compared.
                    return error(NO_LICENCE, "No licence was accepted");
                case 7:
                    return setLicense(json);
                default:
                    return error(FAILED, "Command " + command + " is not supported");
            }
        } catch (JSONException e) {
            return error(FAILED, "Cannot read the params: " + e.getMessage());
        }
    }

    private Result init(byte[] resource, JSONObject params) throws JSONException {
        String header = resource == null ? "" : new String(resource, StandardCharsets.UTF_8).split("\n", 2)[0];
        String[] words = header.trim().split(" ");
        if (words.length != 2 || !RESOURCE_HEADER.equals(words[0])) {
            return error(FAILED, "The resource file has no valid header");
        }
        if (params.has("resourceDatSize") && params.getInt("resourceDatSize") != resource.length) {
            return error(FAILED, "The resource file size does not match resourceDatSize");
        }
        coreVersion = words[1];
        JSONObject coreInfo = new JSONObject().put("coreVersion", coreVersion).put("coreMode", "unlicensed");
        return new Result(DONE, new JSONObject().put("coreInfo", coreInfo).toString(), null);
    }

    private Result setLicense(JSONObject params) throws JSONException {
        JSONObject systemInfo = params.optJSONObject("systemInfo");
        String licence = systemInfo != null ? systemInfo.optString("license") : "";
        String message = licence.isEmpty() ? "No licence was given" : "This core accepts no licence";
        JSONObject answer = new JSONObject().put("status", false).put("errorCode", LICENSE_CORRUPTED).put("message", message);
        return new Result(NO_LICENCE, new JSONObject().put("license", answer).toString(), null);
    }

    private Result startNewSession(JSONObject params) throws JSONException {
        JSONObject config = params.optJSONObject("config");
        if (coreVersion == null) {
            return error(FAILED, "The core is not initialised");
        }
        if (config == null || config.optInt("scenario", -1) < 0 || config.optInt("scenario") > 2
                || config.optInt("frameWidth") <= 0 || config.optInt("frameHeight") <= 0) {
            return error(FAILED, "The config needs a scenario 0..2 and the frame size");
        }
        session = new Session(config);
        JSONArray ovals = new JSONArray();
        for (int[] oval : session.ovals) {
            ovals.put(new JSONObject().put("axisX", oval[2]).put("axisY", oval[3])
                    .put("center", new JSONObject().put("x", oval[0]).put("y", oval[1])));
        }
        int steps = session.scenario == ACTIVE_LIVENESS ? NUM_STEPS : 0;
        return new Result(DONE, new JSONObject().put("ovals", ovals).put("numSectors", NUM_SECTORS)
                .put("numSteps", steps).toString(), null);
    }

    private Result process(byte[] frame) throws JSONException {
        Session s = session;
        if (s == null || s.over) {
            return error(FAILED, "No session is running, or it is over");
        }
        if (frame == null || frame.length < s.width * s.height * 3 / 2) {
            return error(FAILED, "The frame is smaller than the session's frame size");
        }
        long now = System.currentTimeMillis();
        if (s.startTime == 0) {
            s.startTime = now;
        }
        int[] luma = new int[s.width * s.height];
        for (int i = 0; i < luma.length; i++) {
            luma[i] = frame[i] & 0xFF;
        }
        int[] found = FaceFinder.find(luma, s.width, s.height);
        int[] face = found != null ? s.upright(found) : null;
        int[] oval = s.ovals[s.stage];
        int currSector = face != null ? sectorOf(face, oval) : 0;
        int message;
        boolean fits = false;
        boolean done = false;
        if (FaceFinder.brightness(luma, s.width, s.height, found) < s.minBrightness) {
            message = MESSAGE_LOW_BRIGHTNESS;
        } else if (face == null) {
            message = MESSAGE_FIT_OVAL;
        } else if (s.targetSector != 0) {
            message = MESSAGE_FOLLOW_ARROW;
            if (currSector == s.targetSector) {
                s.turnsDone++;
                if (s.turnsDone < NUM_STEPS) {
                    s.targetSector = 1 + (s.turnsDone % 2) * NUM_SECTORS / 2;
                } else {
                    // All turns made: the face now has to fill the larger target oval.
                    s.targetSector = 0;
                    s.stage = 1;
                    message = MESSAGE_MOVE_CLOSER;
                }
            }
        } else if (face[2] < MIN_FILL * 2 * oval[2]) {
            message = MESSAGE_MOVE_CLOSER;
        } else if (face[2] > MAX_FILL * 2 * oval[2]) {
            message = MESSAGE_MOVE_AWAY;
        } else if (Math.abs(centre(face, 0) - oval[0]) > MAX_OFFSET * oval[2]
                || Math.abs(centre(face, 1) - oval[1]) > MAX_OFFSET * oval[3]) {
            message = MESSAGE_FIT_OVAL;
        } else {
            fits = true;
            if (s.holdStart == 0) {
                s.holdStart = now;
            }
            boolean moved = s.lastFace != null && Math.hypot(centre(face, 0) - centre(s.lastFace, 0),
                    centre(face, 1) - centre(s.lastFace, 1)) > s.stillFraction * face[2];
            s.held = moved ? 0 : s.held + 1;
            message = moved ? MESSAGE_HOLD_STILL : MESSAGE_NONE;
            if (s.held >= HOLD_FRAMES) {
                s.held = 0;
                s.holdStart = 0;
                if (s.scenario == ACTIVE_LIVENESS && s.stage == 0) {
                    s.targetSector = 1;
                    message = MESSAGE_FOLLOW_ARROW;
                } else {
                    done = true;
                }
            }
        }
        if (!fits) {
            s.held = 0;
        }
        s.lastFace = face;
        if (face != null) {
            s.keep(frame, luma, face, fits);
        }

        int status = done ? DONE : IN_PROGRESS;
        // The two timeouts bound the normal stage: all of it, and the hold from the first fit.
        if (!done && s.stage == 0 && (s.normalTimeoutMs > 0 && now - s.startTime > s.normalTimeoutMs
                || s.holdTimeoutMs > 0 && s.holdStart != 0 && now - s.holdStart > s.holdTimeoutMs)) {
            status = TIMEOUT;
        }
        s.over = status != IN_PROGRESS;
        double readiness = done ? 1 : s.targetSector != 0 ? (double) s.turnsDone / NUM_STEPS : (double) s.held / HOLD_FRAMES;
        JSONObject answer = new JSONObject().put("message", message).put("status", status)
                .put("processingStage", s.stage).put("readiness", readiness)
                .put("currSector", currSector).put("targetSector", s.targetSector);
        if (face != null) {
            answer.put("facePosition", new JSONObject().put("x", face[0]).put("y", face[1])
                    .put("width", face[2]).put("height", face[3]));
        }
        return new Result(status, answer.toString(), null);
    }

    private Result abort() throws JSONException {
        if (session == null) {
            return error(FAILED, "No session is running");
        }
        session.over = true;
        JSONObject answer = new JSONObject().put("message", MESSAGE_NONE).put("status", ABORTED)
                .put("processingStage", session.stage).put("targetSector", session.targetSector);
        return new Result(ABORTED, answer.toString(), null);
    }

    private Result addDataToPackage(byte[] data, JSONObject params) throws JSONException {
        if (session == null || data == null || params.optInt("sizeBytes", -1) != data.length) {
            return error(FAILED, "No session, or the data does not match sizeBytes");
        }
        session.packageData.add(new JSONObject().put("dataName", params.optString("dataName"))
                .put("sizeBytes", data.length).put("sha256", sha256(data, data.length)));
        return new Result(DONE, new JSONObject().put("status", DONE).toString(), null);
    }

    private Result finalizePackage() throws JSONException {
        Session s = session;
        if (s == null) {
            return error(FAILED, "No session to package");
        }
        s.over = true;
        JSONArray frames = new JSONArray();
        for (Map.Entry<String, int[]> entry : s.frames.entrySet()) {
            int[] box = entry.getValue();
            frames.put(new JSONObject().put("hash", entry.getKey())
                    .put("face", new JSONArray().put(box[0]).put(box[1]).put(box[2]).put(box[3])));
        }
        JSONObject content = new JSONObject().put("frames", frames);
        if (!s.packageData.isEmpty()) {
            content.put("data", new JSONArray(s.packageData));
        }
        byte[] pack = content.toString().getBytes(StandardCharsets.UTF_8);
        JSONObject answer = new JSONObject().put("status", DONE).put("processingStage", s.stage)
                .put("publicKey", s.id).put("sha256", sha256(pack, pack.length));
        if (s.best != null) {
            answer.put("images", new JSONArray().put(s.portrait()));
        }
        return new Result(DONE, answer.toString(), pack);
    }

    private static Result error(int code, String message) {
        try {
            return new Result(code, new JSONObject().put("status", code).put("error", message).toString(), null);
        } catch (JSONException e) {
            return new Result(code, null, null);
        }
    }

    private static double centre(int[] box, int axis) {
        return box[axis] + box[axis + 2] / 2.0;
    }

    /**
     * The sector, 1 (right) clockwise to NUM_SECTORS, toward which the face centre has moved
     * off the oval centre, or 0 while it is near the centre.
     */
    private static int sectorOf(int[] face, int[] oval) {
        double dx = centre(face, 0) - oval[0];
        double dy = centre(face, 1) - oval[1];
        if (Math.hypot(dx / oval[2], dy / oval[3]) < TURN_OFFSET) {
            return 0;
        }
        double degrees = (Math.toDegrees(Math.atan2(dy, dx)) + 360 + 180.0 / NUM_SECTORS) % 360;
        return 1 + (int) (degrees / (360.0 / NUM_SECTORS));
    }

    private static String sha256(byte[] bytes, int length) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(bytes, 0, length);
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One capture or liveness session: its config, its progress and what goes into its package.
     */
    private static final class Session {
        final int scenario;
        final int width;
        final int height;
        final int rotation;
        final int minBrightness;
        final double stillFraction;
        final long normalTimeoutMs;
        final long holdTimeoutMs;
        /** The initial and the target oval, each {centre x, centre y, axis x, axis y}. */
        final int[][] ovals = new int[2][];
        final String id;
        final Map<String, int[]> frames = new LinkedHashMap<>();
        final List<JSONObject> packageData = new ArrayList<>();
        long startTime;
        long holdStart;
        int stage;
        int held;
        int targetSector;
        int turnsDone;
        int[] lastFace;
        byte[] best;
        boolean bestFits;
        boolean over;

        Session(JSONObject config) {
            scenario = config.optInt("scenario");
            width = config.optInt("frameWidth");
            height = config.optInt("frameHeight");
            rotation = (config.optInt("rotationAngle") % 360 + 360) % 360;
            minBrightness = config.optInt("minBrightness", 50);
            stillFraction = config.optDouble("minHoldStillFraction", 0.05);
            normalTimeoutMs = config.optLong("normalTimeoutMs", 0);
            holdTimeoutMs = config.optLong("holdStillNormalTimeoutMs", 0);
            // Ovals are in the upright frame, centred; the target oval is larger in active liveness.
            int uprightWidth = rotation % 180 == 0 ? width : height;
            int uprightHeight = rotation % 180 == 0 ? height : width;
            double base = Math.min(uprightWidth, uprightHeight / 1.3);
            for (int i = 0; i < 2; i++) {
                int axisX = (int) Math.round(base * (i == 1 && scenario == ACTIVE_LIVENESS ? 0.4 : 0.3));
                ovals[i] = new int[] {uprightWidth / 2, uprightHeight / 2, axisX, (int) Math.round(axisX * 1.3)};
            }
            byte[] random = new byte[16];
            new SecureRandom().nextBytes(random);
            id = sha256(random, random.length);
        }

        /** The box {x, y, w, h} of the frame turned upright by the session's rotation (clockwise). */
        int[] upright(int[] box) {
            switch (rotation) {
                case 90:
                    return new int[] {height - box[1] - box[3], box[0], box[3], box[2]};
                case 180:
                    return new int[] {width - box[0] - box[2], height - box[1] - box[3], box[2], box[3]};
                case 270:
                    return new int[] {box[1], width - box[0] - box[2], box[3], box[2]};
                default:
                    return box;
            }
        }

        /** Adds a frame with a face to the package and keeps it as the portrait when it is the best yet. */
        void keep(byte[] frame, int[] luma, int[] face, boolean fits) {
            frames.put(sha256(frame, luma.length), face);
            if (fits || !bestFits) {
                best = frame.clone();
                bestFits = fits;
            }
        }

        /** The best frame, turned upright, as a base64 JPEG. */
        String portrait() {
            Bitmap bitmap = ImageUtils.toBitmap(best, width, height);
            if (rotation != 0) {
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            return Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP);
        }
    }
}
