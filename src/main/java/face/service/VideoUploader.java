/*
 * Uploads a recorded liveness video as an MP4 POST and then deletes the local file. The tag sent
 * comes from the recording state and liveness flag. The endpoint depends on whether a transaction
 * id is present. The async variant runs the upload on a one-off worker thread. A completion
 * listener learns whether a transaction upload got a 2xx status.
 */
package face.service;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import core.FaceSdk;
import util.FileUtils;

public final class VideoUploader extends BaseRequest {

    /**
     * Invoked from whatever thread runs uploadVideo, which is a worker thread for the async path.
     */
    public final listeners.ApiErrorListener completionListener;

    public VideoUploader(VideoUploadBuilder videoUploadBuilder) {
        super(videoUploadBuilder.baseUrl, videoUploadBuilder.callback, videoUploadBuilder.sender);
        this.completionListener = videoUploadBuilder.completionListener;
    }

    public VideoUploader(VideoUploadBuilder videoUploadBuilder, int i) {
        this(videoUploadBuilder);
    }

    /**
     * No body-level error checks, so only transport-level failures mark a reply as failed.
     */
    @Override
    public final Exception parseError(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final ServiceException parseBody(JSONObject jSONObject) {
        return null;
    }

    public final void uploadVideo(File file, int state, boolean recordLiveness, String transactionId, String sessionToken, int tryId) {
        // A missing file ends the call with no request, no deletion and no completion callback.
        if (file.exists()) {
            String tag = "unknown";
            // Only states 0 to 3 have names; any other value sends "unknown".
            if (state == 0) {
                tag = "default";
            } else if (state == 1) {
                tag = "aborted";
            } else if (state == 2) {
                tag = "timeout";
            } else if (state == 3) {
                tag = "inactive";
            }
            // The prefix is added when recordLiveness is false. For example, state 2 with false
            // gives "liveness_timeout", and with true just "timeout".
            if (!recordLiveness) {
                tag = "liveness_".concat(tag);
            }
            // Without a transaction id the session token goes in as id with the try number; with
            // one, the v2 endpoint takes only transactionId and tag. The whole file is read into
            // memory as the body.
            RequestInfo response = performRequest("POST", transactionId == null ? String.format("%s%s?tag=%s&id=%s&try_id=%s", this.baseUrl, "/api/liveness", tag, sessionToken, tryId) : String.format("%s%s?transactionId=%s&tag=%s", this.baseUrl, "/api/v2/liveness/video", transactionId, tag), Collections.singletonMap("Content-Type", "video/mp4"), FileUtils.readBytes(file), true);
            FaceSdk.getInstance().logger.logDebug(String.format("Liveness video has been uploaded, response: %s | error: %s", response.body, response.error != null ? response.error.getMessage() : "null"));
            // The file is deleted whatever the outcome, so a failed upload cannot be retried from
            // it.
            file.delete();
            FaceSdk.getInstance().logger.logDebug("videoEncoderCompletion is null: " + (completionListener == null));
            // Uploads without a transaction id never notify the listener.
            if (completionListener != null && transactionId != null) {
                FaceSdk.getInstance().logger.logDebug("send IVideoEncoderCompletion callback");
                int statusCode = response.statusCode;
                // Success means a status of 200 to 299; for example, 204 counts and 302 does not.
                completionListener.onUploadComplete(transactionId, 200 <= statusCode && statusCode < 300);
            }
        }
    }

    public final void uploadVideoAsync(File file, int state, boolean recordLiveness, String transactionId, String sessionToken, int tryId) {
        FaceSdk.getInstance().logger.logDebug("Start uploading liveness video with flag state: " + state);
        // A new executor per upload lets several uploads run at once; shutdown still lets the
        // submitted task finish.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            uploadVideo(file, state, recordLiveness, transactionId, sessionToken, tryId);
        });
        executor.shutdown();
    }
}
