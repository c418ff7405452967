/*
 * Runs a face capture screen on top of BaseCaptureActivity and ends it by handing one FaceResult
 * to finishWithResult. A started camera opens a new session; a failed session start, a camera
 * error, a timeout report, a close or back press, or an image file decoded by processImage each
 * produce that result. cachedResult is the only field declared here: onCaptureError fills it, and
 * close and back return it in place of a cancel. The other overrides give the base class fixed or
 * configuration-derived settings.
 */
package com.ralnevio.facesdk;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.ralnevio.facesdk.configuration.FaceCaptureConfiguration;
import com.ralnevio.facesdk.exception.FaceCaptureException;

import app.facecapture.result.FaceResult;
import app.facecapture.result.FaceResultBuilder;
import app.image.CapturedImage;
import core.FaceSdk;
import face.service.FaceCaptureListener;
import face.service.FaceEventSource;
import face.service.SessionRequest;
import face.service.ImageDecoder;
import face.service.ProcessingScreenFragment;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import model.CameraError;
import enums.ErrorCode;
import app.capture.ImageType;
import model.PreviewFrame;

public final class FaceCaptureActivity extends BaseCaptureActivity implements FaceEventSource {
    /**
     * Null until onCaptureError stores the camera error result. onCloseClicked and onBackPressed
     * return it when set, so closing after a camera failure still reports that camera error rather
     * than CANCEL.
     */
    public FaceResult cachedResult;

    @Override
    public final void onStateChanged(boolean isStarted) {
        super.onStateChanged(isStarted);
        // A camera that failed to open has already ended the capture through onCaptureError.
        if (!isStarted) {
            return;
        }
        // completed is cleared only after a session has actually started. If the start fails, the
        // activity finishes with SESSION_START_FAILED and completed keeps its earlier value.
        boolean result = startNewSession();
        if (!result) {
            finishWithResult(new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.SESSION_START_FAILED)).build());
            return;
        }
        completed = false;
    }

    @Override
    public final void onCloseClicked() {
        super.onCloseClicked();
        FaceResult result = cachedResult;
        if (result == null) {
            result = new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.CANCEL)).build();
        }
        finishWithResult(result);
    }

    public final void processImage(String imageFile) {
        // Decoding runs on whichever thread calls this method. The post then moves deliverResult,
        // and so finishWithResult, onto mainHandler's thread, whether the caller was that thread
        // or processImageAsync's worker.
        Bitmap bmp = ImageDecoder.decodeBitmap(imageFile);
        CapturedImage image = new CapturedImage(ImageType.LIVE, bmp);

        mainHandler.post(() -> deliverResult(image));
    }

    public final void processImageAsync(String imageFile) {
        faceDetector.stop();
        // Decoding runs off the main thread; the result is posted back to it
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> processImage(imageFile));
        // shutdown still lets the task already submitted run to the end, and then the worker
        // thread stops. Each call creates its own executor, so repeated calls each get a separate
        // thread.
        executor.shutdown();
    }

    private void deliverResult(CapturedImage liveResult) {
        FaceSdk.getInstance().logger.log("Notify client with face results");

        FaceResultBuilder builder = new FaceResultBuilder();
        // This result carries only the image, while every other result built in this class carries
        // only an exception.
        builder.withImage(liveResult);

        finishWithResult(builder.build());
    }

    @Override
    public final void onSuccess() {
        super.onSuccess();
        faceDetector.setSession(null);
    }


    @Override
    public final void onFailure() {
        // onFailure and onWarning build identical TIMEOUT results, so whoever receives the result
        // cannot tell the two apart by error code.
        finishWithResult(new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.TIMEOUT)).build());
    }

    @Override
    public final void onWarning() {
        finishWithResult(new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.TIMEOUT)).build());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        FaceResult result = cachedResult;
        if (result == null) {
            result = new FaceResultBuilder().withException(new FaceCaptureException(ErrorCode.CANCEL)).build();
        }
        finishWithResult(result);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra counts as true, and this one flag sets both recordLiveness and
            // videoEncoderReady. A null intent leaves both at the base class values.
            boolean doRecordLiveness = intent.getBooleanExtra("DoRecordLiveness", true);
            recordLiveness = doRecordLiveness;
            videoEncoderReady = doRecordLiveness;
        }

        ProcessingScreenFragment processingScreen = new ProcessingScreenFragment();
        // The fragment manager throws if no view with id viewId44 exists when the transaction
        // runs. commitAllowingStateLoss commits even after state was saved, but the change can
        // then be lost on restore.
        getSupportFragmentManager().beginTransaction().replace(ResourceIds.ViewIds.viewId44, processingScreen).commitAllowingStateLoss();
    }

    @Override
    public final void recreateActivity() {
    }

    @Override
    public final Float getMinHoldStillFraction() {
        return 2.0f;
    }

    @Override
    public final Integer getMinBrightness() {
        return -100000;
    }

    @Override
    public final Integer getMessageQueueSize() {
        return 1;
    }

    @Override
    public final Float getHoldStillTimeout() {
        Float maxFaceSize = this.configuration == null ? null : ((FaceCaptureConfiguration) this.configuration).getMaxFaceSize();
        // Falls back to 1.5f when there is no configuration or when its getMaxFaceSize returns
        // null, so a configuration returning 3.0f yields 3.0f. A configuration that is not a
        // FaceCaptureConfiguration throws ClassCastException here.
        return maxFaceSize != null ? maxFaceSize : 1.5f;
    }

    @Override
    public final void onCaptureError(CameraError error) {
        // Only CAMERA_NOT_AVAILABLE keeps its own code. Every other CameraError, and null, becomes
        // CAMERA_NO_PERMISSION.
        ErrorCode errorCode = error == CameraError.CAMERA_NOT_AVAILABLE ? ErrorCode.CAMERA_NOT_AVAILABLE : ErrorCode.CAMERA_NO_PERMISSION;
        cachedResult = new FaceResultBuilder().withException(new FaceCaptureException(errorCode)).build();
        finishWithResult(cachedResult);
    }

    @Override
    public final String getDeviceOrientationJson() {
        return null;
    }

    @Override
    public final int getDetectionMode() {
        return 2;
    }

    @Override
    public final String getSessionToken() {
        return UUID.randomUUID().toString();
    }

    @Override
    public final SessionRequest createSessionRequest() {
        // Extends the base request with the mask from the configuration, on by default.
        SessionRequest request = super.createSessionRequest();
        request.setDetectOcclusion(this.configuration == null || ((FaceCaptureConfiguration) this.configuration).isTrackingEnabled());
        return request;
    }

    @Override
    public final boolean isFrontCameraFlipped() {
        return false;
    }

    @Override
    public final FaceCaptureListener createFaceCallback() {
        return this;
    }

    @Override
    public final boolean isCacheUsed() {
        return false;
    }

    @Override
    public final String getVideoKey() {
        return null;
    }

    @Override
    public final boolean isVideoQueueing() {
        return true;
    }

    /**
     * Tells the app's FaceCaptureListener, if one was passed to startFaceCapture.
     */
    @Override
    public final void onSessionStateChanged(PreviewFrame data) {
        // This is callbacks.FaceCaptureListener, a different type from the
        // face.service.FaceCaptureListener that createFaceCallback returns. It is read from the
        // singleton again on every call, so a listener set or cleared later takes effect at once.
        callbacks.FaceCaptureListener listener = FaceSdk.getInstance().captureListener;
        if (listener != null) {
            listener.onSessionStateChanged(data);
        }
    }
}
