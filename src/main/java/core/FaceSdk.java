/*
 * Serves as the app-facing entry point: a lazily created singleton that holds the service address,
 * callbacks and listeners, checks each request, and hands the work to native core calls, network
 * sessions or a camera screen. Initialization must succeed before face capture or liveness will
 * start, while matching, detection and the API client only need a service address, falling back to
 * the default one when none is set. Capture and liveness share one isCapturing flag so only one
 * camera flow runs at a time; it is raised when the screen starts and lowered by finishActivity or
 * by notifyCompletion in the base class.
 */
package core;

import android.content.Context;
import android.util.Patterns;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.facecapture.result.CoreInfo;
import app.facecapture.result.FaceResultBuilder;
import app.facecapture.result.LivenessResultBuilder;

import callbacks.DetectFacesCallback;
import callbacks.EncodeCallback;
import callbacks.FaceCaptureListener;
import callbacks.InitCallback;
import callbacks.LivenessCallback;
import callbacks.LivenessListener;
import callbacks.MatchFacesCallback;

import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.configuration.FaceCaptureConfiguration;
import com.ralnevio.facesdk.configuration.LivenessConfiguration;
import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;
import com.ralnevio.facesdk.exception.DetectFacesErrorException;
import com.ralnevio.facesdk.exception.FaceCaptureException;
import com.ralnevio.facesdk.exception.InitException;
import com.ralnevio.facesdk.exception.LivenessErrorException;
import com.ralnevio.facesdk.exception.MatchFacesException;
import com.ralnevio.facesdk.exception.UnderlineException;

import config.License;
import config.SettingsCache;

import quality.ImageRequest;

import enums.DetectErrorCode;
import enums.ErrorCode;
import enums.ExecutionMode;
import enums.InitErrorCode;
import enums.LivenessErrorCode2;
import enums.MatchErrorCode;

import face.service.CoreBridge;
import face.service.FaceCore;
import face.service.SessionFactory;

import java.lang.ref.WeakReference;

import listeners.ActivityCallback;
import listeners.ApiErrorListener;

import match.MatchRequest;

import matching.MatchResponseBuilder;

import detection.DetectResult;

import util.AppContextHolder;

public final class FaceSdk extends FaceSdkBase {
    /**
     * Weakly held ActivityCallback handed to every session this class creates; if the app drops
     * its own reference the session may find it cleared.
     */
    public WeakReference callbackRef;
    /**
     * One client reused by every getApi call, which only swaps its core session.
     */
    public final CoreBridge apiClient = new CoreBridge();
    /**
     * Set on the first getInstance call and kept from then on.
     */
    public static FaceSdk instance;

    public boolean isInitialized() {
        // True only after a successful init result and until a successful deinitialize.
        return this.initialized;
    }

    @Deprecated
    public String getVersion() {
        return "6.4.3456";
    }

    @Nullable
    public String getServiceUrl() {
        // Reports null both when no address is set and when the stored one equals the default
        // address, so callers cannot tell the two apart.
        return serviceUrl != null && serviceUrl.equals("https://faceapi.regulaforensics.com") ? null : serviceUrl;
    }

    @Nullable
    public CoreInfo getSessionInfo() {
        return sessionInfo;
    }

    public void setServiceUrl(@Nullable String serviceUrl) {
        // Only strings matching Android's web URL pattern are kept; anything else, null included,
        // resets to null so later calls fall back to the default address.
        if (serviceUrl != null && Patterns.WEB_URL.matcher(serviceUrl).matches()) {
            // Only one trailing slash is removed: a value ending in "//" keeps one slash.
            this.serviceUrl = serviceUrl.endsWith("/") ? serviceUrl.substring(0, serviceUrl.length() - 1) : serviceUrl;
        } else {
            this.serviceUrl = null;
        }
    }

    public void setCallback(@Nullable ApiErrorListener callback) {
        // Even a null listener is wrapped, so the field itself is never null after this call.
        this.callback = new WeakReference<>(callback);
    }

    public void setActivityCallback(ActivityCallback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        // Stored until notifyCompletion clears it after a liveness run.
        this.clickListener = clickListener;
    }

    @Deprecated
    public void initialize(@NonNull Context appContext, @NonNull InitCallback completion) {
        // Kept for older callers; behaves exactly like initialize2.
        initialize2(appContext, completion);
    }

    public void initialize2(@NonNull Context appContext, @NonNull InitCallback completion) {
        // No license object is passed on to the core.
        initializeInternal(appContext, null, completion);
    }

    public void initializeWithLicense(@NonNull Context appContext, @NonNull License license, @NonNull InitCallback completion) {
        // A missing license or one whose data is null fails at once with LICENSE_IS_NULL; without
        // a completion the call returns silently.
        if (license == null || license.getData() == null) {
            if (completion != null) {
                completion.onInitCompleted(false, new InitException(InitErrorCode.LICENSE_IS_NULL));
            }
            return;
        }

        initializeInternal(appContext, license, completion);
    }

    @Deprecated
    public boolean deinitializeLegacy() {
        return deinitialize();
    }

    public boolean deinitialize() {
        // Returns false without touching the core when nothing was initialized.
        if (!this.initialized)
            return false;

        boolean freed = FaceCore.free();

        // State is cleared only when the core reports it was freed; on failure the SDK still
        // counts as initialized and a later call can try again.
        if (freed) {
            this.initialized = false;
            this.sessionInfo = null;
        }

        return freed;
    }

    /**
     * File logging turns console output off again whenever a file log starts.
     */
    public void setConsoleLogging(boolean consoleLog) {
        getInstance().helper.consoleLogging = consoleLog;
    }

    public void setLogDirectory(String logDirectory) {
        // Used as given by startLogging; unlike the generated directory it is not created there,
        // and notifyCompletion clears it after each liveness run.
        this.logDirectory = logDirectory;
    }

    public void setFileLoggingEnabled(boolean isEnabled) {
        // Takes effect at the next startLogging, which checks this flag.
        getInstance().helper.fileLogging = isEnabled;
    }

    @NonNull
    public SettingsCache getCache() {
        // Created on first use and kept, so callers share one cache.
        if (cache == null)
            cache = new SettingsCache();
        return cache;
    }

    /**
     * Checks run in order: a null completion is only logged, since there is nothing to report to;
     * a null request and then a null context are reported through the completion as error
     * responses.
     */
    public void matchFaces(@NonNull final Context context, @NonNull final MatchRequest request, @NonNull final MatchFacesConfiguration configuration, @NonNull final MatchFacesCallback completion) {
        boolean isCompletionValid = true;
        boolean isRequestValid = true;
        if (completion == null) {
            FaceSdk.getInstance().helper.log("Completion is null");
            isCompletionValid = false;
        } else if (request == null) {
            completion.onMatchFacesResponse(new MatchResponseBuilder()
                    .withError(new MatchFacesException(MatchErrorCode.PROCESSING_FAILED, new UnderlineException("Input request cannot be null")))
                    .build());
            isRequestValid = false;
        }

        if (!isCompletionValid || !isRequestValid)
            return;

        if (context == null) {
            FaceSdk.getInstance().helper.log("Context is null");
            completion.onMatchFacesResponse(new MatchResponseBuilder()
                    .withError(new MatchFacesException(MatchErrorCode.CONTEXT_IS_NULL, new UnderlineException("Context cannot be null")))
                    .build());
            return;
        }

        // Stores the context for session code before the request goes out;
        // matchFacesWithoutContext skips this step.
        AppContextHolder.init(context);
        String url = serviceUrl != null ? serviceUrl : "https://faceapi.regulaforensics.com";
        // A fresh session is built per call from the current address, configuration and activity
        // callback, and its result is forwarded to the completion.
        SessionFactory.createSession(url, configuration, callbackRef).match(request, configuration, completion::onMatchFacesResponse);
    }

    @Deprecated
    public void matchFacesDefaultNoContext(@NonNull final MatchRequest request, @NonNull final MatchFacesCallback completion) {
        // Offline matching is chosen when the native core is loaded, online otherwise.
        final ExecutionMode mode = FaceCore.initialized ? ExecutionMode.OFFLINE : ExecutionMode.ONLINE;
        matchFacesWithoutContext(request, new MatchFacesConfiguration.MatchFacesBuilder().setMatchMode(mode).build(), completion);
    }

    /**
     * Repeats the same checks as matchFaces so failures carry the same error codes; matchFaces
     * then checks again.
     */
    public void matchFacesDefaultConfig(@NonNull final Context context, @NonNull final MatchRequest request, @NonNull final MatchFacesCallback completion) {
        boolean isCompletionValid = true;
        boolean isRequestValid = true;
        if (completion == null) {
            FaceSdk.getInstance().helper.log("Completion is null");
            isCompletionValid = false;
        } else if (request == null) {
            completion.onMatchFacesResponse(new MatchResponseBuilder()
                    .withError(new MatchFacesException(MatchErrorCode.PROCESSING_FAILED, new UnderlineException("Input request cannot be null")))
                    .build());
            isRequestValid = false;
        }

        if (!isCompletionValid || !isRequestValid)
            return;

        if (context == null) {
            FaceSdk.getInstance().helper.log("Context is null");
            completion.onMatchFacesResponse(new MatchResponseBuilder()
                    .withError(new MatchFacesException(MatchErrorCode.CONTEXT_IS_NULL, new UnderlineException("Context cannot be null")))
                    .build());
            return;
        }

        AppContextHolder.init(context);
        // Mode follows the same rule as matchFacesDefaultNoContext before delegating to the full
        // overload.
        final ExecutionMode mode = FaceCore.initialized ? ExecutionMode.OFFLINE : ExecutionMode.ONLINE;
        matchFaces(context, request, new MatchFacesConfiguration.MatchFacesBuilder().setMatchMode(mode).build(), completion);
    }

    @Deprecated
    public void matchFacesWithoutContext(@NonNull final MatchRequest request, @NonNull final MatchFacesConfiguration configuration, @NonNull final MatchFacesCallback completion) {
        boolean isCompletionValid = true;
        boolean isRequestValid = true;
        if (completion == null) {
            FaceSdk.getInstance().helper.log("Completion is null");
            isCompletionValid = false;
        } else if (request == null) {
            completion.onMatchFacesResponse(new MatchResponseBuilder()
                    .withError(new MatchFacesException(MatchErrorCode.PROCESSING_FAILED, new UnderlineException("Input request cannot be null")))
                    .build());
            isRequestValid = false;
        }

        if (!isCompletionValid || !isRequestValid)
            return;

        String url = serviceUrl != null ? serviceUrl : "https://faceapi.regulaforensics.com";
        // Same session path as matchFaces, minus the context check and AppContextHolder setup.
        SessionFactory.createSession(url, configuration, callbackRef).match(request, configuration, completion::onMatchFacesResponse);
    }

    public void startFaceCapture(@NonNull final Context context, @NonNull final EncodeCallback completion) {
        startFaceCapture(context, completion, null);
    }

    /**
     * Builds a configuration with the builder's defaults (setTimeout(-1) repeats the default), then
     * delegates.
     */
    public void startFaceCapture(@NonNull final Context context, @NonNull final EncodeCallback completion, @Nullable FaceCaptureListener listener) {
        final FaceCaptureConfiguration config = new FaceCaptureConfiguration.FaceCaptureBuilder()
                .setTimeout(-1).build();
        startFaceCapture(context, config, completion, listener);
    }

    public void startFaceCapture(@NonNull final Context context, @NonNull final FaceCaptureConfiguration faceConfiguration, @NonNull final EncodeCallback completion) {
        startFaceCapture(context, faceConfiguration, completion, null);
    }

    /**
     * Checks, in order: null completion (logged only), null context, core not initialized, and a
     * capture or liveness already running; each of the last three is reported as a
     * FaceCaptureException result.
     */
    public void startFaceCapture(@NonNull final Context context, @NonNull final FaceCaptureConfiguration faceConfiguration, @NonNull final EncodeCallback completion, @Nullable FaceCaptureListener listener) {
        boolean isCompletionValid = true;
        boolean isNotInProgress = true;
        if (completion == null) {
            FaceSdk.getInstance().helper.log("Completion is null");
            isCompletionValid = false;
        } else if (context == null) {
            FaceSdk.getInstance().helper.log("Context is null");
            completion.onFaceCaptured(new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.CONTEXT_IS_NULL)).build());
            isNotInProgress = false;
        } else if (!this.initialized) {
            FaceSdk.getInstance().helper.log("FaceSDK core is not initialized");
            completion.onFaceCaptured(new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.NOT_INITIALIZED)).build());
            isNotInProgress = false;
        } else if (this.isCapturing) {
            FaceSdk.getInstance().helper.log("Is detecting face already");
            completion.onFaceCaptured(new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.IN_PROGRESS_ALREADY)).build());
            isNotInProgress = false;
        }

        if (!isCompletionValid || !isNotInProgress)
            return;

        // Stored on the singleton before the screen starts; finishFaceCapture clears them.
        this.captureCallback = completion;
        this.captureListener = listener;
        // Goes through the permission screen with FaceCaptureActivity passed as the target class;
        // isCapturing is raised there.
        this.startCameraActivity(context, faceConfiguration, FaceCaptureActivity.class);
    }

    public void startLiveness(@NonNull final Context context, @NonNull final LivenessCallback completion) {
        startLiveness(context, completion, null);
    }

    public void startLiveness(@NonNull final Context context, @NonNull final LivenessCallback completion, @Nullable LivenessListener listener) {
        // Uses the builder's default liveness configuration.
        final LivenessConfiguration configuration = new LivenessConfiguration.LivenessBuilder().build();
        startLiveness(context, configuration, completion, listener);
    }

    public void startLiveness(@NonNull final Context context, @NonNull final LivenessConfiguration livenessConfiguration, @NonNull final LivenessCallback completion) {
        startLiveness(context, livenessConfiguration, completion, null);
    }

    /**
     * Same checks and order as the capture overload, reported as LivenessErrorException results;
     * the shared isCapturing flag blocks a liveness run during a face capture and the reverse.
     */
    public void startLiveness(@NonNull final Context context, @NonNull final LivenessConfiguration livenessConfiguration, @NonNull final LivenessCallback completion, @Nullable LivenessListener listener) {
        boolean isCompletionValid = true;
        boolean isNotInProgress = true;
        if (completion == null) {
            FaceSdk.getInstance().helper.log("Completion is null");
            isCompletionValid = false;
        } else if (context == null) {
            FaceSdk.getInstance().helper.log("Context is null");
            completion.onLivenessResponse(new LivenessResultBuilder().withError(new LivenessErrorException(LivenessErrorCode2.CONTEXT_IS_NULL)).build());
            isNotInProgress = false;
        } else if (!this.initialized) {
            FaceSdk.getInstance().helper.log("FaceSDK core is not initialized");
            completion.onLivenessResponse(new LivenessResultBuilder().withError(new LivenessErrorException(LivenessErrorCode2.NOT_INITIALIZED)).build());
            isNotInProgress = false;
        } else if (this.isCapturing) {
            FaceSdk.getInstance().helper.log("Is detecting face already");
            completion.onLivenessResponse(new LivenessResultBuilder().withError(new LivenessErrorException(LivenessErrorCode2.IN_PROGRESS_ALREADY)).build());
            isNotInProgress = false;
        }

        if (!isCompletionValid || !isNotInProgress)
            return;

        // notifyCompletion hands the result to this callback and then clears it.
        this.livenessCallback = completion;
        this.livenessListener = listener;
        this.startCameraActivity(context, livenessConfiguration, LivenessCaptureActivity.class);
    }

    /**
     * Unlike capture and liveness, detection does not require initialization; it only validates
     * the request and sends it to a core session built from the current address.
     */
    public void detectFaces(@NonNull ImageRequest request, @NonNull DetectFacesCallback completion) {
        boolean isCompletionValid = true;
        boolean isRequestValid = true;
        if (completion == null) {
            FaceSdk.getInstance().helper.log("Completion is null");
            isCompletionValid = false;

        } else if (request == null) {
            completion.onDetectFacesResponse(new DetectResult.DetectFacesResultBuilder()
                    .withError(new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, "Input request cannot be null"))
                    .build()
            );
            isRequestValid = false;
        } else if (request.getImage() == null) {
            completion.onDetectFacesResponse(new DetectResult.DetectFacesResultBuilder()
                    .withError(new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, "Image cannot be null"))
                    .build()
            );
            isRequestValid = false;
        } else if (request.getAssessment() == null && request.getType() == null) {
            completion.onDetectFacesResponse(new DetectResult.DetectFacesResultBuilder()
                    .withError(new DetectFacesErrorException(DetectErrorCode.REQUEST_FAILED, "Configuration and scenario cannot be null both"))
                    .build()
            );
            isRequestValid = false;
        }
        if (!isCompletionValid || !isRequestValid) return;

        String url = serviceUrl != null ? serviceUrl : "https://faceapi.regulaforensics.com";
        // Each call builds its own core session.
        SessionFactory.createCoreSession(url, callbackRef, null).detect(request, completion::onDetectFacesResponse);
    }

    public void finishFaceCapture(@NonNull Context context) {
        // finishActivity lowers isCapturing and broadcasts the close; the capture callback and
        // listener are then dropped, so they are no longer reachable through the singleton.
        this.finishActivity(context);
        this.captureCallback = null;
        this.captureListener = null;
    }

    public void finishLiveness(@NonNull Context context) {
        this.finishActivity(context);
        this.livenessCallback = null;
        this.livenessListener = null;
        // Also clears captureListener, matching what notifyCompletion clears after a liveness run.
        this.captureListener = null;
    }

    @NonNull
    public FaceApi getApi() {
        // Each call swaps a new core session built from the current address into the shared
        // client, so references returned earlier also switch to it.
        String url = serviceUrl != null ? serviceUrl : "https://faceapi.regulaforensics.com";
        apiClient.setCore(SessionFactory.createCoreSession(url, callbackRef, null));
        return apiClient;
    }

    @NonNull
    public static FaceSdk getInstance() {
        // Lazily created on first call with no locking.
        if (instance == null) {
            instance = new FaceSdk();
        }
        return instance;
    }

}
