package face.service;

/**
 * Immutable body, error and status code of one request.
 */
public final class RequestInfo {
    public final String body;
    public final ServiceException error;
    public final int statusCode;
    /**
     * The body's bytes as they came, for a GET or DELETE; null otherwise.
     */
    public byte[] bytes;

    /**
     * The status code defaults to 0.
     */
    public RequestInfo(String body, ServiceException error) {
        this.body = body;
        this.error = error;
        statusCode = 0;
    }

    public RequestInfo(String body, ServiceException error, int statusCode) {
        this.body = body;
        this.error = error;
        this.statusCode = statusCode;
    }
}
