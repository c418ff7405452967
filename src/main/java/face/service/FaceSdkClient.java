package face.service;

import java.lang.ref.WeakReference;

public final class FaceSdkClient extends FaceSdkService {

    public HttpSender sender;

    public final String baseUrl;

    public listeners.ActivityCallback callback;

    public FaceSdkClient(String str) {
        this.baseUrl = str;
        this.sender = new HttpSender();
    }

    @Override
    public final ResultFactory createDetectService() {
        SessionHolder sessionHolder = new SessionHolder(this.baseUrl);
        listeners.ActivityCallback activityCallback = this.callback;
        if (activityCallback != null) {
            sessionHolder.setConfig(activityCallback);
        }
        HttpSender requestSettings = this.sender;
        sessionHolder.setSender(requestSettings);
        return new DetectApiClient(sessionHolder, 0);
    }

    @Override
    public final FaceEngineFactory createLivenessService() {
        FaceItem faceItem = new FaceItem(this.baseUrl);
        listeners.ActivityCallback activityCallback = this.callback;
        if (activityCallback != null) {
            faceItem.faceImage = activityCallback;
        }
        HttpSender requestSettings = this.sender;
        faceItem.auxData = requestSettings;
        return new FaceEngine(faceItem, 0);
    }

    @Override
    public final MatchService createMatchService() {
        MatchRequestBuilder matchRequestBuilder = new MatchRequestBuilder(this.baseUrl);
        listeners.ActivityCallback activityCallback = this.callback;
        if (activityCallback != null) {
            matchRequestBuilder.callback = activityCallback;
        }
        HttpSender requestSettings = this.sender;
        matchRequestBuilder.sender = requestSettings;
        return new MatchApiClient(matchRequestBuilder, 0);
    }

    @Override
    public final Marker createSearchService() {
        ResponseHolder responseHolder = new ResponseHolder(this.baseUrl);
        listeners.ActivityCallback activityCallback = this.callback;
        if (activityCallback != null) {
            responseHolder.payload = activityCallback;
        }
        HttpSender requestSettings = this.sender;
        responseHolder.result = requestSettings;
        return new PersonRequest(responseHolder, 0);
    }

    public final void setResultListener(WeakReference reference) {
        livenessCallback = (LivenessApiCallback) reference.get();
    }

    public final void setCallbackRef(WeakReference reference) {
        if (reference != null) {
            callback = (listeners.ActivityCallback) reference.get();
        }
    }

    public final void clearCallbacks() {
        livenessCallback = null;
        verificationCallback = null;
    }
}
