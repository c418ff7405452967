package face.service;

public final class StatusMessage {
    public String title;
    public String message;
    /**
     * A new message is marked as shown by default.
     */
    public boolean shown = true;
    /**
     * The body's bytes as they came, when the request kept them.
     */
    public byte[] bytes;

    public StatusMessage(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * Only the message has a fallback. The title may still be null.
     */
    public final String getMessage() {
        return (message != null) ? message : "Something went wrong!";
    }
}
