package face.service;

/**
 * A path always wins over data, whichever setter runs first. Setting a path also clears inMemory,
 * which build copies into shown.
 */
public final class RequestBuilder {
    public boolean inMemory = true;
    public String data;
    public String path;

    public RequestBuilder() {
    }
    public final RequestBuilder setPath(String str) {
        // A null path is ignored, and any earlier data is kept.
        if (str == null) {
            return this;
        }

        this.inMemory = false;
        this.path = str;
        this.data = null;
        return this;
    }

    public final StatusMessage build() {
        StatusMessage statusMessage = new StatusMessage(this.data, this.path);
        statusMessage.shown = this.inMemory;
        return statusMessage;
    }

    public final RequestBuilder setData(String str) {
        this.data = str;
        if (this.path != null) {
            this.data = null;
        }
        return this;
    }
}
