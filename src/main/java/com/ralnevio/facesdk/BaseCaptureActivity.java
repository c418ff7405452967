/*
 * Runs a face capture session on top of a video-recording activity. onCreate chooses the screen
 * orientation from the configured steps, installs a camera fragment and an overlay fragment,
 * creates the FaceDetector, and builds the video upload client. Each camera frame reaches
 * onPictureTaken, where it is recorded and then, unless completed is set, copied and sent to the
 * detector together with camera-exposure and device-orientation JSON. The detector reports back
 * through onFaceStateChanged, which picks the hint text, drives the oval and sector animations,
 * and refocuses the camera on the oval. startNewSession sizes the ovals from the detector's
 * response and starts video recording. onSuccess and onWarning reset detection, and finished
 * videos are either held in pendingVideos or uploaded, while subclasses supply the detection mode,
 * thresholds, tokens and error handling.
 */
package com.ralnevio.facesdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.camera.Camera2Fragment;
import app.camera.CameraFragment;
import app.camera.CameraPreview;
import app.camera.PictureListener;
import app.camera.ResourceNameResolver;

import app.facecapture.result.FaceResult;

import callbacks.CameraSwitchListener;
import callbacks.EncodeCallback;

import camera.CameraFacing;

import com.ralnevio.common.VideoRecordingActivity;
import com.ralnevio.facesdk.configuration.CameraConfiguration;
import com.ralnevio.facesdk.view.FaceAreaView;

import core.AnimationEndListener;
import core.ButtonClickListener;
import core.FaceSdk;
import core.FaceSdkBase;

import face.service.FaceCaptureBinding;
import face.service.FaceCaptureListener;
import face.service.FaceDetector;
import face.service.SessionRequest;
import face.service.FeedbackMessage;
import face.service.FrameBounds;
import face.service.ItemsPage;
import face.service.ProcessingStage;
import face.service.VideoUploadBuilder;
import face.service.VideoUploader;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import liveness.ui.CameraScreenFragment;
import liveness.ui.CameraUiFragment;

import model.CameraError;
import model.Orientation;
import model.PreviewFrame;

import listeners.ApiErrorListener;
import listeners.ActivityCallback;

import org.json.JSONException;
import org.json.JSONObject;

import styling.ColorTheme;

import util.AppContextHolder;
import util.ImageUtils;

import video.VideoEncoder;

/**
 * Base activity that processes camera frames for face capture
 */
public abstract class BaseCaptureActivity extends VideoRecordingActivity implements PictureListener, CameraUiFragment.CameraListener, FaceCaptureListener {

    /**
     * Index of the camera to open. It starts at -1, so onCreate replaces it with the first
     * front-facing camera; onStateChanged later copies the opened camera's id into it, and
     * onSwitchRequested steps it downward.
     */
    public int cameraId = -1;
    public FaceDetector faceDetector;

    /**
     * Message handled by the last non-busy onFaceStateChanged call. Comparing each new message
     * with it makes the hide calls and onSessionStateChanged events fire only on transitions;
     * startNewSession clears it so the first message of a session counts as a change.
     */
    public FeedbackMessage lastMessage;
    /**
     * Sector passed to the sector animation when the message with ordinal 7 arrives.
     */
    public int targetSector;
    public FaceCaptureBinding ui;
    /**
     * Index handed, through startVideoEncoding and the encoding callback, to the upload call.
     */
    public int videoIndex = 1;
    /**
     * Filled only by onVideoEncodingFinished, keyed by the video token, with the output path as
     * the value.
     */
    public HashMap pendingVideos; //output files of completed video recordings, by token

    /**
     * Handler on the main looper; onDestroy removes every callback and message still queued on it.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by finish(); onResume checks it so a resumed but finishing activity finishes again
     * instead of saving the brightness.
     */
    public boolean finishing;
    public CameraConfiguration configuration;
    public VideoUploader apiClient;
    /**
     * Window brightness captured in onResume and written back in onPause; setLightState also hands
     * it to the overlay.
     */
    public float savedBrightness;
    /**
     * Light state for cameras that do not use the torch (front cameras, or cameras without a
     * torch); isLightOn combines it with the torch state.
     */
    public boolean lightOn;
    public CameraUiFragment overlayFragment;
    /**
     * Camera count, set only when onCreate creates a new camera fragment; onSwitchRequested uses
     * it to wrap cameraId around.
     */
    public int cameraCount;
    /**
     * Screen rotation in degrees at creation; onPictureTaken compares it with the current rotation
     * to detect a 180-degree flip.
     */
    public int lastRotation;
    /**
     * True when the configured steps contain both orientations or neither; the orientation is then
     * left free until onSuccess locks it.
     */
    public boolean orientationLocked = false;

    /**
     * True while startFaceAnimation reports an oval animation running. While it is set,
     * onFaceStateChanged skips message handling and only updates progress and sector;
     * clearProcessingFlag resets it.
     */
    public boolean ovalBusy;
    /**
     * Kept in a field so that stopUi removes the same observer instance that onStateChanged
     * registered.
     */
    public final Observer<ColorTheme> themeObserver = theme -> onOverlayUpdate(theme);
    public final View.OnClickListener clickListener = new ButtonClickListener(this);
    public Vibrator vibrator;

    /**
     * While true, onPictureTaken still records frames but does not submit them to the detector.
     * resetFaceDetection and onSwitchRequested set it back to true.
     */
    public boolean completed = true;
    /**
     * Counts frames ignored while completed is set, so only the first five are logged; it returns
     * to 0 as soon as a frame is processed.
     */
    public int skippedFrames = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        FaceSdk.getInstance().logger.debug("onCreate in parent activity");
        super.onCreate(savedInstanceState);
        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        Intent intent = getIntent();
        if (intent != null) {
            // The configuration arrives as a parcelable extra; without an intent it stays null and
            // the portrait branch below applies.
            configuration = intent.getParcelableExtra("configuration");
        }
        // With no steps, the activity is pinned to portrait (orientationMode 0), and lastRotation
        // keeps its default of 0.
        if (configuration == null || configuration.getSteps() == null || configuration.getSteps().length <= 0) {
            orientationMode = 0;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            boolean isLandscapeMode = Arrays.asList(configuration.getSteps()).contains(Orientation.LANDSCAPE);
            boolean isPortraitMode = Arrays.asList(configuration.getSteps()).contains(Orientation.PORTRAIT);
            // Current display rotation in degrees (0, 90, 180 or 270), as mapped by
            // getScreenRotation.
            int screenOrientation = getScreenRotation();
            if (isPortraitMode && !isLandscapeMode) {
                orientationMode = 0;
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else if (!isPortraitMode && isLandscapeMode) {
                // Landscape-only steps follow the device's current side: rotation 270 selects
                // reverse landscape (mode 1), and any other rotation selects landscape (mode 2).
                if (screenOrientation == 270) {
                    orientationMode = 1;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                } else {
                    orientationMode = 2;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
            } else {
                // Both orientations, or neither, are in the steps: the requested orientation stays
                // unspecified and the mode follows the current rotation, 270 giving 1, 90 giving 2
                // and anything else 0.
                orientationLocked = true;
                FaceSdk.getInstance().logger.debug("orientation " + screenOrientation);
                if (screenOrientation == 270) {
                    orientationMode = 1;
                } else if (screenOrientation == 90) {
                    orientationMode = 2;
                } else {
                    orientationMode = 0;
                }
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            }
            lastRotation = screenOrientation;
        }

        ui = FaceCaptureBinding.inflate(getLayoutInflater());
        pendingVideos = new HashMap();
        // On Android Q and later, the system's force-dark conversion is turned off for the root
        // view so the capture colors are drawn as given.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().getDecorView().getRootView().setForceDarkAllowed(false);
        }
        setContentView(ui.getRootLayout());
        if (intent != null) {
            if (configuration != null) {
                // Outside full-screen mode the info panel is removed from the layout.
                if (!configuration.isFullScreen()) {
                    ui.infoPanel.setVisibility(View.GONE);
                }
            }
            // Both extras default to true when absent. When either is false, the error is reported
            // and onCreate returns before the fragments, detector and upload client exist, so
            // those fields stay null.
            if (!intent.getBooleanExtra("PermissionGranted", true)) {
                onCaptureError(CameraError.CAMERA_NO_PERMISSION);
                return;
            }
            if (!intent.getBooleanExtra("AnyCameraAvailable", true)) {
                onCaptureError(CameraError.CAMERA_NOT_AVAILABLE);
                return;
            }
        }
        ui.faceArea.setBackgroundOverlayTransparent(false);

        FragmentManager fragmentMan = getSupportFragmentManager();
        // Fragments are looked up by tag first so that a recreated activity reuses the restored
        // ones instead of adding them a second time.
        cameraFragment = (CameraFragment) fragmentMan.findFragmentByTag("cameraFragmentTag");
        overlayFragment = (CameraUiFragment) fragmentMan.findFragmentByTag("uiTag");
        if (cameraFragment == null) {
            // The old camera API serves devices whose camera2 support is not full.
            cameraFragment = ImageUtils.isFullySupported() ? new Camera2Fragment() : new CameraPreview();
            cameraCount = cameraFragment.getCameraCount(this);
            // Scans cameras in index order and keeps the first front-facing one; if there is none,
            // frontCameraId stays -1.
            int frontCameraId = -1;
            for (int i = 0; i < cameraCount; i++) {
                CameraFacing cameraType = cameraFragment.getCameraFacing(this, i);
                if (cameraType == CameraFacing.FRONT) {
                    frontCameraId = i;
                    break;
                }
            }
            // An index already inside 0..cameraCount-1 is kept; the initial -1 falls back to the
            // front camera found above.
            if (cameraId < 0 || cameraId >= cameraCount) {
                cameraId = frontCameraId;
            }
            Bundle bundle = new Bundle();
            // The chosen index travels to the fragment as the "cameraID" argument.
            bundle.putInt("cameraID", cameraId);
            cameraFragment.setArguments(bundle);
            fragmentMan.beginTransaction().add(ResourceIds.ViewIds.cameraContainer, cameraFragment, "cameraFragmentTag").commit();
        }
        if (overlayFragment == null) {
            // A custom overlay class is instantiated through its public no-argument constructor.
            // Any reflection failure is only logged and leaves overlayFragment null, so the
            // default CameraScreenFragment is used.
            if (configuration != null && configuration.getCameraClass() != null) {
                try {
                    overlayFragment = (CameraUiFragment) configuration.getCameraClass().getConstructor().newInstance();
                } catch (NoSuchMethodException | IllegalAccessException | InstantiationException | InvocationTargetException e) {
                    FaceSdk.getInstance().logger.error(e);
                }
            }
            if (overlayFragment == null) {
                overlayFragment = new CameraScreenFragment();
            }
            fragmentMan.beginTransaction().add(ResourceIds.ViewIds.uiContainer, overlayFragment, "uiTag").commit();
        }

        // The detector reports to the subclass's callback. Frame delivery is enabled, a 1280x720
        // preview is requested, and the image queue depth is 3 on Android O and later and 4
        // before.
        faceDetector = new FaceDetector(getDetectionMode(), createFaceCallback());
        cameraFragment.setFrameCallbackEnabled(true);
        cameraFragment.setPreviewSize(1280, 720);
        cameraFragment.setMaxImages(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? 3 : 4);
        // The SDK listener reference, when present, is unwrapped into the resolver used for every
        // localized string below.
        Reference resolverRef = FaceSdk.getInstance().getListener();
        if (resolverRef != null) {
            resourceNameResolver = (ResourceNameResolver) resolverRef.get();
        }

        // Fills the six bottom-panel texts from localized strings resolved through
        // resourceNameResolver.
        ui.bottomBinding.titleText.setText(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.titleText));
        ui.bottomBinding.hintText.setText(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.subtitleText));
        ui.bottomBinding.statusText.setText(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.descriptionText));
        ui.bottomBinding.messageText.setText(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.captionText));
        ui.bottomBinding.instructionText.setText(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.detailText));
        ui.bottomBinding.confirmButton.setText(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.footerText));

        // Draws the animation surface above the camera preview surface.
        ui.animationSurface.setZOrderOnTop(true);

        // The service URL comes from the intent extra if present, otherwise from the SDK field,
        // and falls back to a fixed default when the result is null.
        String serviceUrl = FaceSdk.getInstance().serviceUrl;
        if (intent != null && intent.hasExtra("serviceUrl")) {
            serviceUrl = intent.getStringExtra("serviceUrl");
        }
        if (serviceUrl == null) {
            serviceUrl = "https://api.example";
        }
        // The upload client gets the activity callback and the completion callback only when their
        // references exist.
        VideoUploadBuilder builder = new VideoUploadBuilder(serviceUrl);
        Reference clientRef = FaceSdk.getInstance().callbackRef;
        if (clientRef != null) {
            builder.setClient((ActivityCallback) clientRef.get());
        }
        Reference completionRef = FaceSdk.getInstance().callback;
        if (completionRef != null) {
            builder.setCompletionCallback((ApiErrorListener) completionRef.get());
        }
        apiClient = builder.build();
        observeUiCustomization();
    }

    /**
     * Builds the session request from the frame size, the camera orientation adjusted for screen
     * rotation, app and OS versions, lens geometry and the subclass thresholds.
     */
    public SessionRequest createSessionRequest() {
        SessionRequest request = new SessionRequest();
        request.setFrameWidth(cameraFragment.getFrameWidth());
        request.setFrameHeight(cameraFragment.getFrameHeight());
        // The front camera adds the screen rotation and the back camera subtracts it, adding 360
        // so the value stays non-negative before the modulo. Example: back sensor 90 at rotation
        // 270 gives 90-270+360=180; front sensor 270 at rotation 90 gives 360%360=0.
        int orientation = (cameraFragment.getCameraFacing() == CameraFacing.FRONT) ? cameraFragment.getDefaultOrientationValue() + getScreenRotation()
                : cameraFragment.getDefaultOrientationValue() - getScreenRotation() + 360;
        request.setOrientation(orientation % 360);
        cameraFragment.getCameraFacing();
        request.setOsVersion(AppContextHolder.getOsVersion(getApplicationContext()));
        request.setAppVersion(AppContextHolder.getAppVersion(getApplicationContext()));

        request.setFov(cameraFragment.getHorizontalViewAngle());
        request.setFocalLength(cameraFragment.getFocalLength());
        // Null when no timeout is configured; see getSessionTimeout.
        request.setSessionTimeout(getSessionTimeout());
        request.setMinBrightness(getMinBrightness());
        request.setMinHoldStillFraction(getMinHoldStillFraction());
        request.setMessageQueueSize(getMessageQueueSize());
        request.setHoldStillTimeout(getHoldStillTimeout());
        request.setCacheUsed(isCacheUsed());

        return request;
    }

    /**
     * Starts a detector session and lays out the ovals. It returns false, with nothing laid out,
     * unless the detector answers with exactly two oval items.
     */
    public boolean startNewSession() {
        lastMessage = null;
        onSessionStateChanged(PreviewFrame.NEW_SESSION);
        FaceSdk.getInstance().logger.debug("Called start new session");

        SessionRequest request = createSessionRequest();
        ItemsPage response = faceDetector.startNewSession(getDetectionMode(), request);
        if (response == null || response.items == null || response.items.size() != 2) {
            return false;
        }
        // Preview-to-frame scale factors, with the frame axes swapped in portrait (mode 0).
        // Example: preview 1080x1920 and frame 1280x720 in portrait give heightScale 1920/1280=1.5
        // and widthScale 1080/720=1.5.
        float heightScaleFactor = cameraFragment.getPreviewHeight() / (float) (orientationMode == 0 ? cameraFragment.getFrameWidth() : cameraFragment.getFrameHeight());
        float widthScaleFactor = cameraFragment.getPreviewWidth() / (float) (orientationMode == 0 ? cameraFragment.getFrameHeight() : cameraFragment.getFrameWidth());
        ui.faceArea.initOvals(response.items, widthScaleFactor, heightScaleFactor, cameraFragment.getPreviewWidth(), cameraFragment.getPreviewHeight());
        ui.faceArea.setStage(ProcessingStage.eFL_ProcessingStage_Normal);
        // The overlay is told the oval rectangle that initOvals computed.
        overlayFragment.onPreviewRectChanged(ui.faceArea.getOvalRectF());
        List items = response.items;
        if (items == null || items.size() != 2) {
            FaceSdk.getInstance().logger.warning("Cannot set oval size for empty oval area list");
        } else {
            // The animation surface is sized to twice item 1's topLeft coordinates, scaled.
            // Example: topLeft (200,300) at scale 1.5 gives 600 wide and 900 high; the number of
            // sectors comes from response.count.
            FrameBounds oval = (FrameBounds) response.items.get(1);
            int sectors = response.count;
            ViewGroup.LayoutParams params = ui.animationSurface.getLayoutParams();
            params.height = (int) (oval.topLeft.y * 2 * heightScaleFactor);
            params.width = (int) (oval.topLeft.x * 2 * widthScaleFactor);
            ui.animationSurface.setLayoutParams(params);
            ui.animationSurface.setNumSectors(sectors);
        }

        if (items == null || items.size() != 2) {
            FaceSdk.getInstance().logger.warning("Cannot shift camera layout for empty oval area list");
        } else {
            // Both ovals are scaled into view coordinates, and the taller one decides how far the
            // layouts shift.
            RectF newOval = FaceAreaView.scaleOval(ui.faceArea, (FrameBounds) response.items.get(0), widthScaleFactor, heightScaleFactor, cameraFragment.getPreviewWidth(), cameraFragment.getPreviewHeight());
            RectF oldOval = FaceAreaView.scaleOval(ui.faceArea, (FrameBounds) response.items.get(1), widthScaleFactor, heightScaleFactor, cameraFragment.getPreviewWidth(), cameraFragment.getPreviewHeight());
            float ovalHeight = Math.max(newOval.height(), oldOval.height());
            // The offset is half the spare height around the taller oval, minus the margin. For
            // example, (2000 - 1200) / 2 - 100 = 300 moves faceLayout up 300 and resultLayout down
            // 300, and makes controlsLayout the 300 high strip below faceLayout. A negative offset
            // leaves the layouts in place.
            float offset = (ui.faceArea.getHeight() - ovalHeight) / 2 - getResources().getDimension(ResourceIds.DimenIds.ovalMargin);
            if (!(offset < 0)) {
                ui.faceLayout.setY(-(float) Math.floor(offset));
                ui.resultLayout.setY((float) Math.floor(offset));
                ui.controlsLayout.getLayoutParams().height = (int) Math.floor(offset);
                ui.controlsLayout.requestLayout();
            }
        }
        ui.faceArea.setSectorCount(response.count);
        ui.faceArea.setNumSectors(response.count);
        // The camera orientation is passed in quarter turns, so 270 becomes 3.
        ui.faceArea.setRotation(cameraFragment.getDefaultOrientationValue() / 90);
        // A new encoder writing under "FaceVideo" in the files directory is created only when
        // videoEncoderReady is set. Recording starts before encoding, and resetFaceDetection
        // clears the flag after each session.
        if (!this.videoEncoderReady) {
            FaceSdk.getInstance().logger.debug("Video encoder is not initialized");
        } else {
            videoEncoder = new VideoEncoder(this, isVideoQueueing(), new File(this.getFilesDir(), "FaceVideo").getPath());
            startRecording();
            startVideoEncoding();
        }
        return true;
    }

    @Override
    public void onStateChanged(boolean isStarted) {
        // A failed camera open reports the no-permission error, pauses the detector and shows the
        // camera error hint. Execution still continues below, so the camera id and controls are
        // updated either way.
        if (!isStarted) {
            onCaptureError(CameraError.CAMERA_NO_PERMISSION);
            FaceSdk.getInstance().logger.warning("Cannot successfully open camera");
            faceDetector.pauseDetector();
            overlayFragment.setMessage(FaceSdk.getInstance().getLocalizedString(this, resourceNameResolver, ResourceIds.StringIds.cameraErrorHint));
        }
        // Records the camera actually opened, both locally and as a string in AppContextHolder.
        cameraId = cameraFragment.getCameraId();
        AppContextHolder.currentCameraId = String.valueOf(cameraFragment.getCameraId());
        // A back camera without a torch hides the light button. A front camera shows it, requests
        // the light on, and then makes it invisible again when the front camera is flipped; a back
        // camera with a torch simply shows it.
        if (cameraFragment.getCameraFacing() == CameraFacing.BACK && !cameraFragment.isTorchAvailable()) {
            overlayFragment.setLightVisibility(View.GONE);
        } else {
            overlayFragment.setLightVisibility(View.VISIBLE);
            if (cameraFragment.getCameraFacing() == CameraFacing.FRONT) {
                overlayFragment.requestLightState(true);
                if (isFrontCameraFlipped())
                    overlayFragment.setLightVisibility(View.INVISIBLE);
            }
        }
        overlayFragment.setCloseVisibility(View.VISIBLE);
        overlayFragment.setSwitchVisibility(View.VISIBLE);
        // Registers the theme observer against this activity's lifecycle; stopUi removes it.
        FaceSdk.getInstance().getCache().getThemeData().observe(this, themeObserver);
    }

    /**
     * Runs after a successful capture: vibrates, freezes a free orientation, hides the oval and
     * hint views, and stops the animation. resetFaceDetection then sets completed so later frames
     * are only recorded, the preview frame is shown instead of the progress and overlay frames,
     * and recording stops.
     */
    @Override
    public void onSuccess() {
        vibrateOnCapture();
        if (orientationLocked) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        FaceSdk.getInstance().logger.debug("Face detection completed");
        ui.faceArea.hideOvalView();
        ui.faceArea.hideHintView();
        ui.animationSurface.stopAnimation();
        ui.faceArea.setFaceHoldStill(false);
        resetFaceDetection();
        ui.progressFrame.setVisibility(View.INVISIBLE);
        ui.overlayFrame.setVisibility(View.INVISIBLE);
        ui.previewFrame.setVisibility(View.VISIBLE);
        stopRecording();
    }

    @Override
    public void onWarning() {
        resetFaceDetection();
        stopRecording();
    }

    @Override
    public final void onPictureTaken(byte[] frame) {
        int currentRotation = getScreenRotation();
        // rotated by 180 degrees
        if (Math.abs(lastRotation - currentRotation) == 180) {
            FaceSdk.getInstance().logger.debug("recreate activity after rotate");
            cameraFragment.restartWithCamera(cameraFragment.getCameraId());
            recreateActivity();
            lastRotation = currentRotation;
            return;
        }

        // Every frame is recorded before the completed check, so recording continues while
        // detection is idle.
        recordFrame(frame);
        if (completed) {
            // Only the first five ignored frames are logged; the counter keeps counting until a
            // frame is processed.
            if (skippedFrames++ < 5) {
                FaceSdk.getInstance().logger.debug("onFrame: Preview frame when completed already, ignoring");
            }
            return;
        } else {
            skippedFrames = 0;
        }
        // The first wrapBuffer call only tests whether the frame can be wrapped. The buffer sent
        // to the detector wraps a copy made with Arrays.copyOf, not the array the camera passed
        // in.
        if (!faceDetector.isSessionAborted() && cameraFragment.wrapBuffer(frame) != null) {
            FaceSdk.getInstance().logger.debug("onFrame: put frame to Face Detector Module");
            ByteBuffer buffer = cameraFragment.wrapBuffer(Arrays.copyOf(frame, frame.length));
            // Exposure time, ISO and the value returned by getLensAperture feed the brightness
            // estimate. If building the JSON throws, deviceInfo stays null and "cameraState" is
            // left out below.
            Float exposureTime = cameraFragment.getExposureTime();
            Integer isoSpeed = cameraFragment.getSensitivity();
            Float zoom = cameraFragment.getLensAperture();
            JSONObject cameraJson = new JSONObject();
            String deviceInfo = null;
            try {
                cameraJson.put("ExposureTime", exposureTime);
                cameraJson.put("ISO", isoSpeed);
                cameraJson.put("BrightnessValue", ImageUtils.calculateBrightness(exposureTime, isoSpeed, zoom));
                deviceInfo = cameraJson.toString();
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.error(e);
            }

            // The subclass's orientation text is parsed into a nested object, and a null value is
            // skipped. A parse failure is only logged and keeps whatever was already put, so the
            // detector may receive "{}".
            String orientationJson = getDeviceOrientationJson();
            JSONObject deviceJson = new JSONObject();
            try {
                if (deviceInfo != null) {
                    deviceJson.put("cameraState", new JSONObject(deviceInfo));
                }
                if (orientationJson != null) {
                    deviceJson.put("deviceOrientation", new JSONObject(orientationJson));
                }
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.error(e);
            }
            faceDetector.submitFrame(buffer, deviceJson.toString());
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike onCloseClicked, this also asks the SDK to finish the activity. The inherited
        // state is set to 1 before recording stops, and uploadLivenessVideo later passes state to
        // the upload call.
        FaceSdk.getInstance().finishActivity(this);
        if (faceDetector != null) {
            faceDetector.pauseDetector();
        }
        state = 1;
        stopRecording();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued main-thread work. faceDetector is null when onCreate returned early, hence
        // the check.
        mainHandler.removeCallbacksAndMessages(null);
        if (faceDetector != null) {
            faceDetector.pauseDetector();
        }
    }

    @Override
    public void onPause() {
        FaceSdk.getInstance().logger.debug("onPause in base activity");
        super.onPause();
        // Restores the brightness saved in onResume so that screen-light changes do not outlast
        // the pause.
        ui.animationSurface.stopAnimation();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.screenBrightness = savedBrightness;
        getWindow().setAttributes(lp);
    }

    @Override
    public void onResume() {
        FaceSdk.getInstance().logger.debug("onResume in base activity");
        // An activity resumed after finish() was called finishes again instead of saving the
        // brightness.
        if (this.finishing) {
            super.onResume();
            finish();
        } else {
            super.onResume();
            FaceSdk.getInstance().logger.debug("screen brightness");
            // Saved after super.onResume, so it holds the window's current brightness setting.
            this.savedBrightness = getWindow().getAttributes().screenBrightness;
        }
    }

    @Override
    public final void finish() {
        // The flag is set after super.finish so that a later onResume sees it and finishes again.
        super.finish();
        this.finishing = true;
    }

    /**
     * Called by onPictureTaken after a 180-degree rotation, once the camera has been restarted.
     */
    public abstract void recreateActivity();

    /**
     * Passed to the FaceDetector constructor in onCreate.
     */
    public abstract FaceCaptureListener createFaceCallback();

    /**
     * Receives the session events raised by startNewSession and by message transitions in
     * onFaceStateChanged.
     */
    public abstract void onSessionStateChanged(PreviewFrame message);

    /**
     * May be called from onCreate before the fragments and detector exist.
     */
    public abstract void onCaptureError(CameraError error);

    /**
     * Used both when the detector is constructed and when each session starts.
     */
    public abstract int getDetectionMode();

    /**
     * Must return JSON object text or null; other text is logged as a parse error and omitted from
     * the frame data.
     */
    public abstract String getDeviceOrientationJson();

    private void setLightState(boolean lightState) {
        // The camera flash is used only for non-front cameras where isTorchAvailable holds. Otherwise
        // the flag, brightness and overlay colors change instead.
        if (cameraFragment.isTorchAvailable() && cameraFragment.getCameraFacing() != CameraFacing.FRONT) {
            cameraFragment.setFlash(lightState);
        } else {
            lightOn = lightState;
            overlayFragment.setScreenBrightness(savedBrightness);
            ui.faceArea.setLightState(lightState);
            // The controls strip takes the face area's overlay color so it matches the lit
            // overlay.
            ui.controlsLayout.setBackgroundColor(ui.faceArea.getOverlayColor());
        }
    }

    @Override
    public final void onLightToggleRequested(boolean lightState) {
        setLightState(lightState);
    }

    /**
     * When true, the light toggle is made invisible for the front camera in onStateChanged.
     */
    public abstract boolean isFrontCameraFlipped();

    /**
     * The capture time limit for the session, in seconds; a limit of -1 (none) sends none.
     */
    public final Float getSessionTimeout() {
        // The configured value is divided by 1000, so 15000 becomes 15.0. Any negative value, and
        // a missing configuration, yield null.
        int timeout = this.configuration == null ? -1 : this.configuration.getTimeout();
        return timeout < 0 ? null : timeout / 1000f;
    }

    /**
     * These values are copied into every SessionRequest by createSessionRequest.
     */
    public abstract Integer getMinBrightness();

    public abstract Float getMinHoldStillFraction();

    public abstract Integer getMessageQueueSize();

    public abstract Float getHoldStillTimeout();

    public abstract boolean isCacheUsed();

    @Override
    public final boolean isLightOn() {
        // Reports on when either the screen light flag or the camera torch is on.
        return lightOn || cameraFragment.isTorchOn();
    }

    @Override
    public void onCloseClicked() {
        // Same shutdown as onBackPressed, except that the SDK is not asked to finish the activity.
        FaceSdk.getInstance().logger.debug("Called click on close button in parent activity");
        state = 1;
        if (faceDetector != null) {
            faceDetector.pauseDetector();
        }
        stopRecording();
    }

    @Override
    public void onSwitchRequested() {
        FaceSdk.getInstance().logger.debug("Click on swap button in parent activity");
        // The light is turned off in the overlay and locally before the camera changes.
        overlayFragment.requestLightState(false);
        setLightState(false);
        // Steps through cameras downward with wrap-around: with 2 cameras, index 0 goes to 1 and
        // index 1 goes to 0.
        cameraId--;
        if (cameraId < 0) {
            cameraId = cameraCount - 1;
        }
        // Stops frame submission, because the session belongs to the previous camera.
        completed = true;
        cameraFragment.restartWithCamera(cameraId);
        FaceSdk sdk = FaceSdk.getInstance();
        sdk.logger.debug("Notify client with change camera id=" + cameraId);
        // An explicitly set switch listener takes precedence over the default one; with neither,
        // no one is notified.
        CameraSwitchListener switchListener = null;
        if (sdk.cameraSwitchListener != null) {
            switchListener = sdk.cameraSwitchListener;
        } else if (sdk.defaultCameraSwitchListener != null) {
            switchListener = sdk.defaultCameraSwitchListener;
        }
        if (switchListener != null) {
            switchListener.onCameraSwitched(cameraId);
        }
    }

    private void onOverlayUpdate(ColorTheme theme) {
        // Applies each theme value from the cache's LiveData to the face area.
        ui.faceArea.applyColors(theme);
    }

    /**
     * Handles detector feedback for one frame. While ovalBusy is set, only progress and sector are
     * updated. Otherwise transitions hide the view belonging to the previous message, the first
     * switch picks the hint text, the second switch drives the animations, and the oval's center
     * becomes the camera focus point.
     */
    public final void onFaceStateChanged(FeedbackMessage messageType, float progress, int currentSector, RectF ovalRect, ProcessingStage stage) {
        if (!ovalBusy) {
            if (lastMessage != messageType) {
                if (lastMessage == FeedbackMessage.eFL_Message_lowBrightness) {
                    ui.faceArea.hideOvalView();
                } else if (lastMessage == FeedbackMessage.eFL_Message_RemoveOcclusion) {
                    ui.faceArea.hideHintView();
                }
            }
            // Leaving any of these six guidance messages for a different one raises a PROGRESS
            // event.
            if (lastMessage != messageType && (lastMessage == FeedbackMessage.eFL_Message_FitFaceIntoOval || lastMessage == FeedbackMessage.eFL_Message_FollowTheArrow ||
                    lastMessage == FeedbackMessage.eFL_Message_MoveAway || lastMessage == FeedbackMessage.eFL_Message_MoveCloser ||
                    lastMessage == FeedbackMessage.eFL_Message_lowBrightness || lastMessage == FeedbackMessage.eFL_Message_RemoveOcclusion)) {
                onSessionStateChanged(PreviewFrame.PROGRESS);
            }
            String instruction = "";
            int sectorId = 0;
            boolean clockwise = false;
            // Cases follow FeedbackMessage ordinals, so reordering that enum changes which hint is
            // shown. Ordinal 0 and ordinals above 10 leave the instruction empty.
            switch (messageType.ordinal()) {
                case 1:
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.fitFaceHint);
                    break;
                case 2:
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.followArrowHint);
                    // The follow-arrow message animates toward the current sector clockwise; the
                    // turn-head message uses targetSector with clockwise left false.
                    sectorId = currentSector;
                    clockwise = true;
                    break;
                case 3:
                    if (lastMessage != messageType) {
                        onSessionStateChanged(PreviewFrame.MOVE_CLOSER);
                    }
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.moveCloserHint);
                    break;
                case 4:
                    if (lastMessage != messageType) {
                        onSessionStateChanged(PreviewFrame.MOVE_AWAY);
                    }
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.moveAwayHint);
                    break;
                case 5:
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.holdStillHint);
                    break;
                case 6:
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.processingHint);
                    break;
                case 7:
                    if (lastMessage != messageType) {
                        onSessionStateChanged(PreviewFrame.TURN_HEAD);
                    }
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.turnHeadHint);
                    sectorId = targetSector;
                    break;
                case 8:
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.lowBrightnessHint);
                    break;
                case 9:
                    instruction = FaceSdk.getInstance().getLocalizedString(this.getApplicationContext(), resourceNameResolver, ResourceIds.StringIds.removeOcclusionHint);
                    break;
                case 10:
                    // Ordinal 10 shows the message's numeric code as its text.
                    instruction = String.valueOf(messageType.getCode());
                    break;
                default:
                    break;
            }

            // Second pass over the same ordinals: it chooses the animation, independent of the
            // text chosen above.
            switch (messageType.ordinal()) {
                case 1:
                    if (lastMessage != messageType) {
                        onSessionStateChanged(PreviewFrame.FIT_FACE);
                    }
                    // The fit-face oval animation runs only in the Normal stage with a rectangle;
                    // updateFeedback sets ovalBusy from the animation start.
                    if (ovalRect != null && stage == ProcessingStage.eFL_ProcessingStage_Normal) {
                        updateFeedback(ovalRect, messageType);
                    }
                    break;
                case 2:
                case 7:
                    // The arrow and turn-head messages lock the face area animation and rotate the
                    // sector animation to the chosen sector.
                    ui.faceArea.lockAnimation();
                    ui.animationSurface.animateToSector(sectorId, clockwise);
                    break;
                case 3:
                case 4:
                    if (stage == ProcessingStage.eFL_ProcessingStage_Normal) {
                        updateFeedback(ovalRect, messageType);
                    }
                    break;
                case 8:
                    if (lastMessage != messageType) {
                        onSessionStateChanged(PreviewFrame.LOW_BRIGHTNESS);
                    }
                    // Low brightness stops the sector animation and shows the large oval; the
                    // transition code above hides it again once the message changes.
                    ui.animationSurface.stopAnimation();
                    ui.faceArea.showOvalViewLarge();
                    break;
                case 9:
                    if (lastMessage != messageType) {
                        onSessionStateChanged(PreviewFrame.REMOVE_OCCLUSION);
                    }
                    ui.animationSurface.stopAnimation();
                    ui.faceArea.showHintView();
                    break;
                // Ordinals without their own case, including hold-still, processing and the code
                // message, land here. Hold-still freezes the face area, anything else releases it,
                // and the sector animation restarts.
                default:
                    if (messageType == FeedbackMessage.eFL_Message_HoldStill) {
                        ui.faceArea.holdFaceStill();
                    } else {
                        ui.faceArea.releaseFaceStill();
                    }
                    ui.faceArea.unlockAnimation();
                    ui.animationSurface.startAnimation();
                    break;
            }

            if (ovalRect != null) {
                // Same frame-to-preview scale factors as startNewSession. The rectangle is rebuilt
                // from its integer center and half-size, then centered in the face area by half
                // the size difference.
                float scaleY = cameraFragment.getPreviewHeight() / (float) (orientationMode == 0 ? cameraFragment.getFrameWidth() : cameraFragment.getFrameHeight());
                float scaleX = cameraFragment.getPreviewWidth() / (float) (orientationMode == 0 ? cameraFragment.getFrameHeight() : cameraFragment.getFrameWidth());
                Point size = new Point();
                size.x = (int) ovalRect.width() / 2;
                size.y = (int) ovalRect.height() / 2;
                Point center = new Point();
                center.x = (int) ovalRect.centerX();
                center.y = (int) ovalRect.centerY();

                // map the oval from preview coordinates to view coordinates
                View faceAreaView = ui.faceArea;
                int previewWidth = cameraFragment.getPreviewWidth();
                int previewHeight = cameraFragment.getPreviewHeight();
                RectF ovalF;
                // A missing face area gives an empty rectangle, which the size check below treats
                // as nothing to focus on.
                if (faceAreaView == null) {
                    ovalF = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
                } else {
                    float offsetX = (faceAreaView.getWidth() - previewWidth) / 2.0F;
                    float offsetY = (faceAreaView.getHeight() - previewHeight) / 2.0F;
                    ovalF = new RectF((center.x - size.x) * scaleX + offsetX, (center.y - size.y) * scaleY + offsetY,
                            (center.x + size.x) * scaleX + offsetX, (center.y + size.y) * scaleY + offsetY);
                }

                // Example: center (360,640), half-size (100,150), scale 1.5, zero offsets give
                // (390,735)-(690,1185). A front camera mirrors this across a 1080-wide area to
                // (390,735)-(690,1185), and the center (540,960) is rotated by the sensor
                // orientation before focusing.
                if (ovalF.width() != 0 && ovalF.height() != 0) {
                    if (cameraFragment.isFrontCamera()) {
                        float left = ovalF.left;
                        float right = ovalF.right;
                        ovalF.left = ui.faceArea.getWidth() - right;
                        ovalF.right = ui.faceArea.getWidth() - left;
                    }
                    Point point = new Point((int) ovalF.centerX(), (int) ovalF.centerY());
                    Point focusPos = ImageUtils.rotatePoint(point, cameraFragment.getDefaultOrientationValue(), cameraFragment.getPreviewWidth(), cameraFragment.getPreviewHeight());
                    cameraFragment.requestFocus(focusPos);
                }
            }
            // Both the remembered message and the shown hint change only when not busy.
            lastMessage = messageType;
            overlayFragment.setMessage(instruction);
        }
        // Progress and sector are applied on every call, including while an oval animation runs.
        ui.faceArea.setProgress(progress);
        ui.faceArea.setCurrSector(currentSector);
    }

    /**
     * Stops the theme observers, hands the result to the capture callback if one is set, then
     * clears the SDK's capture callback, flag and configuration, closes the log and finishes. The
     * callback is read before it is cleared.
     */
    public final void finishWithResult(FaceResult result) {
        FaceSdk.getInstance().logger.debug("Notify client and finish activity");

        stopUi();
        FaceSdkBase sdk = FaceSdk.getInstance();
        EncodeCallback captureCallback = sdk.captureCallback;
        if (captureCallback != null) {
            captureCallback.onFaceCaptured(result);
        }
        sdk.captureCallback = null;
        sdk.isCapturing = false;
        sdk.captureConfiguration = null;
        sdk.closeLog();
        finish();
    }

    public final void startVideoEncoding() {
        FaceSdk.getInstance().logger.debug("Start encoding video");
        // Index, key and encoder are captured in locals, so the completion callback reports the
        // values from when encoding started even if the fields change later.
        int index = videoIndex;
        String videoKey = getVideoKey();
        VideoEncoder encoder = videoEncoder;
        encoder.startEncoding((code, outputFile) -> onVideoEncoded(encoder, index, videoKey, code, outputFile));
    }

    public final void resetFaceDetection() {
        // Setting completed stops frame submission; clearing videoEncoderReady makes the next
        // startNewSession skip encoder creation until it is set again.
        completed = true;
        faceDetector.reset();
        videoEncoderReady = false;
    }

    public final void observeUiCustomization() {
        // The LiveData may be null, in which case nothing is observed; each value it emits goes to
        // applyCustomization for as long as the activity is alive.
        LiveData<JSONObject> uiLiveData = FaceSdk.getInstance().getCache().getCustomizationData();
        if (uiLiveData != null) {
            uiLiveData.observe(this, customization -> applyCustomization(customization));
        }
    }

    public void stopUi() {
        // Undoes the theme registrations made by the overlay and by onStateChanged.
        if (overlayFragment != null) {
            overlayFragment.unregisterTheme();
        }
        FaceSdk.getInstance().getCache().getThemeData().removeObserver(themeObserver);
    }

    private int getScreenRotation() {
        // Converts the display rotation constant to degrees; an unknown value is treated as 0.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            default:
            case Surface.ROTATION_0:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
    }

    /**
     * When queueing is off, force is false and the value stored under the token differs from the
     * token, the output path is stored under the token. In every other case the video is uploaded
     * at once, so with queueing on every finished video is uploaded.
     */
    public void onVideoEncodingFinished(VideoEncoder encoder, String videoSrc, int index, String token, boolean force) {
        FaceSdk.getInstance().logger.debug("Encoding finished, output file: " + videoSrc);
        String lastToken = (String) pendingVideos.get(token);
        if (!isVideoQueueing() && (lastToken == null || !lastToken.equals(token)) && !force) {
            FaceSdk.getInstance().logger.debug("Put video to queue");
            pendingVideos.put(token, videoSrc);
        } else {
            uploadLivenessVideo(encoder, videoSrc, token, index);
        }
    }

    public void uploadLivenessVideo(VideoEncoder encoder, String outputFile, String videoToken, int videoIndex) {
        FaceSdk.getInstance().logger.debug("Send liveness video");
        File video = new File(outputFile);
        // A missing output file ends the upload silently.
        if (!video.exists()) {
            return;
        }
        String sessionToken = getSessionToken();
        // The inherited state and recordLiveness fields go with the upload, together with the
        // subclass's session token.
        apiClient.uploadVideoAsync(video, state, recordLiveness, videoToken, sessionToken, videoIndex);
    }

    public abstract String getVideoKey();

    public abstract String getSessionToken();

    public abstract boolean isVideoQueueing();

    private void onVideoEncoded(VideoEncoder videoEncoder, int index, String token, int code, String outputFile) {
        // Only the output file reaches onVideoEncodingFinished, always with force false.
        onVideoEncodingFinished(videoEncoder, outputFile, index, token, false);
    }

    public final void updateFeedback(RectF ovalRect, final FeedbackMessage messageType) {
        // ovalBusy takes the result of starting the animation and, while true, makes
        // onFaceStateChanged skip message handling until clearProcessingFlag resets it.
        ovalBusy = ui.faceArea.startFaceAnimation(ovalRect, messageType, new AnimationEndListener(this));
    }

    public final void applyCustomization(JSONObject customization) {
        // A customization object is applied to the hint and result layouts with the shared click
        // listener; null empties both layouts.
        if (customization != null) {
            com.ralnevio.common.customization.CustomizationApplier.apply(ui.hintLayout, ui.resultLayout, customization, clickListener);
        } else {
            ui.hintLayout.removeAllViews();
            ui.resultLayout.removeAllViews();
        }
    }

    public final void vibrateOnCapture() {
        // Vibrates for the resource-defined duration when a vibrator exists and either no
        // configuration is given or vibration is enabled in it.
        if (vibrator != null && (configuration == null || configuration.isVibrationEnabled())) {
            vibrator.vibrate(getResources().getInteger(ResourceIds.IntegerIds.vibrationDuration));
        }
    }

    /**
     * Static entry point that clears ovalBusy on the given activity, letting onFaceStateChanged
     * handle messages again.
     */
    public static void clearProcessingFlag(BaseCaptureActivity activity) {
        activity.ovalBusy = false;
    }

}
