package face.service;

import java.io.File;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import core.FaceSdk;
import util.FileUtils;
import util.ResultHolder;

public final class VideoUploader extends BaseRequest {

    public final listeners.ApiErrorListener completionListener;

    public VideoUploader(VideoUploadBuilder videoUploadBuilder) {
        super(videoUploadBuilder.baseUrl, videoUploadBuilder.callback, videoUploadBuilder.sender);
        this.completionListener = videoUploadBuilder.completionListener;
    }

    public VideoUploader(VideoUploadBuilder videoUploadBuilder, int i) {
        this(videoUploadBuilder);
    }

    @Override
    public final Exception parseError(JSONObject jSONObject) {
        return null;
    }

    @Override
    public final ServiceException parseBody(JSONObject jSONObject) {
        return null;
    }

    public final void uploadVideo(File file, int i, boolean z2, String str, String str2, int i2) {
        if (file.exists()) {
            String str3 = "unknown";
            if (i == 0) {
                str3 = "default";
            } else if (i == 1) {
                str3 = "aborted";
            } else if (i == 2) {
                str3 = "timeout";
            } else if (i == 3) {
                str3 = "inactive";
            }
            if (!z2) {
                str3 = "liveness_".concat(str3);
            }
            RequestInfo performRequest = performRequest("POST", str == null ? String.format("%s%s?tag=%s&id=%s&try_id=%s", new Object[]{this.baseUrl, "/api/liveness", str3, str2, Integer.valueOf(i2)}) : String.format("%s%s?transactionId=%s&tag=%s", new Object[]{this.baseUrl, "/api/v2/liveness/video", str, str3}), Collections.singletonMap("Content-Type", "video/mp4"), FileUtils.readBytes(file), true);
            ResultHolder resultHolder = FaceSdk.getInstance().logger;
            Object[] objArr = new Object[2];
            objArr[0] = performRequest.body;
            Throwable th = performRequest.error;
            objArr[1] = th != null ? th.getMessage() : "null";
            resultHolder.logDebug(String.format("Liveness video has been uploaded, response: %s | error: %s", objArr));
            file.delete();
            FaceSdk.getInstance().logger.logDebug(new StringBuilder("videoEncoderCompletion is null: ").append(completionListener == null).toString());
            if (completionListener != null && str != null) {
                FaceSdk.getInstance().logger.logDebug("send IVideoEncoderCompletion callback");
                int i3 = performRequest.statusCode;
                completionListener.onUploadComplete(str, 200 <= i3 && i3 < 300);
            }
        }
    }

    public final void uploadVideoAsync(File file, int i, boolean z2, String str, String str2, int i2) {
        FaceSdk.getInstance().logger.logDebug("Start uploading liveness video with flag state: " + i);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            uploadVideo(file, i, z2, str, str2, i2);
        });
        executor.shutdown();
    }
}
