/*
 * Runs each SDK operation off the calling thread and hands the result back on a looper thread.
 * Every public call asks the subclass factory for a fresh service and picks a Handler: the
 * caller's looper if it has one, otherwise the main looper. The call then submits one task to a
 * new single-thread executor and shuts it down. Shutdown still lets that queued task run. The
 * worker calls the service synchronously and posts the matching notify method to the Handler.
 * Search, match and detect return results to callbacks passed in per call. Liveness results
 * instead go to the livenessCallback and verificationCallback fields, which are read when the
 * result is delivered.
 */
package face.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import detection.DetectResult;
import match.MatchRequest;
import quality.ImageRequest;
import matching.MatchResponse;
import core.FaceSdk;

public abstract class FaceSdkService implements FaceSdkApi {
    /**
     * Receives prepare results; read on the handler thread at delivery, so it must be set before
     * the posted result runs.
     */
    public TransactionListener verificationCallback;
    public LivenessApiCallback livenessCallback;

    // region abstract
    public abstract Marker createSearchService();
    public abstract FaceEngineFactory createLivenessService();
    public abstract ResultFactory createDetectService();
    public abstract MatchService createMatchService();
    // endregion

    // region static
    public static void notifyDetect(DetectResultListener detectResultListener, DetectResult detectResult) {
        // Null listeners are skipped, so callers may pass no listener and the work still runs.
        if (detectResultListener != null) {
            detectResultListener.onEvent(detectResult);
        }
    }

    public static void notifyMatch(ResultCallback resultCallback, MatchResponse matchResponse) {
        if (resultCallback != null) {
            resultCallback.onResult(matchResponse);
        }
    }

    public static void notifySearch(SearchResultCallback searchResultCallback, StatusMessage statusMessage) {
        if (searchResultCallback != null) {
            searchResultCallback.onResult(statusMessage);
        }
    }

    /**
     * The marker must be a PersonRequest; any other Marker fails the cast on the worker thread and
     * no callback is posted.
     */
    public static void runSearch(Marker marker, ApiRequest apiRequest, Handler handler, SearchResultCallback searchResultCallback) {
        PersonRequest personRequest = (PersonRequest) marker;
        StatusMessage statusMessage;
        statusMessage = personRequest.execute(apiRequest);
        handler.post(() -> { notifySearch(searchResultCallback, statusMessage); });
    }

    public static void runMatch(MatchService matchService, MatchRequest matchRequest, MatchFacesConfiguration matchFacesConfiguration, Handler handler, ResultCallback resultCallback) {
        MatchResponse matchResponse = matchService.match(matchRequest, matchFacesConfiguration);
        handler.post(() -> { notifyMatch(resultCallback, matchResponse); });
    }

    public static void runDetect(ResultFactory resultFactory, ImageRequest imageRequest, Handler handler, DetectResultListener detectResultListener) {
        DetectResult detectResult = resultFactory.create(imageRequest);
        handler.post(() -> { notifyDetect(detectResultListener, detectResult); });
    }
    // endregion

    // region private
    private void runVerification(FaceEngineFactory faceEngineFactory, Context context, LivenessParams livenessParams, Handler handler) {
        // The session config is built on the worker thread, and only the delivery is posted back.
        TransactionResponse transactionResponse = faceEngineFactory.createSessionConfig(context, livenessParams);
        handler.post(() -> { notifyVerification(transactionResponse); });
    }

    /**
     * Unlike verification, a missing liveness callback is logged as a warning instead of being
     * dropped silently.
     */
    private void notifyLiveness(LivenessVerdict verdict) {
        LivenessApiCallback livenessApiCallback = this.livenessCallback;
        if(livenessApiCallback == null) {
            FaceSdk.getInstance().logger.logWarning("Cannot return livenessApiCallback to null");
        } else {
            livenessApiCallback.onComplete(verdict);
        }
    }

    private void notifyVerification(TransactionResponse transactionResponse) {
        TransactionListener listener = this.verificationCallback;
        if(listener == null) {
            return;
        }
        listener.onResult(transactionResponse);
    }

    /**
     * Runs on the worker thread. The bitmap is decoded only when imagePath is set, and the verdict
     * then gets a null image array. The response must be non-null, since its age is read directly.
     */
    private void runLiveness(LivenessInput livenessInput, FaceEngineFactory faceEngineFactory, Context context, Handler handler) {
        Bitmap bitmap = livenessInput.imagePath != null ? ImageDecoder.decodeBitmap(livenessInput.imagePath) : null;
        LivenessResponse livenessResponse = faceEngineFactory.createHandler(livenessInput);
        LivenessVerdict verdict = new LivenessVerdict(livenessInput, livenessResponse,
                bitmap != null ? new Bitmap[]{bitmap} : null, livenessResponse.getAge());
        handler.post(() -> { notifyLiveness(verdict); });
    }
    // endregion

    // region public
    @Override
    public void search(ApiRequest apiRequest, SearchResultCallback searchResultCallback) {
        // When the subclass offers no search service, the call ends here: nothing runs and the
        // callback is never invoked.
        Marker marker = createSearchService();
        if (marker == null) {
            return;
        }
        // Looper.myLooper() is null on plain background threads, so results then go to the main
        // thread instead.
        Looper myLooper = Looper.myLooper();
        Handler handler = new Handler(myLooper == null ? Looper.getMainLooper() : myLooper);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { runSearch(marker, apiRequest, handler, searchResultCallback); });
        executor.shutdown();
    }

    @Override
    public void match(MatchRequest matchRequest, MatchFacesConfiguration matchFacesConfiguration, ResultCallback resultCallback) {
        // A new match service is created per call; nothing is cached between calls.
        MatchService matchService = createMatchService();
        Looper myLooper = Looper.myLooper();
        Handler handler = new Handler(myLooper == null ? Looper.getMainLooper() : myLooper);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { runMatch(matchService, matchRequest, matchFacesConfiguration, handler, resultCallback); });
        executor.shutdown();
    }

    /**
     * Not part of FaceSdkApi, but follows the same worker-plus-handler pattern as match.
     */
    public void detect(ImageRequest imageRequest, DetectResultListener detectResultListener) {
        ResultFactory resultFactory = createDetectService();
        Looper myLooper = Looper.myLooper();
        Handler handler = new Handler(myLooper == null ? Looper.getMainLooper() : myLooper);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { runDetect(resultFactory, imageRequest, handler, detectResultListener); });
        executor.shutdown();
    }

    /**
     * Unlike the other calls, this always posts to the main looper, whatever thread calls it.
     */
    public void prepare(Context context, LivenessParams livenessParams) {
        FaceEngineFactory faceEngineFactory = createLivenessService();
        Handler handler = new Handler(Looper.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { runVerification(faceEngineFactory, context, livenessParams, handler); });
        executor.shutdown();
    }

    /**
     * The result reaches livenessCallback, not a per-call callback, so set that field before the
     * result is posted.
     */
    public void process(Context context, LivenessInput livenessInput) {
        FaceEngineFactory faceEngineFactory = createLivenessService();
        Looper myLooper = Looper.myLooper();
        Handler handler = new Handler(myLooper == null ? Looper.getMainLooper() : myLooper);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> { runLiveness(livenessInput, faceEngineFactory, context, handler); });
        executor.shutdown();
    }
    // endregion
}
