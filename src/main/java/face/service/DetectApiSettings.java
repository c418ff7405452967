/*
 * DetectApiClient's constructor reads baseUrl, callback and sender once, so both setters must run
 * before the client is built.
 */
package face.service;

import listeners.ActivityCallback;

/**
 * Only the base URL is fixed. callback and sender stay null until their setters run.
 */
public final class DetectApiSettings {
    public final String baseUrl;
    public ActivityCallback callback;
    public HttpSender sender;

    public DetectApiSettings(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void setCallback(ActivityCallback callback) {
        this.callback = callback;
    }

    public final void setSender(HttpSender sender) {
        this.sender = sender;
    }
}
