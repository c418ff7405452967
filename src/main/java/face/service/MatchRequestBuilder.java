package face.service;

public final class MatchRequestBuilder {

    public HttpSender sender;

    public String baseUrl;

    public listeners.ActivityCallback callback;

    public MatchRequestBuilder(String str) {
        this.baseUrl = str;
    }
}
