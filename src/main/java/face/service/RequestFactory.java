package face.service;

public abstract class RequestFactory {
    /**
     * Creates a new {@link CoreSession}.
     *
     * @return created instance
     */
    public static CoreSession create() {
        // Each call builds a new session; no instance is cached or shared.
        return new CoreSession();
    }
}
