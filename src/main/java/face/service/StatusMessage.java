package face.service;

public final class StatusMessage {
    public String body;
    public String message;
    /**
     * A new message counts as a success by default.
     */
    public boolean success = true;
    /**
     * The body's bytes as they came, when the request kept them.
     */
    public byte[] bytes;

    public StatusMessage(String body, String message) {
        this.body = body;
        this.message = message;
    }

    /**
     * Only the message has a fallback. The body may still be null.
     */
    public final String getMessage() {
        return (message != null) ? message : "Something went wrong!";
    }
}
