/*
 * Server-backed service. Every factory method builds a settings object from one base URL, copies
 * in the activity callback when it is set, and always shares the same HttpSender. So detect,
 * liveness, match and search clients all send through one sender instance. The WeakReference
 * setters copy the referent once into a strong field. Whatever the reference held at that moment
 * stays set until it is overwritten.
 */
package face.service;

import java.lang.ref.WeakReference;

public final class FaceSdkClient extends FaceSdkService {

    /**
     * Created once in the constructor and passed to every client the factory methods build.
     */
    public HttpSender sender;

    public final String baseUrl;

    /**
     * Copied into each new client's settings only when non-null, so clients built before this is
     * set never see it.
     */
    public listeners.ActivityCallback callback;

    public FaceSdkClient(String str) {
        this.baseUrl = str;
        this.sender = new HttpSender();
    }

    @Override
    public final ResultFactory createDetectService() {
        DetectApiSettings settings = new DetectApiSettings(this.baseUrl);
        if (this.callback != null) {
            settings.setCallback(this.callback);
        }
        settings.setSender(this.sender);
        return new DetectApiClient(settings, 0);
    }

    @Override
    public final FaceEngineFactory createLivenessService() {
        FaceEngineSettings settings = new FaceEngineSettings(this.baseUrl);
        if (this.callback != null) {
            settings.callback = this.callback;
        }
        settings.sender = this.sender;
        return new FaceEngine(settings, 0);
    }

    @Override
    public final MatchService createMatchService() {
        MatchApiSettings settings = new MatchApiSettings(this.baseUrl);
        if (this.callback != null) {
            settings.callback = this.callback;
        }
        settings.sender = this.sender;
        return new MatchApiClient(settings, 0);
    }

    @Override
    public final Marker createSearchService() {
        PersonRequestSettings settings = new PersonRequestSettings(this.baseUrl);
        if (this.callback != null) {
            settings.callback = this.callback;
        }
        settings.sender = this.sender;
        return new PersonRequest(settings, 0);
    }

    /**
     * A reference whose referent is already cleared sets livenessCallback to null.
     */
    public final void setResultListener(WeakReference reference) {
        livenessCallback = (LivenessApiCallback) reference.get();
    }

    /**
     * A null reference leaves the current callback unchanged, but a cleared reference sets it to
     * null.
     */
    public final void setCallbackRef(WeakReference reference) {
        if (reference != null) {
            callback = (listeners.ActivityCallback) reference.get();
        }
    }

    /**
     * Leaves the activity callback field untouched; only the two result listeners are dropped.
     */
    public final void clearCallbacks() {
        livenessCallback = null;
        verificationCallback = null;
    }
}
