/*
 * Collects the base URL, callbacks and a new HttpSender for a VideoUploader. The uploader copies
 * these fields when built, so set them before build.
 */
package face.service;

public final class VideoUploadBuilder {

    public HttpSender sender;

    public String baseUrl;

    public listeners.ApiErrorListener completionListener;

    public listeners.ActivityCallback callback;

    public VideoUploadBuilder(String str) {
        this.baseUrl = str;
        // Each builder gets its own sender, not shared with FaceSdkClient.
        this.sender = new HttpSender();
    }

    public final void setClient(listeners.ActivityCallback activityCallback) {
        this.callback = activityCallback;
    }

    public final VideoUploader build() {
        // The int argument is ignored by the uploader constructor.
        return new VideoUploader(this, 0);
    }

    public final void setCompletionCallback(listeners.ApiErrorListener apiErrorListener) {
        this.completionListener = apiErrorListener;
    }
}
