/*
 * Collects a body or an error for one StatusMessage. success starts true and only setError turns
 * it false, with no setter to turn it back, so a builder that has seen an error always builds a
 * failed message.
 */
package face.service;

/**
 * An error always wins over a body, whichever setter runs first. Setting an error also clears
 * success, which build copies into the message.
 */
public final class StatusMessageBuilder {
    public boolean success = true;
    public String body;
    public String error;

    public StatusMessageBuilder() {
    }
    public final StatusMessageBuilder setError(String error) {
        // A null error is ignored, and any earlier body is kept.
        if (error == null) {
            return this;
        }

        this.success = false;
        this.error = error;
        this.body = null;
        return this;
    }

    public final StatusMessage build() {
        StatusMessage statusMessage = new StatusMessage(this.body, this.error);
        statusMessage.success = this.success;
        return statusMessage;
    }

    public final StatusMessageBuilder setBody(String body) {
        this.body = body;
        // setBody("x") after setError("e") leaves body null, in line with setError clearing the
        // body.
        if (this.error != null) {
            this.body = null;
        }
        return this;
    }
}
