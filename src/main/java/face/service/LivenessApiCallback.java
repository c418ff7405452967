/*
 * Receives the liveness verdict produced by process.
 */
package face.service;

public interface LivenessApiCallback {
    void onComplete(LivenessVerdict verdict);
}
