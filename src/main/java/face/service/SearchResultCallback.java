/*
 * Receives the search status on the handler thread.
 */
package face.service;

public interface SearchResultCallback {
    void onResult(StatusMessage statusMessage);
}
