package face.service;

public interface LivenessApiCallback {
    void onComplete(LivenessResult2 livenessResult2);
}
