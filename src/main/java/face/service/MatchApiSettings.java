/*
 * Plain holder; the constructor sets only baseUrl, and sender and callback stay null until
 * assigned.
 */
package face.service;

public final class MatchApiSettings {

    public HttpSender sender;

    public String baseUrl;

    public listeners.ActivityCallback callback;

    public MatchApiSettings(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
