/*
 * Runs a face liveness capture screen: an onboarding panel starts the flow, a session transaction
 * is prepared or restored, the inherited face detector captures frames, and the verdict or an
 * error goes to FaceSdk before the screen finishes. From the start button, onStartClicked reuses a
 * saved transaction or calls prepareSession, and onSessionStarted stores each new transaction and
 * starts detection; while the screen is not resumed, the start waits in startPending until
 * onStateChanged. Detector callbacks upload frames and lead to onFaceDetectionComplete, which
 * sends the input for processing; handleLivenessResult then finishes with the result or shows a
 * retry screen while canRetry allows. Cancel, back, pause and timeout build an error result on a
 * worker thread in runAsync and hand it back on the main thread. Accelerometer and magnetic
 * readings are kept current so the device orientation can be reported as JSON.
 */
package com.ralnevio.facesdk;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import app.facecapture.result.LivenessResult;
import app.facecapture.result.LivenessResultBuilder;

import app.image.ImageRequest;

import androidx.lifecycle.Observer;

import com.ralnevio.facesdk.configuration.LivenessConfiguration;
import com.ralnevio.facesdk.exception.LivenessErrorException;

import core.FaceSdk;

import face.service.FaceCaptureListener;
import face.service.FaceSdkClient;
import face.service.FaceStateListener;
import face.service.FeatureFlag;
import face.service.LivenessApiCallback;
import face.service.LivenessInput;
import face.service.LivenessParams;
import face.service.LivenessVerdict;
import face.service.ProcessingStage;
import face.service.SessionFactory;
import face.service.TransactionListener;
import face.service.TransactionResponse;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import liveness.ui.BaseUiFragment;
import liveness.ui.LivenessUiListener;
import liveness.ui.ProcessingScreenFragment;

import model.CameraError;
import keys.ComponentKey;
import keys.ElementKey;
import keys.ThemeKey;
import enums.LivenessErrorCode2;
import enums.LivenessStatus;
import model.LivenessCheck;
import model.LivenessType;
import model.PreviewFrame;
import model.UploadMode;

import callbacks.LivenessListener;

import org.json.JSONException;
import org.json.JSONObject;

import styling.ColorTheme;

import util.AppContextHolder;
import util.FileUtils;
import util.ImageUtils;

import video.VideoEncoder;

/**
 * Acts as its own sensor listener for orientation readings and as the UI and face-state listener
 * for the capture flow; createFaceCallback also returns this instance.
 */
public final class LivenessCaptureActivity extends BaseCaptureActivity implements SensorEventListener, LivenessUiListener, FaceStateListener {
    /**
     * Session client created in onCreate; it prepares transactions and processes the final input,
     * and its callbacks are cleared in onDestroy.
     */
    public FaceSdkClient session;

    /**
     * Latest result: set by a camera error, by handleLivenessResult, or by prepareResult on the
     * main thread, and reset to null by setUpDefaults at each session start. The cancel paths send
     * it as is when present instead of building a new one.
     */
    public LivenessResult lastResult;
    /**
     * Frame handed over by onProcessingStateChanged; prepareResult turns it into the result image,
     * and setUpDefaults clears it.
     */
    public byte[] imageBytes;

    public SensorManager sensorManager;
    /**
     * Last raw sensor readings, three values each, overwritten in place by onSensorChanged.
     */
    public final float[] accelerometerValues = new float[3];
    public final float[] magneticValues = new float[3];
    /**
     * Yaw, pitch and roll in radians as filled by SensorManager.getOrientation;
     * getDeviceOrientationJson converts them to degrees.
     */
    public final float[] orientationAngles = new float[3];

    /**
     * Set true by onStateChanged and false by onPause; a session start is only run at once while
     * this is true.
     */
    public boolean resumed;
    /**
     * Records that a start arrived while not resumed, so onStateChanged runs it later.
     */
    public boolean startPending;
    /**
     * Transaction from the last successful start; onSaveInstanceState saves its raw JSON and
     * onCreate parses it back, so a recreated screen can reuse it.
     */
    public TransactionResponse startModel;

    /**
     * Fragment placed in the fragment container: an instance of the configured verifier class, or
     * a ProcessingScreenFragment when none could be built.
     */
    public BaseUiFragment livenessFragment;

    /**
     * The liveness configuration the screen was started with, or the default one when it was
     * started without.
     */
    public LivenessConfiguration getConfiguration() {
        // When configuration is null, each call builds a new default configuration through
        // LivenessBuilder.
        return configuration != null ? (LivenessConfiguration) configuration : new LivenessConfiguration.LivenessBuilder().build();
    }

    @Override
    public FaceCaptureListener createFaceCallback() {
        return this;
    }

    @Override
    public boolean startNewSession() {
        throw new NullPointerException();
    }

    @Override
    public Integer getMinBrightness() {
        // These tuning getters return null here, so no value is supplied for brightness,
        // hold-still fraction, queue size or timeout.
        return null;
    }

    @Override
    public Float getMinHoldStillFraction() {
        return null;
    }

    @Override
    public Integer getMessageQueueSize() {
        return null;
    }

    @Override
    public Float getHoldStillTimeout() {
        return null;
    }

    @Override
    public String getDeviceOrientationJson() {
        if (orientationAngles == null) {
            return null;
        }
        final JSONObject object = new JSONObject();
        try {
            // Angles come from getOrientation in radians; pitch is reported with its sign
            // inverted. Example: a stored pitch of 0.5 rad is reported as about -28.65.
            object.put("yaw", Math.toDegrees(orientationAngles[0]));
            object.put("pitch", -Math.toDegrees(orientationAngles[1]));
            object.put("roll", Math.toDegrees(orientationAngles[2]));
            return object.toString();
        } catch (JSONException error) {
            // On a JSON error the error is logged and null is returned.
            FaceSdk.getInstance().logger.error(error);
        }
        return null;
    }

    @Override
    public int getDetectionMode() {
        // PASSIVE maps to detection mode 3; every other liveness type maps to 1.
        return getConfiguration().getLivenessType() == LivenessType.PASSIVE ? 3 : 1;
    }

    @Override
    public boolean isCacheUsed() {
        return getConfiguration().isPassiveEnabled();
    }

    @Override
    public boolean isFrontCameraFlipped() {
        return true;
    }

    @Override
    public void onStateChanged(boolean created) {
        super.onStateChanged(created);
        resumed = true;
        // A deferred start runs only when one was recorded while paused and the detector still
        // holds a start model; the flag is cleared after the start.
        if (startPending && faceDetector.getStartModel() != null) {
            startSession();
            startPending = false;
        }
    }

    @Override
    public void onCaptureError(CameraError error) {
        final LivenessErrorCode2 errorCode;
        // Only CAMERA_NOT_AVAILABLE keeps its own code; every other camera error is reported as a
        // missing permission.
        if (error == CameraError.CAMERA_NOT_AVAILABLE) {
            errorCode = LivenessErrorCode2.CAMERA_NOT_AVAILABLE;
        } else {
            errorCode = LivenessErrorCode2.CAMERA_NO_PERMISSION;
        }
        // The error result is stored, the UI stopped, the SDK notified and the screen finished, in
        // that order.
        lastResult = new LivenessResultBuilder().withError(new LivenessErrorException(errorCode)).build();
        stopUi();
        FaceSdk.getInstance().notifyCompletion(lastResult);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the session callbacks so no result arrives after destroy, and drops this
        // screen's transaction flags; a session started by a later screen keeps its own.
        if (session != null) {
            session.clearCallbacks();
        }
        if (faceDetector != null) {
            FeatureFlag.unregister(getVideoKey());
        }
    }

    @Override
    public void stopUi() {
        super.stopUi();
        if (livenessFragment != null) {
            // After the base UI stop, the fragment's theme registration is removed as well.
            livenessFragment.unregisterTheme();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // The intent's "serviceUrl" extra, when present, replaces the SDK value. Without either the
        // default below is used.
        String serviceUrl = FaceSdk.getInstance().serviceUrl;
        if (intent != null) {
            if (intent.hasExtra("serviceUrl")) serviceUrl = intent.getStringExtra("serviceUrl");
            // Both extras default to true when absent; if either is false, onCreate returns after
            // the base setup, so no session, sensors, fragment or onboarding are set up.
            final boolean permissionGranted = intent.getBooleanExtra("PermissionGranted", true);
            final boolean anyCameraAvailable = intent.getBooleanExtra("AnyCameraAvailable", true);
            if (!permissionGranted || !anyCameraAvailable) {
                return;
            }
        }
        if (serviceUrl == null) {
            serviceUrl = "https://faceapi.example";
        }

        if (savedInstanceState != null) {
            // Reads back the transaction saved by onSaveInstanceState; a missing or empty string
            // leaves startModel null.
            final String modelString = savedInstanceState.getString("liveness_Start_Model");
            if (modelString != null && !modelString.isEmpty()) {
                startModel = TransactionResponse.parse(modelString);
            }
        }

        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        // Start responses from the session are routed to onSessionStarted.
        session = SessionFactory.createCoreSession(serviceUrl, FaceSdk.getInstance().callbackRef, new WeakReference<TransactionListener>(this::onSessionStarted));
        // Preview size asked of the camera fragment: 1280 by 960, a 4:3 ratio.
        cameraFragment.setPreviewSize(1280, 960);

        // Runs before setupOnboarding, which can reach prepareSession at once through
        // performClick, and prepareSession reads the display size from AppContextHolder.
        AppContextHolder.init(getApplicationContext());

        setupOnboarding();

        if (getConfiguration().getVerifierClass() != null) {
            try {
                // A configured verifier class is built through its public no-argument constructor;
                // reflection failures are logged and fall through to the default fragment below.
                livenessFragment = (BaseUiFragment) getConfiguration().getVerifierClass().getConstructor().newInstance();
            } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                FaceSdk.getInstance().logger.error(e);
            }
        }
        if (livenessFragment == null) {
            livenessFragment = new ProcessingScreenFragment();
        }

        getSupportFragmentManager().beginTransaction()
                .replace(ResourceIds.ViewIds.fragmentContainer, livenessFragment)
                .commitAllowingStateLoss();

        ui.faceArea.lockLightState();
    }

    public void setupOnboarding() {
        // With ONBOARDING_STEP among the checks, the start button is clicked in code at the end,
        // so the flow starts without a tap.
        final boolean onboarding = Arrays.asList(getConfiguration().getLivenessChecks()).contains(LivenessCheck.ONBOARDING_STEP);

        SharedPreferences settings = getSharedPreferences("FaceSDK", MODE_PRIVATE);
        // Writes go_button_state as true in the private FaceSDK preferences only when it is not
        // already true.
        if (!settings.getBoolean("go_button_state", false))
            settings.edit().putBoolean("go_button_state", true).apply();

        // One observer instance is kept so both buttons can remove the same one; it is registered
        // with this activity as lifecycle owner.
        final Observer<ColorTheme> callback = this::applyOnboardingTheme;
        FaceSdk.getInstance().getCache().getThemeData().observe(this, callback);

        ui.bottomBinding.getRootLayout().setVisibility(View.VISIBLE);
        // The panel gets a no-op click listener, so taps on it are consumed there.
        ui.bottomBinding.getRootLayout().setOnClickListener(LivenessCaptureActivity::onIgnoredClick);

        ui.bottomBinding.closeButton.setOnClickListener(view -> onCloseClicked(callback, view));
        ui.bottomBinding.confirmButton.setOnClickListener(view -> onStartClicked(callback, view));

        if (onboarding) {
            // performClick runs onStartClicked synchronously, still inside onCreate.
            ui.bottomBinding.confirmButton.performClick();
        }
    }

    private void onCloseClicked(Observer<ColorTheme> callback, View view) {
        // Theme updates stop before the close flow runs.
        FaceSdk.getInstance().getCache().getThemeData().removeObserver(callback);
        onCloseClicked();
    }

    public void onStartClicked(Observer<ColorTheme> callback, View view) {
        // Reports START to the listener with whatever lastResult holds at this point.
        notifyClient(PreviewFrame.START, lastResult);
        ui.bottomBinding.getRootLayout().setVisibility(View.INVISIBLE);
        FaceSdk.getInstance().getCache().getThemeData().removeObserver(callback);
        // A restored transaction with an id is handed to the detector and started now or deferred
        // until resumed; without one, prepareSession asks the session for a new transaction.
        if (startModel != null && startModel.transactionId != null) {
            faceDetector.setStartModel(startModel);
            if (resumed) {
                startSession();
            } else {
                startPending = true;
            }
        } else {
            // prepare session on the fly
            prepareSession();
        }
    }

    private void applyOnboardingTheme(ColorTheme theme) {
        // Applies the theme's onboarding colours, images and text styles; it runs for each theme
        // value observed until one of the buttons removes the observer.
        ui.bottomBinding.getRootLayout().setBackgroundColor(theme.getColor(ThemeKey.ONBOARDING_SCREEN_BACKGROUND, getResources()));
        theme.setButtonImage(ui.bottomBinding.closeButton, getResources(), ElementKey.ONBOARDING_SCREEN_CLOSE_BUTTON);

        theme.setButtonBackground(ui.bottomBinding.confirmButton, getResources(), ThemeKey.ONBOARDING_SCREEN_START_BUTTON_BACKGROUND);
        ui.bottomBinding.confirmButton.setTextColor(theme.getColor(ThemeKey.ONBOARDING_SCREEN_START_BUTTON_TITLE, getResources()));
        theme.applyButtonTextStyle(ComponentKey.ONBOARDING_SCREEN_START_BUTTON, this, ui.bottomBinding.confirmButton);

        theme.applyTextStyle(ComponentKey.ONBOARDING_SCREEN_TITLE_LABEL, this, ui.bottomBinding.titleText);
        theme.applyTextStyle(ComponentKey.ONBOARDING_SCREEN_SUBTITLE_LABEL, this, ui.bottomBinding.hintText);
        // The three message labels share one text style and, below, one colour.
        theme.applyTextStyle(ComponentKey.ONBOARDING_SCREEN_MESSAGE_LABELS, this, ui.bottomBinding.statusText);
        theme.applyTextStyle(ComponentKey.ONBOARDING_SCREEN_MESSAGE_LABELS, this, ui.bottomBinding.messageText);
        theme.applyTextStyle(ComponentKey.ONBOARDING_SCREEN_MESSAGE_LABELS, this, ui.bottomBinding.instructionText);

        ui.bottomBinding.titleText.setTextColor(theme.getColor(ThemeKey.ONBOARDING_SCREEN_TITLE_LABEL_TEXT, getResources()));
        final int subtitleTextColor = theme.getColor(ThemeKey.ONBOARDING_SCREEN_SUBTITLE_LABEL_TEXT, getResources());
        ui.bottomBinding.hintText.setTextColor(subtitleTextColor);
        final int messageTextColor = theme.getColor(ThemeKey.ONBOARDING_SCREEN_MESSAGE_LABELS_TEXT, getResources());
        ui.bottomBinding.statusText.setTextColor(messageTextColor);
        ui.bottomBinding.messageText.setTextColor(messageTextColor);
        ui.bottomBinding.instructionText.setTextColor(messageTextColor);

        theme.setImage(ui.bottomBinding.logoImage, getResources(), ElementKey.ONBOARDING_SCREEN_ILLUMINATION);
        theme.setImage(ui.bottomBinding.guideImage, getResources(), ElementKey.ONBOARDING_SCREEN_ACCESSORIES);
        theme.setImage(ui.bottomBinding.faceImage, getResources(), ElementKey.ONBOARDING_SCREEN_CAMERA_LEVEL);
    }

    @Override
    public void onCloseClicked() {
        FaceSdk.getInstance().logger.info("Click on close button in liveness activity");
        // cancelProcess runs first so the cancel result is sent, then the base close handling.
        cancelProcess();
        super.onCloseClicked();
    }

    /**
     * Same steps as onCloseClicked with its own log line; it calls the base close directly.
     */
    public void onCancelClicked() {
        FaceSdk.getInstance().logger.info("Click on cancel button in liveness activity");
        cancelProcess();
        super.onCloseClicked();
    }

    @Override
    public void onBackPressed() {
        // The base back handling runs first, then the cancel result is sent and the UI stopped.
        super.onBackPressed();
        cancelByBackButton();
        stopUi();
    }

    public void cancelByBackButton() {
        FaceSdk.getInstance().logger.info("Cancel process by back button");
        // Hiding and disabling the transaction makes handleLivenessResult drop any verdict that
        // arrives later for it.
        FeatureFlag.setVisible(getVideoKey(), false);
        FeatureFlag.setEnabled(getVideoKey(), false);
        // An existing result goes straight to the SDK; otherwise a CANCELLED result is built on a
        // worker thread and notifyResult sends it. Both paths call notifyCompletion directly
        // rather than notifyResults.
        if (lastResult != null) {
            FaceSdk.getInstance().notifyCompletion(lastResult);
        } else {
            runAsync(LivenessErrorCode2.CANCELLED, this::notifyResult);
        }
    }

    /**
     * Target for the onboarding panel's click listener; it does nothing.
     */
    public static void onIgnoredClick(View view) {
    }

    private void onSessionStarted(TransactionResponse startModel) {
        // A start response carrying an error ends the flow through notifyResults; nothing is
        // registered and no detection starts.
        if (startModel.error != null) {
            notifyResults(new LivenessResultBuilder().withError(startModel.error).build());
            return;
        }
        // The transaction id is registered for the flags and used to start logging before the
        // detector receives the model.
        FeatureFlag.register(startModel.transactionId);
        this.startModel = startModel;
        faceDetector.setStartModel(startModel);
        FaceSdk.getInstance().startLogging(startModel.transactionId);
        // Same rule as in onStartClicked: start now if resumed, otherwise leave it to
        // onStateChanged.
        if (resumed) {
            startSession();
        } else {
            startPending = true;
        }
    }

    public void startSession() {
        // Defaults are reset before the base start, so each attempt begins with no result and no
        // captured image.
        setUpDefaults();
        // On success, completed is cleared, the transaction made visible and the start message
        // shown; on failure, a SESSION_START_FAILED result is sent and the screen finished.
        if (super.startNewSession()) {
            completed = false;
            FeatureFlag.setVisible(getVideoKey(), true);
            overlayFragment.setMessage(FaceSdk.getInstance().getLocalizedString(getApplicationContext(),
                    resourceNameResolver, ResourceIds.StringIds.captureStartMessage));
        } else {
            final LivenessResult error = new LivenessResultBuilder()
                    .withError(new LivenessErrorException(LivenessErrorCode2.SESSION_START_FAILED)).build();
            stopUi();
            FaceSdk.getInstance().notifyCompletion(error);
            finish();
        }
    }

    @Override
    public void recreateActivity() {
        // While the session is recorded the detector is stopped; otherwise the preview is restarted.
        // In both cases the video is ended afterwards.
        if (videoEncoderReady) {
            FaceSdk.getInstance().logger.info("Abort face detector module");
            faceDetector.stop();
        } else {
            startCameraPreview();
        }
        // State is set to 3, the same value onPause and onSwitchRequested set when they stop
        // capture.
        state = 3;
        // stopOnBackground only reports APPLICATION_INACTIVE while the transaction is still
        // visible.
        stopOnBackground();
        releaseCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // sensorManager stays null when onCreate returned early for a missing permission or
        // camera, so no listeners are registered then.
        if (sensorManager == null) {
            return;
        }
        final Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            // A missing sensor is skipped; its array then keeps its earlier values, zeros at
            // first.
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        }
        final Sensor magneticField = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        if (magneticField != null) {
            sensorManager.registerListener(this, magneticField, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // resumed is cleared first, so a start that arrives while paused is deferred.
        resumed = false;
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        // Only a visible transaction is stopped and reported here; otherwise pausing just
        // unregisters the sensors.
        if (!FeatureFlag.isVisible(getVideoKey())) {
            return;
        }
        FaceSdk.getInstance().logger.info("Called onPause activity");
        state = 3;
        FaceSdk.getInstance().logger.info("Abort face detector module, pause activity");
        faceDetector.stop();
        FeatureFlag.setVisible(getVideoKey(), false);

        FaceSdk.getInstance().logger.info("Stop liveness by pause in background");
        ui.faceArea.unlockAnimation();
        ui.faceArea.releaseFaceStill();
        ui.animationSurface.stopAnimation();
        // The APPLICATION_INACTIVE result is built on a worker thread, then onInactiveResult shows
        // the retry screen or ends the flow.
        runAsync(LivenessErrorCode2.APPLICATION_INACTIVE, this::onInactiveResult);
        releaseCamera();
    }

    public void showResults(int[] hints) {
        // Checked first, so a late callback does not touch the UI of a screen that is finishing.
        if (finishing) {
            FaceSdk.getInstance().logger.info("Skip show liveness results when activity has finished");
            return;
        }
        notifyClient(PreviewFrame.FAILED, lastResult);
        // Disabling the transaction makes a later verdict for it be ignored.
        FeatureFlag.setEnabled(getVideoKey(), false);
        // hints are string resource ids shown by the fragment, for example a failure title and
        // hint.
        livenessFragment.showError(hints);
        // Hides progress and overlay and shows the preview frame; showIdleUi and restartLiveness
        // set the reverse.
        ui.progressFrame.setVisibility(View.INVISIBLE);
        ui.overlayFrame.setVisibility(View.INVISIBLE);
        ui.previewFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        // A frame-processing failure ends the flow with PROCESSING_FRAME_FAILED through
        // notifyResults.
        notifyResults(new LivenessResultBuilder()
                .withError(new LivenessErrorException(LivenessErrorCode2.PROCESSING_FRAME_FAILED))
                .build());
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        FaceSdk.getInstance().logger.info("face detection finished");
        overlayFragment.clearMessage();

        notifyClient(PreviewFrame.PROCESSING, lastResult);
        livenessFragment.showContent();

        final TransactionResponse startModel = faceDetector.getStartModel();
        // In synchronous upload mode no upload starts while the detector is already uploading or
        // processing; in every other mode it starts here.
        if (getConfiguration().getUploadMode() == UploadMode.SYNCHRONOUS_UPLOAD
                && (faceDetector.isUploading() || faceDetector.isProcessing())) {
            return;
        }
        faceDetector.upload(startModel);
    }

    @Override
    public void onWarning() {
        FaceSdk.getInstance().logger.info("timeout from Core");
        // State 2 is set before the base warning handling runs.
        state = 2;
        super.onWarning();
        // Only a visible transaction gets a PROCESSING_TIMEOUT result; abortOperation below runs
        // either way.
        if (FeatureFlag.isVisible(getVideoKey())) {
            FaceSdk.getInstance().logger.info("Stop liveness");
            ui.faceArea.unlockAnimation();
            ui.faceArea.releaseFaceStill();
            ui.animationSurface.stopAnimation();
            runAsync(LivenessErrorCode2.PROCESSING_TIMEOUT, this::onTimeout);
        }
        abortOperation(faceDetector.getStartModel());
    }

    private void onTimeout() {
        // canRetry counts this attempt too; when attempts are used up, lastResult, which
        // prepareResult has just set to the timeout result, is sent.
        if (canRetry()) {
            FaceSdk.getInstance().logger.info("Show result by timeout");
            showResults(new int[]{ResourceIds.StringIds.failureTitle, ResourceIds.StringIds.failureHint});
        } else {
            notifyResults(lastResult);
        }
    }

    public void cancelProcess() {
        FaceSdk.getInstance().logger.info("Cancel process");
        FeatureFlag.setVisible(getVideoKey(), false);
        FeatureFlag.setEnabled(getVideoKey(), false);
        // Unlike the back path, results go through notifyResults, which finishes the screen. With
        // no result yet, the detector is stopped before the CANCELLED result has been built and
        // sent.
        if (lastResult != null) {
            notifyResults(lastResult);
        } else {
            runAsync(LivenessErrorCode2.CANCELLED, this::notifyCurrentResult);
        }
        faceDetector.stop();
    }

    public void onSectorChanged(int newSector) {
        ui.faceArea.hideOvalView();
        ui.animationSurface.startAnimation();
        // The old sector is logged before targetSector is overwritten.
        FaceSdk.getInstance().logger.info("Target sectore changed from " + targetSector + " to " + newSector);
        targetSector = newSector;
        ui.faceArea.setTargetSector(newSector);
        lastMessage = null;
        notifyClient(PreviewFrame.SECTOR_CHANGED, lastResult);
        vibrateOnCapture();
    }

    public void onProcessingStateChanged(byte[] image, int sector) {
        // Stage change: the frame is kept for later results, the near stage is shown, switching is
        // disabled and detection restarts after a pause.
        vibrateOnCapture();
        FaceSdk.getInstance().logger.info("Processing state changed");
        ui.faceArea.setFaceHoldStill(false);
        targetSector = sector;
        ui.faceArea.setTargetSector(sector);
        FaceSdk.getInstance().logger.info("Moved to new stage");
        notifyClient(PreviewFrame.NEXT_STAGE, lastResult);
        imageBytes = image;
        ui.faceArea.setStage(ProcessingStage.eFL_ProcessingStage_Near);
        overlayFragment.clearMessage();
        overlayFragment.setSwitchEnabled(false);
        completed = true;
        // completed stays true for the 1000 ms pause; startFaceDetection clears it and restarts
        // the detector.
        mainHandler.postDelayed(this::startFaceDetection, 1000L);
    }

    private void startFaceDetection() {
        completed = false;
        faceDetector.start();
    }

    @Override
    public String getSessionToken() {
        final String configurationToken = getConfiguration().getSessionId();
        final TransactionResponse startModel = faceDetector.getStartModel();
        // The configured session id wins; otherwise the tag of the detector's start model, or null
        // when there is no model.
        return configurationToken != null ? configurationToken : startModel == null ? null : startModel.tag;
    }

    @Override
    public String getVideoKey() {
        // The transaction id serves as the key for FeatureFlag and the video state; it is null
        // until the detector has a start model.
        return faceDetector.getStartModel() != null ? faceDetector.getStartModel().transactionId : null;
    }

    @Override
    public boolean isVideoQueueing() {
        // Synchronous upload is the only mode that reports video queueing.
        return getConfiguration().getUploadMode() == UploadMode.SYNCHRONOUS_UPLOAD;
    }

    @Override
    public void onSwitchRequested() {
        // Stops detection and the camera, drops the start model, then after 300 ms showIdleUi
        // prepares a new session.
        super.onSwitchRequested();
        ui.faceArea.resetViews();
        overlayFragment.clearMessage();
        overlayFragment.setMessage(FaceSdk.getInstance().getLocalizedString(getApplicationContext(),
                resourceNameResolver, ResourceIds.StringIds.captureRestartMessage));
        faceDetector.stop();
        state = 3;
        releaseCamera();
        faceDetector.setStartModel(null);
        mainHandler.postDelayed(this::showIdleUi, 300L);
    }

    public void stopOnBackground() {
        // onPause clears visibility before its own report, so after a pause this path sends
        // nothing more for the same transaction.
        if (!FeatureFlag.isVisible(getVideoKey())) {
            return;
        }
        FaceSdk.getInstance().logger.info("Stop liveness by pause in background");
        ui.faceArea.unlockAnimation();
        ui.faceArea.releaseFaceStill();
        ui.animationSurface.stopAnimation();
        runAsync(LivenessErrorCode2.APPLICATION_INACTIVE, this::onBackgroundResult);
    }

    private void onInactiveResult() {
        // Same choice as onTimeout: retry screen while attempts remain, otherwise the inactive
        // result just stored.
        if (canRetry()) {
            FaceSdk.getInstance().logger.info("Show result by application inactive");
            showResults(new int[]{ResourceIds.StringIds.failureTitle, ResourceIds.StringIds.failureHint});
        } else {
            notifyResults(lastResult);
        }
    }

    private void onBackgroundResult() {
        // Identical to onInactiveResult; used by stopOnBackground.
        if (canRetry()) {
            FaceSdk.getInstance().logger.info("Show result by application inactive");
            showResults(new int[]{ResourceIds.StringIds.failureTitle, ResourceIds.StringIds.failureHint});
        } else {
            notifyResults(lastResult);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the reading that changed is copied; the other array keeps its last values.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, accelerometerValues, 0, accelerometerValues.length);
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, magneticValues, 0, magneticValues.length);
        }
        float[] rotationMatrix = new float[9];
        // The inclination matrix is not needed, so null is passed; orientation is recomputed on
        // every sensor event.
        SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerValues, magneticValues);
        SensorManager.getOrientation(rotationMatrix, orientationAngles);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        FaceSdk.getInstance().logger.info("onSaveInstanceState = " + getVideoKey());
        // Only the raw JSON is saved, under the key that onCreate reads back.
        if (startModel != null && startModel.rawJson != null) {
            outState.putSerializable("liveness_Start_Model", startModel.rawJson);
        }
    }

    /**
     * Static, so any path can notify: builds an ImageRequest from the frame and result and passes
     * it to the SDK's liveness listener, if one is set.
     */
    public static void notifyClient(PreviewFrame frame, LivenessResult result) {
        FaceSdk.getInstance().logger.info("NotifyClient " + frame);
        final ImageRequest resultNotification = new ImageRequest.Builder().configure(frame, result).build();
        final FaceSdk faceSdk = FaceSdk.getInstance();
        faceSdk.logger.info("Notify client with notification: status=" + resultNotification.getRequest());
        final LivenessListener listener = faceSdk.livenessListener;
        if (listener != null) {
            listener.onNotification(resultNotification);
        }
    }

    @Override
    public void onSessionStateChanged(PreviewFrame frame) {
        notifyClient(frame, lastResult);
    }

    public void onFaceDetectionComplete(LivenessInput input, TransactionResponse startModel) {
        // Without a start model there is no transaction to attach, so the input is dropped.
        if (startModel == null) {
            FaceSdk.getInstance().logger.info("Skip completion, liveness session is not started");
            return;
        }
        FaceSdk.getInstance().logger.info("face detection complete, public key: " + input.publicKey);
        // Re-enables the transaction so handleLivenessResult accepts its verdict.
        FeatureFlag.setEnabled(getVideoKey(), true);
        session.setCallbackRef(FaceSdk.getInstance().callbackRef);
        // The verdict listener captures this input so handleLivenessResult can check its
        // imagePath.
        session.setResultListener(new WeakReference<>((LivenessApiCallback) response -> handleLivenessResult(input, response)));
        // Transaction id and tag are copied onto the input before it is processed.
        input.transactionId = startModel.transactionId;
        input.tag = startModel.tag;
        session.process(getApplicationContext(), input);
    }

    public void handleLivenessResult(LivenessInput input, LivenessVerdict response) {
        FaceSdk.getInstance().logger.info("Liveness api callback called");
        // The transaction is hidden at once, so a later pause or background stop does not report
        // it again.
        FeatureFlag.setVisible(response.getResult().getTransactionId(), false);
        // A transaction disabled by cancel, back or a shown error ends here without a result.
        if (!FeatureFlag.isEnabled(response.getResult().getTransactionId())) {
            return;
        }
        final String videoKey = response.getResult().getTransactionId();
        // pendingVideos pairs transaction ids with video paths: a waiting video is uploaded now;
        // otherwise the id is stored under itself as a marker.
        final String videoPath = (String) pendingVideos.get(videoKey);
        if (videoPath != null) {
            uploadLivenessVideo(videoEncoder, videoPath, videoKey, videoIndex);
        } else {
            pendingVideos.put(videoKey, videoKey);
        }
        FaceSdk.getInstance().logger.info("Ready to send video: " + videoKey);
        if (finishing) {
            FaceSdk.getInstance().logger.info("Activity has already finished");
            return;
        } else if (input.imagePath != null) {
            lastResult = response.getResult();
            // A locked orientation is handed back to the sensor before results are shown.
            if (orientationLocked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
            // An accepted verdict ends the flow; a rejected one shows its hints while retries
            // remain and ends the flow once they are used up.
            if (response.isAccepted() || !canRetry()) {
                notifyResults(lastResult);
            } else {
                showResults(response.getErrorHints());
            }
            return;
        }
        FaceSdk.getInstance().logger.info("Base64 image is null");
    }

    private void notifyResult() {
        FaceSdk.getInstance().notifyCompletion(lastResult);
    }

    private void notifyCurrentResult() {
        notifyResults(lastResult);
    }

    public void notifyResults(LivenessResult result) {
        if (finishing) {
            FaceSdk.getInstance().logger.info("Notify with results to already finished activity");
            return;
        } else if (result != null) {
            FaceSdk.getInstance().logger.info("Notify with results, liveness: " + result.getStatus() + ", error: " + (result.getError() == null ? "no error" : result.getError().getErrorCode()));
            // A passed result without SUCCESS_STEP in the checks shows progress, reports SUCCESS
            // and finishes after 1000 ms; any other result, including a passed one with that step,
            // finishes at once.
            final boolean doesPassed = result.getStatus() == LivenessStatus.PASSED;
            if (doesPassed && !Arrays.asList(getConfiguration().getLivenessChecks()).contains(LivenessCheck.SUCCESS_STEP)) {
                livenessFragment.showProgress();
                notifyClient(PreviewFrame.SUCCESS, result);
                // new Handler() binds to the calling thread's looper, so this call expects the
                // main thread.
                new Handler().postDelayed(() -> finishWithResult(result), 1000L);
            } else {
                stopUi();
                FaceSdk.getInstance().notifyCompletion(result);
                finish();
            }
            return;
        }
        // A null result is only logged; the screen stays open.
        FaceSdk.getInstance().logger.info("Notify with null response");
    }

    public void finishWithResult(LivenessResult result) {
        stopUi();
        FaceSdk.getInstance().notifyCompletion(result);
        finish();
    }

    public boolean canRetry() {
        // Each call uses up one attempt. Example: with videoIndex at 0 and maxAttempts 2, calls
        // return true, true, then false; zero or a negative maximum never stops retries.
        videoIndex++;
        final int maxAttempts = getConfiguration().getMaxAttempts();
        boolean doesRetry = maxAttempts <= 0 || videoIndex <= maxAttempts;
        FaceSdk.getInstance().logger.info("Do user has ability to retry: " + doesRetry);
        return doesRetry;
    }

    public void showIdleUi() {
        // State goes back to 0 before a new session is prepared.
        state = 0;
        prepareSession();
        ui.progressFrame.setVisibility(View.VISIBLE);
        ui.overlayFrame.setVisibility(View.VISIBLE);
        ui.previewFrame.setVisibility(View.INVISIBLE);
        if (ui != null) {
            ui.faceArea.invalidate();
        }
    }

    public void prepareSession() {
        notifyClient(PreviewFrame.PREPARING, lastResult);
        // Clearing the start model first means the token passed below is only the configured
        // session id, or null.
        faceDetector.setStartModel(null);
        final LivenessParams params = new LivenessParams(getSessionToken(),
                AppContextHolder.getDisplayWidth(getApplicationContext()),
                AppContextHolder.getDisplayHeight(getApplicationContext()), getConfiguration());
        session.prepare(getApplicationContext(), params);
    }

    public void restartLiveness() {
        // Retry path: re-enables the switch that onProcessingStateChanged turned off, resets views
        // and prepares a new session behind the idle layout.
        notifyClient(PreviewFrame.RETRY, lastResult);
        FaceSdk.getInstance().logger.info("Restart liveness session");
        state = 0;
        overlayFragment.setSwitchEnabled(true);
        ui.faceArea.resetViews();
        overlayFragment.clearMessage();
        overlayFragment.setMessage(FaceSdk.getInstance().getLocalizedString(
                getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.captureRestartMessage));
        prepareSession();
        ui.progressFrame.setVisibility(View.VISIBLE);
        ui.overlayFrame.setVisibility(View.VISIBLE);
        ui.previewFrame.setVisibility(View.INVISIBLE);
        if (ui != null) {
            ui.faceArea.invalidate();
        }
    }

    public void setUpDefaults() {
        FaceSdk.getInstance().logger.info("Set up default values");
        // Defaults are reset for each session start. The session is recorded for upload unless the
        // mode is NOT_UPLOAD.
        videoEncoderReady = getConfiguration().getUploadMode() != UploadMode.NOT_UPLOAD;
        faceDetector.reset();
        lastResult = null;
        imageBytes = null;
    }

    @Override
    public void uploadLivenessVideo(VideoEncoder encoder, String path, String videoKey, int videoIndex) {
        final File file = new File(path);
        // A missing video file is skipped without any report.
        if (!file.exists()) {
            return;
        } else if (getConfiguration().getUploadMode() == UploadMode.SYNCHRONOUS_UPLOAD
                && (faceDetector.isUploading() || faceDetector.isProcessing())) {
            // In synchronous mode while the detector is busy, the file is read on its own
            // single-thread executor and fed to processImage instead of the base upload.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> processVideoFile(file));
            executor.shutdown();
            return;
        }
        super.uploadLivenessVideo(encoder, path, videoKey, videoIndex);
    }

    @Override
    public void onVideoEncodingFinished(VideoEncoder encoder, String videoSrc, final int videoIndex, String token, boolean force) {
        // The incoming force flag is replaced: it is true only when the finished encoder is not
        // the current videoEncoder.
        super.onVideoEncodingFinished(encoder, videoSrc, videoIndex, token, encoder != videoEncoder);
    }

    private void processVideoFile(File file) {
        final byte[] image = FileUtils.readBytes(file);
        faceDetector.processImage(image);
    }

    /**
     * Runs on a worker thread. It builds a result with the given error, then stores it and runs
     * onFinished on the main thread, where the liveness answer stores its result too. Without a
     * captured frame the result has no images.
     */
    public void prepareResult(LivenessErrorCode2 errorCode, Runnable onFinished) {
        final LivenessResultBuilder resultBuilder = new LivenessResultBuilder();
        final String sessionToken = getSessionToken();
        final String videoKey = getVideoKey();
        final LivenessErrorException error = new LivenessErrorException(errorCode);
        final byte[] image = imageBytes;
        final Bitmap[] images;
        if (image == null) {
            images = null;
        } else {
            // The frame is decoded at preview size and rotated by the display rotation; for
            // example, with rotation 90 a 1280 by 960 frame comes out 960 by 1280.
            final int width = cameraFragment.getPreviewWidth();
            final int height = cameraFragment.getPreviewHeight();
            final int rotation = cameraFragment.getDisplayRotation();
            final Bitmap bitmap = ImageUtils.decodeBitmap(image, width, height);
            // rotate the captured frame to the display orientation
            final Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            images = new Bitmap[]{Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix,
                    true)};
        }
        final LivenessResult result = resultBuilder.populate(sessionToken, videoKey, error, images).build();
        // Posting means lastResult is written only on the main thread, just before onFinished
        // reads it.
        mainHandler.post(() -> {
            lastResult = result;
            onFinished.run();
        });
    }

    public void runAsync(LivenessErrorCode2 error, Runnable onFinished) {
        // Each call creates a new single-thread executor, shut down once its task is done.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> prepareResult(error, onFinished));
        executor.shutdown();
    }

    public void abortOperation(TransactionResponse startModel) {
        FaceSdk.getInstance().logger.info("Abort operation called");
        // Stops the face animations, then uploads unless synchronous mode finds the detector busy,
        // the same guard as in onSuccess.
        ui.faceArea.unlockAnimation();
        ui.faceArea.releaseFaceStill();
        ui.animationSurface.stopAnimation();
        if (getConfiguration().getUploadMode() == UploadMode.SYNCHRONOUS_UPLOAD
                && (faceDetector.isUploading() || faceDetector.isProcessing())) {
            // skip upload
            return;
        }

        faceDetector.upload(startModel);
    }
}
