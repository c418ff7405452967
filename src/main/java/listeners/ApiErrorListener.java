/*
 * The transaction id shows which upload the boolean result belongs to.
 */
package listeners;

/**
 * Told when a recorded video has been uploaded, or its upload failed.
 */
public interface ApiErrorListener {
    void onUploadComplete(String transactionId, boolean success);
}
