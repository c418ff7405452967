package face.service;

import listeners.ActivityCallback;

/**
 * Only the key is fixed. config and state stay null until their setters run.
 */
public final class SessionHolder {
    public final String key;
    public ActivityCallback config;
    public HttpSender state;

    public SessionHolder(String key) {
        this.key = key;
    }

    public static String getKey(SessionHolder holder) {
        return holder.key;
    }

    public static ActivityCallback getConfig(SessionHolder holder) {
        return holder.config;
    }

    public final void setConfig(ActivityCallback config) {
        this.config = config;
    }

    public static HttpSender getState(SessionHolder holder) {
        return holder.state;
    }

    public final void setSender(HttpSender state) {
        this.state = state;
    }
}
