/*
 * Drives one liveness session on the native core through ServiceLocator. startNewSession sends a
 * JSON config built from the token response and the SessionRequest, processFrame sends each camera
 * frame, and abortSession asks the core to stop. addDataToPackage and finalizePackage send extra
 * data and close the package. Each call is skipped when LicenseHelper reports the core missing,
 * and the result is then null. The three session calls pass their response to updateStatus, which
 * sets the finished and readyForFrames flags; the package calls do not touch these flags.
 */
package face.service;

import util.AppContextHolder;
import core.FaceSdk;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

public final class CoreSession implements LivenessMarker {
    /**
     * Set by updateStatus when the mapped code is 5; a null response leaves it as it was.
     */
    public boolean finished;
    /**
     * True when the mapped code is 1 or 3. startNewSession clears it after updateStatus, so only a
     * later frame response can make it true.
     */
    public boolean readyForFrames;
    /**
     * Set only through markAborted; nothing in this class resets it.
     */
    public boolean aborted;

    public DetectorResponse abortSession() {
        DetectorResponse result = null;
        FaceSdk.getInstance().logger.info("abort session");

        if (!LicenseHelper.isCoreMissing()) {
            // No frame is sent; the abort request travels in the params alone.
            String params = "{\"abortSession\": true}";
            FaceSdk.getInstance().logger.info(String.format("params: %s", params));

            long before = System.currentTimeMillis();
            result = ServiceLocator.getInstance().execute(null, FaceCommand.Process, null, params);
            long after = System.currentTimeMillis();

            FaceSdk.getInstance().logger.info(String.format("Core process time %s ms", after - before));
            // Logs at most the first 3000 characters of the response text, as the other calls here
            // do.
            FaceSdk.getInstance().logger.info(String.format("Result abort session: %s", result != null && result.toString().length() > 3000 ? result.toString().substring(0, 3000) : result));
        }

        // updateStatus ignores a null result, so with the core missing both flags stay as they
        // were.
        updateStatus(result);
        return result;
    }

    public DetectorResponse startNewSession(final TransactionResponse tokenResponse, final int mode, final SessionRequest request) {
        DetectorResponse result = null;
        if (!LicenseHelper.isCoreMissing()){
            //region fill request
            JSONObject requestParams = new JSONObject();
            try {
                // The raw token JSON is the base, so its own config and metadata objects are
                // extended, not replaced; if the token lacks them, new empty ones are added.
                if (tokenResponse != null)
                    requestParams = new JSONObject(tokenResponse.rawJson);
                JSONObject config = requestParams.optJSONObject("config");
                if (config == null) {
                    config = new JSONObject();
                    requestParams.put("config", config);
                }
                // mode is one-based; zero means no mode was given
                if (mode == 0)
                    throw new NullPointerException();
                // Converts the one-based mode to zero-based, so mode 1 becomes scenario 0. Mode 0
                // throws a NullPointerException, which the JSONException catch does not take, so
                // it leaves startNewSession.
                config.put("scenario", mode - 1);
                config.put("frameWidth", request.getFrameWidth());
                config.put("frameHeight", request.getFrameHeight());
                config.put("fov", request.getFov());
                config.put("focalLength", request.getFocalLength());
                // numChannels is always 3 and debugOutput always true, whatever the request holds.
                config.put("numChannels", 3);
                config.put("rotationAngle", request.getRotationAngle());
                config.put("debugOutput", true);
                // Optional settings are written only when non-null, so a value the token already
                // holds for such a key stays when the request leaves it out.
                if (request.getMinBrightness() != null)
                    config.put("minBrightness", request.getMinBrightness());
                if (request.getMinHoldStillFraction() != null)
                    config.put("minHoldStillFraction", request.getMinHoldStillFraction());
                if (request.getMessageQueueSize() != null)
                    config.put("messageQueueSize", request.getMessageQueueSize());
                // Both timeouts are scaled by 1000 into the Ms keys and truncated to int, so 2.5
                // becomes 2500.
                if (request.getHoldStillTimeout() != null)
                    config.put("holdStillNormalTimeoutMs", (int)(request.getHoldStillTimeout() * 1000));
                if (request.getSessionTimeout() != null)
                    config.put("normalTimeoutMs", (int)(request.getSessionTimeout() * 1000));
                if (request.getDetectOcclusion() != null)
                    config.put("detectOcclusion", request.getDetectOcclusion());
                JSONObject metadata = requestParams.optJSONObject("metadata");
                if (metadata == null) {
                    metadata = new JSONObject();
                    requestParams.put("metadata", metadata);
                }
                AppContextHolder.fill(request.getOsVersion(), request.getAppVersion(), metadata, FaceSdk.getInstance().getVersion(), request.isCacheUsed());
            } catch (JSONException e) {
                // A JSONException stops filling partway, but the partly filled params are still
                // sent.
                FaceSdk.getInstance().logger.error(e);
            }
            //endregion

            String paramsString = requestParams.toString();
            FaceSdk.getInstance().logger.info("Start new session with: " + paramsString);
            result = ServiceLocator.getInstance().execute(null, FaceCommand.StartNewSession, null, paramsString);
            FaceSdk.getInstance().logger.info("Start new session result: " + result);
        }
        updateStatus(result);
        // Cleared after updateStatus, so even a ready status from the start call does not admit
        // frames.
        readyForFrames = false;
        return result;
    }

    public DetectorResponse processFrame(final ByteBuffer frame, final String params) {
        // Takes the whole backing array, regardless of the buffer's position and limit; a buffer
        // without an accessible array throws here.
        byte[] frameBytes = frame.array();
        DetectorResponse result = null;

        if (!LicenseHelper.isCoreMissing()) {
            // Pad buffer to ensure length multiple of 4
            if (frameBytes != null && frameBytes.length % 4 != 0) {
                FaceSdk.getInstance().logger.info("Frame buffer length is not a multiple of 4");
                // Rounds up to the next multiple of 4, for example 10 bytes give 4 - 2 + 10 = 12.
                int alignedSize = 4 - (frameBytes.length % 4) + frameBytes.length;
                ByteBuffer buf = ByteBuffer.wrap(new byte[alignedSize]);
                // The wrapped buffer starts at position 0, so the frame lands at the front and the
                // added bytes stay zero.
                buf.put(frameBytes);
                frameBytes = buf.array();
            }

            FaceSdk.getInstance().logger.info(String.format("Frame params: %s", params));

            long before = System.currentTimeMillis();
            result = ServiceLocator.getInstance().execute(null, FaceCommand.Process, frameBytes, params);
            long after = System.currentTimeMillis();
            FaceSdk.getInstance().logger.info(String.format("Performance: Core process time %s ms", after - before));
            FaceSdk.getInstance().logger.info(String.format("Result: %s", result != null && result.toString().length() > 3000 ? result.toString().substring(0, 3000) : result));
        }

        updateStatus(result);
        return result;
    }

    public DetectorResponse addDataToPackage(byte[] video) {
        FaceSdk.getInstance().logger.info("core add data to package");
        DetectorResponse result = null;

        if (!LicenseHelper.isCoreMissing()) {
            JSONObject params = new JSONObject();
            try {
                params.put("dataName", "processingVideo");
                // A null video is reported as size 0 and still passed to the core.
                params.put("sizeBytes", video != null ? video.length : 0);
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.error(e);
            }

            long before = System.currentTimeMillis();
            result = ServiceLocator.getInstance().execute(null, FaceCommand.AddDataToPackage, video, params.toString());
            long after = System.currentTimeMillis();
            FaceSdk.getInstance().logger.info(String.format("Core process time %s ms", after - before));
            FaceSdk.getInstance().logger.info(String.format("Result add data to package: %s", result != null && result.toString().length() > 3000 ? result.toString().substring(0, 3000) : result));
        }

        // Unlike the session calls, this result does not go to updateStatus.
        return result;
    }

    public DetectorResponse finalizePackage() {
        FaceSdk.getInstance().logger.info("core finalize package");
        DetectorResponse result = null;
        if (!LicenseHelper.isCoreMissing()) {
            long before = System.currentTimeMillis();
            // Sends no data and no params, and leaves the session flags unchanged.
            result = ServiceLocator.getInstance().execute(null, FaceCommand.FinalizePackage, null, null);
            long after = System.currentTimeMillis();
            FaceSdk.getInstance().logger.info(String.format("Core process time %s ms", after - before));
            FaceSdk.getInstance().logger.info(String.format("Result finalize package: %s", result != null && result.toString().length() > 3000 ? result.toString().substring(0, 3000) : result));
        }
        return result;
    }

    public void updateStatus(DetectorResponse result) {
        if (result == null) return;

        // Both flags are recomputed together, so code 3 gives finished false and readyForFrames
        // true, and code 5 gives the reverse.
        int code = ResultStatusMapper.map(result.code);
        finished = code == 5;
        readyForFrames = code == 1 || code == 3;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isReadyForFrames() {
        return readyForFrames;
    }

    public boolean isAborted() {
        return aborted;
    }

    public void markAborted() {
        this.aborted = true;
    }
}
