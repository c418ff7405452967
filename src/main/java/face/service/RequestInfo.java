package face.service;

/**
 * Immutable tag, provider and priority.
 */
public final class RequestInfo {
    public final String tag;
    public final ServiceException provider;
    public final int priority;
    /**
     * The body's bytes as they came, for a GET or DELETE; null otherwise.
     */
    public byte[] bytes;

    /**
     * Priority defaults to 0.
     */
    public RequestInfo(String tag, ServiceException provider) {
        this.tag = tag;
        this.provider = provider;
        priority = 0;
    }

    public RequestInfo(String tag, ServiceException provider, int priority) {
        this.tag = tag;
        this.provider = provider;
        this.priority = priority;
    }
}
