/*
 * Runs a camera through the Camera2 API for the base CameraFragment. Once the TextureView surface
 * exists, it opens a device and builds one repeating preview request that targets both the
 * TextureView surface and a YUV ImageReader. Frames from the reader are converted to NV21 and
 * passed to the base class callbacks. Camera and reader callbacks run on cameraHandler's thread,
 * frame conversion runs on frameHandler's thread, and results return to the main thread through
 * mainHandler. Focus, exposure, zoom, torch and metering settings are written into
 * previewRequestBuilder and take effect when updatePreview re-issues the repeating request.
 * closeCamera resets the per-session state so that openCamera can start again.
 */
package app.camera;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Range;
import android.util.Size;
import android.util.SizeF;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import app.util.Camera2Image;
import camera.CameraFacing;
import util.ImageUtils;
import util.SdkLog;

/**
 * All camera state is kept in public fields shared by the three callback threads. captureState
 * links the still capture, the focus lock and the routing of each frame to onPicture or onFrame.
 */
public class Camera2Fragment extends CameraFragment {
    /**
     * Obtained in onCreate from the application context. getCameraFacing falls back to its own
     * lookup while this is still null.
     */
    public CameraManager cameraManager; // служба камер
    /**
     * Set in onOpened and cleared on disconnect, error and closeCamera. openCamera(width, height)
     * returns early while it is non-null, so a device must be closed before another can open.
     */
    public CameraDevice cameraDevice; // активная камера
    /**
     * Null until applyZoom loads it and again after closeCamera. setFocusAreas and
     * updateFocusAreas check it before they read region counts.
     */
    @Nullable
    public CameraCharacteristics cameraCharacteristics; // характеристики выбранной камеры
    /**
     * Assigned only in onConfigured. Until then, updatePreview, capturePreviewFrame, the focus
     * methods and setFlash do nothing.
     */
    public CameraCaptureSession captureSession; // сеанс захвата камеры
    public ImageReader imageReader; // получает кадры из камеры
    /**
     * A fresh builder from TEMPLATE_PREVIEW is made on every createCameraPreviewSession, so
     * settings written into an earlier builder do not carry over to a new session.
     */
    public CaptureRequest.Builder previewRequestBuilder; // построитель запроса для камеры и предварительного просмотра в режиме реального времени
    /**
     * Wraps the TextureView's SurfaceTexture. It is released before being replaced and in
     * closeCamera.
     */
    public Surface previewSurface;
    /**
     * Holds the last AF, AE and crop regions written by setFocusAreas, updateFocusAreas and
     * applyZoom.
     */
    public final MeteringRegions meteringRegions = new MeteringRegions();
    /**
     * Created by startBackgroundThreads and set back to null by stopBackgroundThreads, together
     * with cameraHandler.
     */
    public HandlerThread cameraThread;
    public Handler cameraHandler;
    /**
     * Chosen in openCamera. It sizes the reader, the preview buffer and the texture transform, and
     * every frame and picture dimension getter reports it.
     */
    public Size previewSize; // выбранный размер предпросмотра
    /**
     * SurfaceTexture output sizes from the stream configuration map. setPhotoRequested picks the
     * reader size from them again.
     */
    public Size[] outputSizes;
    public TextureView textureView;

    /**
     * Starts true so the first frame after an open is accepted. Only one frame is converted and
     * delivered at a time.
     */
    public boolean frameReady = true;
    /**
     * Measured size of the TextureView, 0 until layout. onCameraReady passes it to
     * fitPreviewToAspect.
     */
    public int viewWidth;
    public int viewHeight;
    /**
     * Runs processFrame, off the camera thread, so NV21 conversion does not delay camera
     * callbacks.
     */
    public Handler frameHandler;
    public HandlerThread frameThread;
    /**
     * Holds one of the STATE_ values. It selects the branch in captureCallback and decides whether
     * a reader frame is treated as a picture.
     */
    public int captureState;
    /**
     * stableCount and targetIso track how many results in a row reported the same ISO for
     * exposureStable.
     */
    public int stableCount = 0;
    public int targetIso;
    /**
     * Used only to log the interval between reader frames.
     */
    public long lastFrameTime;
    public final int maxCaptureAttempts = 3;

    /**
     * Makes sure the TextureView is made visible once per open, on the first accepted frame.
     */
    public boolean textureShown = false;

    /**
     * Set from capture results only while captureState is STATE_PREVIEW. Times are in seconds, and
     * each stays null until such a result carries it.
     */
    public Float exposureTime;
    public Float lensAperture;
    public Integer sensorIso;
    public Float frameDuration;

    /**
     * Статус для {@link #captureState}, соответствующий экрану предпросмотра.
     */
    public static final int STATE_PREVIEW = 0;

    /**
     * Статус для {@link #captureState}, когда ожидается блокировка фокуса.
     */
    public static final int STATE_WAITING_LOCK = 2;

    /**
     * Статус для {@link #captureState} после съёмки снимка.
     */
    public static final int STATE_PICTURE_TAKEN = 3;

    public static final int STATE_WAITING_PRECAPTURE = 1;
    /**
     * The reader delivers YUV_420_888. Frames are converted to NV21, which is why getImageFormat
     * reports NV21.
     */
    public static final int FORMAT_YUV = ImageFormat.YUV_420_888;

    /** Обработчик обратных вызовов {@link TextureView} **/
    public final TextureView.SurfaceTextureListener surfaceTextureListener = new TextureView.SurfaceTextureListener() {
        @Override
        public void onSurfaceTextureAvailable(@NonNull SurfaceTexture texture, int width, int height) {
            // The post in onViewCreated may not have run yet when the surface arrives, so the
            // measured size is read here as a fallback.
            if (Camera2Fragment.this.viewHeight == 0 || Camera2Fragment.this.viewWidth == 0) {
                // размеры вида ещё не известны
                Camera2Fragment.this.viewHeight = Camera2Fragment.this.textureView.getMeasuredHeight();
                Camera2Fragment.this.viewWidth = Camera2Fragment.this.textureView.getMeasuredWidth();
            }
            openCamera(width, height);

        }

        @Override
        public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture texture, int width, int height) {
            // Only the transform matrix is updated; the session and the buffer size stay as they
            // are.
            updateTextureTransform(width, height);
        }

        @Override
        public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture texture) {
            // Returning true lets the TextureView release the SurfaceTexture itself.
            return true;
        }

        @Override
        public void onSurfaceTextureUpdated(@NonNull SurfaceTexture texture) {
        }

    };

    /** Обратный вызов для события {@link CameraDevice} **/
    public CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback(){

        // Runs on the main thread. It fits previewView to previewSize's aspect and then tells the
        // listener whether the camera is ready.
        private void onCameraReady(boolean success){
            fitPreviewToAspect(previewView, Camera2Fragment.this.viewWidth,
                Camera2Fragment.this.viewHeight, Camera2Fragment.this.previewSize.getWidth(), Camera2Fragment.this.previewSize.getHeight());
            // The listener is read once, so the null check and the call use the same reference.
            PictureListener callback = previewCallback;
            if(callback!=null) callback.onStateChanged(success);
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice device) {
            // The device is closed and the field cleared, so a later openCamera(width, height) is
            // not blocked by a dead device. The host hears that the camera is lost.
            SdkLog.log("Camera disconnected");
            device.close();
            capturing = false;
            cameraOpen = false;
            Camera2Fragment.this.cameraDevice = null;
            notifyCameraError();
        }

        @Override
        public void onError(@NonNull CameraDevice device, int error) {
            // Follows the same teardown as onDisconnected; the error code is only logged.
            SdkLog.log("Camera error: " + error);
            device.close();
            capturing = false;
            cameraOpen = false;
            Camera2Fragment.this.cameraDevice = null;
            notifyCameraError();
        }

        @Override
        public void onOpened(@NonNull CameraDevice device) {
            // Stored first because createCameraPreviewSession returns at once while cameraDevice
            // is null.
            Camera2Fragment.this.cameraDevice = device;
            // После успешного открытия камеры создайте сеанс предварительного просмотра
            createCameraPreviewSession();
            SdkLog.log("Camera opened successfully");
            // The session is configured asynchronously, so capturing becomes true later in
            // onConfigured, not here.
            cameraOpen = true;

            mainHandler.post(()->onCameraReady(true));
        }
    };

    /** Обратный вызов для событий {@link ImageReader}. */
    public final ImageReader.OnImageAvailableListener imageAvailableListener = new ImageReader.OnImageAvailableListener() {
        // Runs on the main thread. closeCamera hides the view, and the first accepted frame after
        // a reopen shows it again.
        private void showTextureView(){
            if (Camera2Fragment.this.textureView.getVisibility() == View.INVISIBLE){
                Camera2Fragment.this.textureView.setVisibility(View.VISIBLE);
            }
        }

        // Runs on the main thread. A picture frame goes to onPicture with its Bitmap, and any
        // other frame goes to onFrame with the NV21 bytes.
        private void notifyFrame(final int captureState, Bitmap picture, final byte[] cameraFrame, final long start_at){
            if(captureState == STATE_PICTURE_TAKEN){
                onPicture(picture);
            }
            else{
                long t2 = System.currentTimeMillis();
                onFrame(cameraFrame);
                SdkLog.log(String.format("Performance: Notify callback with frame: %1$d ms", System.currentTimeMillis() - t2));
            }
            SdkLog.log(String.format("Performance: Full processing of one frame: %1$d ms", System.currentTimeMillis() - start_at));
            // The gate reopens only after the callback returns, so a slow onFrame makes the camera
            // thread drop the frames that arrive meanwhile.
            Camera2Fragment.this.frameReady = true;
        }

        // Runs on frameHandler's thread. It converts to NV21, also builds a Bitmap for a picture
        // frame, and posts delivery to the main thread.
        private void processFrame(final Camera2Image image, final int captureState, final long start_at){

            long t1 = System.currentTimeMillis();
            final byte[] bytes = ImageUtils.toNv21(image);

            SdkLog.log(String.format("Performance: Convert Image frame to NV21: %1$d ms", System.currentTimeMillis() - t1));

            Bitmap bitmap = null;
            if(captureState == STATE_PICTURE_TAKEN){
                try{
                    // The frame's own size, which differs from the preview size once setPhotoRequested
                    // has given the reader another output size.
                    bitmap = ImageUtils.toBitmap(bytes, image.width, image.height);
                }
                catch(Exception e){
                    SdkLog.logException(e);
                }
                // A picture that could not be decoded is dropped. captureState was already reset
                // to STATE_PREVIEW in onImageAvailable, so it is not retried and preview frames
                // continue.
                if(bitmap == null){
                    Camera2Fragment.this.frameReady = true;
                    return;
                }
            }
            final Bitmap picture = bitmap;

            mainHandler.post(()->notifyFrame(captureState, picture, bytes, start_at));
        }

        // Runs on cameraHandler's thread. At most one frame is in flight at a time. frameReady
        // goes false here and comes back true only through notifyFrame, through a failed bitmap in
        // processFrame, or on one of the early returns below. Frames that arrive in the meantime
        // are still acquired and closed, so the reader keeps draining and never
        // runs out of buffers.
        @Override
        public void onImageAvailable(ImageReader reader) {
            SdkLog.log("Received new image");
            long start_at = System.currentTimeMillis();
            SdkLog.log("Performance: onImageAvailable duration between frame = " + (start_at - Camera2Fragment.this.lastFrameTime));
            Camera2Fragment.this.lastFrameTime = System.currentTimeMillis();

            // acquireNextImage returns null when no new image is queued.
            final Image image = reader.acquireNextImage();
            if (image == null) {
                SdkLog.log("Image object is null");
                return;
            }
            if (!Camera2Fragment.this.frameReady) {
                SdkLog.log("onImageAvailable is busy, skip Image frame");
                image.close();
                return;
            }

            // The flag is set here on the camera thread before the post, so only one
            // showTextureView is queued per open.
            if (!Camera2Fragment.this.textureShown) {
                Camera2Fragment.this.textureShown = true;
                mainHandler.post(()->showTextureView());
            }

            Camera2Fragment.this.frameReady = false;
            Camera2Image converted = null;
            try {
                converted = Camera2Image.create(image);
            } catch (IllegalStateException e) {
                SdkLog.logException(e);
            }
            final Camera2Image img = converted;
            // The Image is closed here on the camera thread whether or not create succeeded. Later
            // stages use only img.
            image.close();

            if (img == null) {
                Camera2Fragment.this.frameReady = true;
                return;
            }

            SdkLog.log(String.format("Performance: Getting camera frame to Camera2Image object: %1$d ms", System.currentTimeMillis() - start_at));
            // The state is read once, when the frame arrives. That value decides whether
            // processFrame treats this frame as a picture or a preview frame, even if captureState
            // changes later. One frame is the picture; the frames after it are preview frames.
            final int captureState = Camera2Fragment.this.captureState;
            if (captureState == STATE_PICTURE_TAKEN) {
                Camera2Fragment.this.captureState = STATE_PREVIEW;
            }

            // A local copy is taken because stopBackgroundThreads can null the field between the
            // check and the post.
            Handler frameHandler = Camera2Fragment.this.frameHandler;
            if (frameHandler == null) {
                Camera2Fragment.this.frameReady = true;
                return;
            }

            frameHandler.post(()->processFrame(img, captureState, start_at));
        }

    };

    /**
     * Receives results of the repeating preview request and of capturePreviewFrame, on
     * cameraHandler's thread. The still capture passes no callback, so its result does not reach
     * this.
     */
    public final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {

        // Starts at -1, so the first AF state seen always counts as a change. A locked state is
        // therefore reported once, not on every repeated result.
        public int lastAfState = -1;

        @Override
        public void onCaptureCompleted(@NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            super.onCaptureCompleted(session, request, result);

            final Integer aeState = result.get(CaptureResult.CONTROL_AE_STATE);
            final Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            final Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
            final Long exposure_time = result.get(CaptureResult.SENSOR_EXPOSURE_TIME);
            final Long frame_duration = result.get(CaptureResult.SENSOR_FRAME_DURATION);
            final Float lens_aperture = result.get(CaptureResult.LENS_APERTURE);

            // Builds a single log line from whichever values the result carries.
            StringBuilder assemble = new StringBuilder();
            if (iso != null){
                assemble.append("iso: ").append(iso);
            }
            if (exposure_time != null){
                assemble.append(" | exposure time: ").append(ImageUtils.formatExposureTime(exposure_time));
            }
            if (afState != null){
                assemble.append(" | af: ").append(afState);
            }
            if (lens_aperture != null){
                assemble.append(" | aperture: ").append(lens_aperture);
            }
            SdkLog.log(assemble.toString());

            // The Integer is unboxed, so this is a numeric comparison. Example: ISO 100 on five
            // results in a row. The first result sets targetIso to 100 with a count of 0. Results
            // two to five raise the count to 1–4, so exposureStable becomes true on the fifth. A
            // missing ISO resets targetIso to 0.
            if (iso != null && iso == Camera2Fragment.this.targetIso){
                if (++Camera2Fragment.this.stableCount > 3){
                    exposureStable = true;
                    SdkLog.log("exposure completed");
                }
                Camera2Fragment.this.targetIso = iso;
            }
            else{
                Camera2Fragment.this.targetIso = (iso != null ? iso : 0);
                Camera2Fragment.this.stableCount = 0;
                exposureStable = false;
            }

            // paused follows AE searching except while waiting for a focus lock, when it keeps its
            // previous value.
            if (Camera2Fragment.this.captureState != STATE_WAITING_LOCK) {
                paused = aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_SEARCHING;
                if (paused) {
                    SdkLog.log("Camera is focusing");
                }
            }

            switch (Camera2Fragment.this.captureState) {
                // Nanoseconds become seconds. Example: an exposure of 10,000,000 ns is stored as
                // 0.01, and a frame duration of 33,333,333 ns as about 0.0333.
                case STATE_PREVIEW: {
                    if (exposure_time != null) Camera2Fragment.this.exposureTime = exposure_time / 1000000000.0f;
                    if (lens_aperture != null) Camera2Fragment.this.lensAperture = lens_aperture;
                    if (iso != null) Camera2Fragment.this.sensorIso = iso;
                    if (frame_duration != null){
                        Camera2Fragment.this.frameDuration = frame_duration / 1000000000.0f;
                        SdkLog.log("mFrameDuration: " + Camera2Fragment.this.frameDuration);
                    }
                    break;
                }
                // A null AF state, meaning no AF data, counts as success at once. PASSIVE_SCAN is
                // ignored. A locked or passive-focused state is reported when it differs from the
                // previous result, as success for FOCUSED_LOCKED or PASSIVE_FOCUSED.
                // notifyFocusResult then sets captureState back to STATE_PREVIEW, so later results
                // take the preview branch.
                case STATE_WAITING_LOCK: {
                    if (afState == null || (afState != CaptureResult.CONTROL_AF_STATE_PASSIVE_SCAN)){
                        if (afState == null) {
                            notifyFocusResult(true);
                        } else if (afState != lastAfState && (afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                                || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED)
                        ) {

                            notifyFocusResult(afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                                    || afState == CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED);
                        }
                    }
                    break;
                }
                case STATE_WAITING_PRECAPTURE: {
                    if (afState != null && (CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState || CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED == afState)) {
                        if (aeState != null){
                            aeState.intValue();
                        }
                    }
                    break;
                }
            }

            // Updated after the switch so the comparison in STATE_WAITING_LOCK sees the previous
            // result's state.
            if (afState != null && afState != lastAfState) {
                lastAfState = afState;
            }

        }
    };

    /**
     * Orders sizes by pixel area, computed in long. Example: 4000x3000 gives 12,000,000 and
     * 1920x1080 gives 2,073,600, so compare returns 1.
     */
    public static class PreviewSizeComparator implements Comparator<Size> {
        @Override
        public int compare(Size lhs, Size rhs) {
            return Long.signum((long) lhs.getWidth() * lhs.getHeight() - (long) rhs.getWidth() * rhs.getHeight());
        }
    }

    /**
     * An inner class that reads the fragment's cameraCharacteristics. Each apply method copies a
     * stored region into a builder only when the region is set and the device reports at least one
     * region of that kind.
     */
    public class MeteringRegions {

        public MeteringRectangle[] afRegions; // зоны фокуса
        public MeteringRectangle[] aeRegions; // зоны экспозиции
        public Rect cropRegion; // область кадрирования

        public final void applyAfRegions(CaptureRequest.Builder previewRequestBuilder) {
            if (afRegions != null && previewRequestBuilder != null && Camera2Fragment.this.cameraCharacteristics != null) {
                Integer afRegionsCount = Camera2Fragment.this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
                if (afRegionsCount != null && afRegionsCount > 0) {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, afRegions);
                }
            }
        }

        public final void applyAeRegions(CaptureRequest.Builder previewRequestBuilder) {
            if (aeRegions != null && previewRequestBuilder != null && Camera2Fragment.this.cameraCharacteristics != null) {
                Integer aeRegionsCount = Camera2Fragment.this.cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
                if (aeRegionsCount != null && aeRegionsCount > 0) {
                    previewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, aeRegions);
                }
            }
        }

        /**
         * The crop region has no capability check; applyZoom sets it only after it has found an
         * active array size.
         */
        public final void applyCropRegion(CaptureRequest.Builder previewRequestBuilder) {
            if (cropRegion != null && previewRequestBuilder != null) {
                previewRequestBuilder.set(CaptureRequest.SCALER_CROP_REGION, cropRegion);
            }
        }
    }

    /**
     * Maps the preview buffer onto the view. For ROTATION_90 (value 1) the rotation is 90 * (1 -
     * 2) = -90 degrees, and for ROTATION_270 (value 3) it is 90. Example: a 1920x1080 view and a
     * 1280x720 preview scale by max(1080/720, 1920/1280) = 1.5. ROTATION_0 leaves the identity
     * matrix.
     */
    public final void updateTextureTransform(int width, int height) {

        Activity activity = getActivity();
        if (null == textureView || null == previewSize || null == activity) {
            return;
        }

        SdkLog.log("transformImage mTextureView W*H: "+ textureView.getWidth()+"*"+textureView.getHeight());
        SdkLog.log("transformImage mPreviewSize W*H: "+ previewSize.getWidth()+"*"+previewSize.getHeight());

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();

        Matrix matrix = new Matrix();
        RectF viewRect = new RectF(0, 0, width, height);
        // Width and height are swapped because the preview size is given in sensor orientation.
        RectF bufferRect = new RectF(0, 0, previewSize.getHeight(), previewSize.getWidth());
        float centerX = viewRect.centerX();
        float centerY = viewRect.centerY();

        if (Surface.ROTATION_90 == rotation || Surface.ROTATION_270 == rotation) {
            bufferRect.offset(centerX - bufferRect.centerX(), centerY - bufferRect.centerY());
            matrix.setRectToRect(viewRect, bufferRect, Matrix.ScaleToFit.FILL);
            float scale = Math.max((float) height / previewSize.getHeight(), (float) width / previewSize.getWidth());
            matrix.postScale(scale, scale, centerX, centerY);
            matrix.postRotate(90 * (rotation - 2), centerX, centerY);
        } else if (Surface.ROTATION_180 == rotation) {
            matrix.postRotate(180, centerX, centerY);
        }
        textureView.setTransform(matrix);
    }

    /**
     * A new instance is made for each createCameraPreviewSession, and it runs on cameraHandler's
     * thread.
     */
    private final class CameraCaptureSessionStateCallback extends CameraCaptureSession.StateCallback {

        @Override
        public void onConfigured(@NonNull CameraCaptureSession cameraCaptureSession) {
            // Камера закрыта уже
            if (null == Camera2Fragment.this.cameraDevice) {
                return;
            }

            // Zoom is applied before captureSession is set. That loads cameraCharacteristics and
            // writes the crop into the builder, so the first repeating request already carries it.
            applyZoom(getZoomIndex());

            captureSession = cameraCaptureSession;
            updatePreview();

            // For camera id 2 on a fully supported device, exposure is set manually to ISO 120 and
            // 10,000,000 ns (10 ms). createCameraPreviewSession skips continuous AF for the same
            // case. Each setter re-issues the repeating request.
            if (cameraId == 2 && ImageUtils.isFullySupported()){
                setSensitivity(120);
                setExposureTime(10000000);
            }

            captureState = STATE_PREVIEW;
            capturing = true;
        }

        @Override
        public void onConfigureFailed(@NonNull CameraCaptureSession cameraCaptureSession) {
            // No retry is made; capturing stays false and the session is never stored.
            capturing = false;
        }
    }

    /*----------Реализация методов CameraFragment----------*/
    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera2;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The post runs after the layout pass, so the measured size is known. The listener covers
        // the case where the surface arrives first.
        super.onViewCreated(view, savedInstanceState);
        textureView = (TextureView) view.findViewById(R.id.texture_view);
        previewView = view.findViewById(R.id.preview_container);
        textureView.post(new Runnable(){
            @Override
            public void run(){
                // размеры вида известны после разметки
                Camera2Fragment.this.viewHeight = Camera2Fragment.this.textureView.getMeasuredHeight();
                Camera2Fragment.this.viewWidth = Camera2Fragment.this.textureView.getMeasuredWidth();
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = (CameraManager) getContext().getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
    }

    @Override
    public void unlockFocus(){
        SdkLog.log("unlockFocus");
        if(previewRequestBuilder == null || captureSession == null) return;
        restartContinuousFocus();
    }

    @Override
    public void lockFocus(){
        SdkLog.log("lockFocus");
        if(previewRequestBuilder == null || captureSession == null) return;
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
        resetFocusState();
    }

    /**
     * Sends the current builder once. This is how one-shot triggers reach the camera without being
     * repeated; results go to captureCallback.
     */
    public final void capturePreviewFrame() {
        if (previewRequestBuilder != null && captureSession != null) {
            try {
                captureSession.capture(previewRequestBuilder.build(), captureCallback, cameraHandler);
            } catch (CameraAccessException e) {
                SdkLog.logException(e);
            }
        }
    }

    /**
     * Called from captureCallback on the camera thread. captureState is reset at once, so further
     * WAITING_LOCK results do not report again before focusAndReset runs on the main thread.
     */
    public void notifyFocusResult(boolean success) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                focusAndReset(success);
            }
        });
        captureState = STATE_PREVIEW;
    }

    @Override
    public void restartContinuousFocus() {
        if(previewRequestBuilder == null) return;
        resetFocusState();
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        updatePreview();
    }

    /**
     * Обновляем параметры проводки фокуса и возвращаем предварительный просмотр в обычный режим
     */
    @Override
    public void resetFocusState(){
        if(previewRequestBuilder == null) return;
        super.resetFocusState();
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
        capturePreviewFrame();
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_IDLE);
        captureState = STATE_PREVIEW;
        updatePreview();
        setFocusEnabled(true);
    }

    /**
     * Останавливает фоновые потоки камеры и кадров.
     */
    public final void stopBackgroundThreads() {
        // quitSafely lets messages already due run before the looper stops. The handlers are
        // nulled so that later posts, such as the frameHandler check in onImageAvailable, see
        // null.
        if(cameraHandler!=null){
            cameraThread.quitSafely();
            cameraThread = null;
            cameraHandler = null;
        }

        if(frameHandler!=null){
            frameThread.quitSafely();
            frameThread = null;
            frameHandler = null;
        }
    }

    @Override
    public void enableAutoExposure(){
        SdkLog.log("set AE mode ON");
        if(previewRequestBuilder == null) return;
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_ON);
        updatePreview();
    }

    @Override
    public void setExposureTime(long exposureTimeNs){
        if(previewRequestBuilder == null) return;
        // Manual exposure time and sensitivity take effect only with AE off, so each of these
        // setters turns AE off before writing its value.
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
        previewRequestBuilder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, exposureTimeNs);
        updatePreview();
    }

    @Override
    public void setSensitivity(int iso){
        if(previewRequestBuilder == null) return;
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_MODE, CameraMetadata.CONTROL_AE_MODE_OFF);
        previewRequestBuilder.set(CaptureRequest.SENSOR_SENSITIVITY, iso);
        updatePreview();
    }

    @Override
    public float setFocusDistance(int index){
        if (previewRequestBuilder == null) return 0;
        try{
            resetFocusState();
            previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(String.valueOf(getCameraId()));
            float higher_limit = characteristics.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
            float hyperfocal = characteristics.get(CameraCharacteristics.LENS_INFO_HYPERFOCAL_DISTANCE);
            float lens_distance = hyperfocal + (higher_limit - hyperfocal) * (index / 100.0f);
            previewRequestBuilder.set(CaptureRequest.LENS_FOCUS_DISTANCE, lens_distance);
            float focus_distance = previewRequestBuilder.get(CaptureRequest.LENS_FOCUS_DISTANCE);
            updatePreview();
            return focus_distance;
        }
        catch(CameraAccessException e){
            SdkLog.logException(e);
        }
        return 0;
    }

    @Override
    public void setAutoLocks(boolean whiteBalanceLocked, boolean exposureLocked){
        if(previewRequestBuilder == null) return;
        previewRequestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, whiteBalanceLocked);
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, exposureLocked);
        updatePreview();
    }

    @Override
    public void setExposureCompensation(int compensation){
        if(previewRequestBuilder == null) return;
        int target;
        // Clamps to the AE compensation range that readCameraCharacteristics stores in
        // exposureCompensationMin (lower) and exposureCompensationMax (upper). With a range of
        // [-12, 12], 20 becomes 12, -15 becomes -12 and 5 stays 5.
        if(compensation < exposureCompensationMin){
            target = exposureCompensationMin;
        }
        else if(compensation > exposureCompensationMax){
            target = exposureCompensationMax;
        }
        else{
            target = compensation;
        }
        previewRequestBuilder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, target);
        updatePreview();
    }

    @Override
    public int getExposureCompensation(){
        if(previewRequestBuilder == null) return 0;
        Integer exposureCompensation = previewRequestBuilder.get(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION);
        return (exposureCompensation == null) ? 0 : exposureCompensation;
    }

    @Override
    public int getCameraCount(Context application){
        final CameraManager manager = (CameraManager)application.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        int cameraCount = 0;
        try{
            String[] cameraList = manager.getCameraIdList();
            cameraCount = cameraList.length;
        }
        catch(CameraAccessException e){
        }
        return cameraCount;
    }

    @Override
    public void setFlash(boolean flash){
        if(!isTorchAvailable() || !capturing) return;
        if(previewRequestBuilder == null || captureSession == null) return;
        previewRequestBuilder.set(CaptureRequest.FLASH_MODE, flash ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
        updatePreview();
    }

    @Override
    public void setFocusAreas(List<FocusArea> areas){
        if(previewRequestBuilder == null || captureSession == null || cameraCharacteristics == null) return;
        // focusAreasSupported is true only when the camera reports at least one AF region (see
        // readCameraCharacteristics). updateFocusAreas gates on meteringAreasSupported, which is
        // derived from the AE region count.
        if(!focusAreasSupported || areas==null || areas.size() == 0) return;
        // The state is set before triggering, so the first locked result after the trigger is
        // reported.
        captureState = STATE_WAITING_LOCK;
        setFocusEnabled(false);
        boolean hasExposureCorrection = false;
        boolean hasFocusCorrection = false;
        Rect cropRegion = getCropRegion();
        Integer afRegionsCount = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        if (afRegionsCount != null && afRegionsCount > 0) {
            hasFocusCorrection = true;
            meteringRegions.afRegions = new MeteringRectangle[areas.size()];
            int number = 0;
            for (FocusArea element : areas) {
                meteringRegions.afRegions[number] = ImageUtils.toMeteringRectangle(cropRegion, element);
                number++;
            }
            meteringRegions.applyAfRegions(previewRequestBuilder);
        }
        else{
            meteringRegions.afRegions = null;
        }
        Integer aeRegionsCount = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        if (aeRegionsCount != null && aeRegionsCount > 0) {
            hasExposureCorrection = true;
            meteringRegions.aeRegions = new MeteringRectangle[areas.size()];
            int number = 0;
            for (FocusArea element : areas) {
                meteringRegions.aeRegions[number] = ImageUtils.toMeteringRectangle(cropRegion, element);
                number++;
            }
            meteringRegions.applyAeRegions(previewRequestBuilder);
        }
        else{
            meteringRegions.aeRegions = null;
        }
        if(hasExposureCorrection || hasFocusCorrection){
            updatePreview();
        }
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
        updatePreview();
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
        capturePreviewFrame();
        previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);

    }

    @Override
    public void updateFocusAreas(List<FocusArea> areas){
        if(previewRequestBuilder == null || captureSession == null || cameraCharacteristics==null) return;
        if(!meteringAreasSupported || areas==null || areas.isEmpty()) return;
        boolean hasExposureCorrection = false;
        Rect cropRegion = getCropRegion();
        Integer aeRegionsCount = cameraCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        if (aeRegionsCount != null && aeRegionsCount > 0) {
            hasExposureCorrection = true;
            meteringRegions.aeRegions = new MeteringRectangle[areas.size()];
            int number = 0;
            for (FocusArea element : areas) {
                meteringRegions.aeRegions[number] = ImageUtils.toMeteringRectangle(cropRegion, element);
                number++;
            }
            meteringRegions.applyAeRegions(previewRequestBuilder);
        }
        else{
            meteringRegions.aeRegions = null;
        }
        if(hasExposureCorrection){
            updatePreview();
        }
    }

    @Override
    public void capturePicture(final ShutterCallback shutterCallback){
        if(shutterCallback != null){
            mainHandler.post(new Runnable(){
                @Override
                public void run(){
                    shutterCallback.onShutter();
                }
            });
        }
        captureStillPicture();
    }

    @Override
    public void pauseCamera(){
        super.pauseCamera();
        View view = getView();
        if(view!=null){
            View loader = view.findViewById(R.id.loading_view);
            if(loader!=null) loader.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setZoomIndex(int index){
        // проверьте, работает ли зум
        if(applyZoom(index)){
            updatePreview();
        }
    }

    /**
     * Останавливает предварительный просмотр и освобождает ресурсы камеры.
     */
    @Override
    public void closeCamera(){
        if(null != captureSession){
            try{
                captureSession.stopRepeating();
            }
            catch(Exception e){
                SdkLog.logException(e);
            }
            captureSession.close();
            captureSession = null;
        }
        if(previewRequestBuilder != null){
            previewRequestBuilder.removeTarget(previewSurface);
            if(imageReader!=null) previewRequestBuilder.removeTarget(imageReader.getSurface());
            previewRequestBuilder = null;
            previewSurface.release();
            previewSurface = null;
        }
        cameraCharacteristics = null;
        if(null != cameraDevice){
            cameraDevice.close();
            cameraDevice = null;
        }
        if(null != imageReader){
            imageReader.close();
            imageReader = null;
        }
        cancelContinuousFocusReset();
        // The view stays hidden until the first accepted frame after the next open.
        textureView.setVisibility(View.INVISIBLE);
        cameraOpen = false;
        pictureInProgress = false;
        // textureShown false makes the next first frame show the TextureView again. frameReady
        // true keeps that frame from being dropped. stableCount and targetIso restart exposure
        // counting.
        textureShown = false;
        frameReady = true;
        outputSizes = null;
        stopBackgroundThreads();
        stableCount = 0;
        targetIso = 0;
    }

    @Override
    public void openCamera(){
        startBackgroundThreads();
        /*
        при повторном открытии откройте камеру здесь. Если он уже доступен, немедленно откройте камеру.
        В противном случае настройте слушатель поверхностной текстуры.
         */
        if (textureView.isAvailable()) {
            openCamera(textureView.getWidth(), textureView.getHeight());
        } else {
            textureView.setSurfaceTextureListener(surfaceTextureListener);
        }
    }

    @Override
    public void setPhotoRequested(boolean requested){
        if(requested != isPhotoRequested()){
            // isPhotoRequested() always returns false in this class, so this branch runs only when
            // requested is true. It builds a new reader at the chosen size and a new session with a
            // new request builder. previewSize is not changed.
            Size outputSize = chooseVideoSize(this.outputSizes, requested);
            // The old reader is closed on the camera thread, so no frame is read from it meanwhile.
            cameraHandler.post(imageReader::close);
            // The reader's surface has changed, so createCameraPreviewSession must build a new
            // builder and session that target it. onConfigured reapplies the zoom.
            imageReader = ImageReader.newInstance(outputSize.getWidth(), outputSize.getHeight(), FORMAT_YUV, maxImages);
            imageReader.setOnImageAvailableListener(imageAvailableListener, cameraHandler);
            createCameraPreviewSession();
        }
    }

    @Override
    public boolean isPreviewRunning(){
        return true;
    }

    @Override
    public boolean areSettingsApplied(){
        // Each setting goes out with the next request, so the settings always count as applied.
        return true;
    }

    @Override
    public boolean isCamera2(){
        return true;
    }

    @Override
    public boolean isTorchOn(){
        if(previewRequestBuilder == null) return false;
        Integer flashMode = previewRequestBuilder.get(CaptureRequest.FLASH_MODE);
        return (flashMode!=null && flashMode.equals(CaptureRequest.FLASH_MODE_TORCH));
    }

    @Override
    public boolean isPhotoRequested(){
        return false;
    }

    /**
     * Запускает фоновые потоки камеры и обработки кадров и создает
     * {@link #cameraHandler} и {@link #frameHandler}
     */
    public final void startBackgroundThreads() {
        cameraThread = new HandlerThread("camera_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        frameThread = new HandlerThread("frame_background_thread", Process.THREAD_PRIORITY_BACKGROUND);
        frameThread.start();
        frameHandler = new Handler(frameThread.getLooper());
    }

    /**
     * Opening is asynchronous, and stateCallback.onOpened continues the work. previewSize, the
     * reader and the characteristics are all set before the open call, because onOpened builds the
     * session from them. The call returns early when a device is already open or the fragment has
     * no context.
     */
    public final void openCamera(int width, int height){
        if(cameraDevice != null || getContext() == null) return;
        if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            notifyCameraError();
            return;
        }
        CameraCharacteristics characteristics = null;
        try{
            // A cameraId of -1 selects the first back-facing camera, or the last camera listed when
            // none faces back. Ids are parsed as integers, and any exception from the lookup,
            // parsing or opening is logged and reported.
            if(cameraId == -1){
                for(String camera_id : cameraManager.getCameraIdList()){
                    characteristics = cameraManager.getCameraCharacteristics(camera_id);
                    cameraId = Integer.parseInt(camera_id);
                    Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                    if(facing != null && facing == CameraMetadata.LENS_FACING_BACK){
                        break;
                    }
                }
            }
            else{
                characteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
            }
            defaultOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
            SdkLog.log("Hardware level (full == 1, legacy == 2, limited == 0): "+characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL).intValue());
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            outputSizes = map.getOutputSizes(SurfaceTexture.class);
            previewSize = chooseVideoSizeDefault(outputSizes);
            SdkLog.log("Chosen size: "+this.previewSize.getWidth()+"*"+this.previewSize.getHeight());
            // The reader matches previewSize in YUV_420_888 with maxImages images. Its listener
            // runs on cameraHandler, the same thread as the camera callbacks.
            imageReader = ImageReader.newInstance(previewSize.getWidth(), previewSize.getHeight(), FORMAT_YUV, maxImages);
            // выбрать слушатель
            imageReader.setOnImageAvailableListener(imageAvailableListener, cameraHandler);
            // Runs before the device opens, so the zoom ratios exist when onConfigured calls
            // applyZoom.
            readCameraCharacteristics(characteristics);
            SdkLog.log("Chosen size: "+textureView.getWidth()+"*"+textureView.getHeight());
            updateTextureTransform(width, height);
            // Callbacks go to cameraHandler, and the same id selected above is opened.
            cameraManager.openCamera(String.valueOf(cameraId), stateCallback, cameraHandler);
            View view = getView();
            if(view!=null){
                View loader = view.findViewById(R.id.loading_view);
                if(loader!=null) loader.setVisibility(View.INVISIBLE);
            }
        }
        catch(Exception e){
            // Also covers a null characteristic or map and an id that is not a number. Each of
            // these ends in notifyCameraError.
            SdkLog.logException(e);
            notifyCameraError();
        }
    }

    @Override
    public int getImageFormat(){
        return ImageFormat.NV21;
    }

    @Override
    public int getFrameHeight(){
        return previewSize.getHeight();
    }

    @Override
    public int getFrameWidth(){
        return previewSize.getWidth();
    }

    @Override
    public int getPictureHeight(){
        return getFrameHeight();
    }

    @Override
    public int getPictureWidth(){
        return getFrameWidth();
    }

    /**
     * These four getters return the last values stored from a STATE_PREVIEW result, or null.
     */
    @Override
    public Float getLensAperture(){
        return lensAperture;
    }

    @Override
    public Float getFrameDuration(){
        return frameDuration;
    }

    @Override
    public Float getExposureTime(){
        return exposureTime;
    }

    @Override
    public Integer getSensitivity(){
        return sensorIso;
    }

    /**
     * Считывает возможности камеры из её характеристик.
     */
    public final void readCameraCharacteristics(CameraCharacteristics characteristics){
        // Flags derived here: torchAvailable means flash is available, focusAreasSupported means at
        // least one AF region, meteringAreasSupported means at least one AE region, and
        // zoomSupported means a digital zoom limit above 0.
        Boolean flash_available = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        torchAvailable = (flash_available == null ? false : flash_available);
        Integer afRegionsCount = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF);
        focusAreasSupported = (afRegionsCount!=null && afRegionsCount>=1);
        Integer aeRegionsCount = characteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE);
        meteringAreasSupported = (aeRegionsCount!=null && aeRegionsCount>=1);
        float scaleLimit = characteristics.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM).floatValue();
        zoomSupported = scaleLimit > 0.0F;
        if(zoomSupported){
            double f_max = scaleLimit;
            double f_min = 1e-11;
            // Example: a max zoom of 4.0 gives n_steps = (int)(20 * log2(4.0)) = 40 and scale_step
            // = 4^(1/40) ≈ 1.0353. The list becomes 100, 39 geometric steps (103, 107, …) and 400,
            // which is 41 entries, so maxZoomIndex is 40.
            int n_steps = (int)(20.0 * Math.log(f_max + f_min) / Math.log(2.0));
            double scale_step = Math.pow(f_max, 1.0 / (double)n_steps);
            SdkLog.log("n_steps: " + n_steps);
            SdkLog.log("scale_factor: " + scale_step);
            zoomRatios = new ArrayList<Integer>();
            zoomRatios.add(100);
            double factor = 1.0;
            for(int i = 0; i < n_steps-1; i++){
                factor *= scale_step;
                zoomRatios.add((int)(factor * 100.0));
            }
            zoomRatios.add((int)(100.0f * scaleLimit));
            maxZoomIndex = zoomRatios.size() - 1;
        }
        // Получим диапазон компенсации экспозиции
        Range<Integer> compensationRange = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE);
        // These bounds are what setExposureCompensation clamps to.
        exposureCompensationMin = compensationRange.getLower();
        exposureCompensationMax = compensationRange.getUpper();
        exposureCompensationStep = characteristics.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).floatValue();
        float[] availableFocalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if(availableFocalLengths!=null && availableFocalLengths.length > 0){
            // углы обзора по физическому размеру сенсора
            SizeF size_f = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
            if(size_f!=null){
                // Angles of view come from the first focal length only. Example: a 6.4 x 4.8 mm
                // sensor with a 4.0 mm lens gives 2 * atan(0.8) ≈ 77.3° in horizontalViewAngle and 2 *
                // atan(0.6) ≈ 61.9° in verticalViewAngle.
                float hor_angle = (float)(2.0 * Math.atan(size_f.getWidth() / (2.0F * availableFocalLengths[0])));
                float vert_angle = (float)(2.0 * Math.atan(size_f.getHeight() / (2.0F * availableFocalLengths[0])));
                horizontalViewAngle = (float)Math.toDegrees(hor_angle);
                verticalViewAngle = (float)Math.toDegrees(vert_angle);
            }
            focalLength = availableFocalLengths[0];
        }
    }

    /**
     * Обновляет повторяющийся запрос предварительного просмотра
     */
    public final void updatePreview(){
        // Every setter ends here. Building the request again replaces the repeating request with
        // the builder's current settings. It does nothing before onConfigured or after
        // closeCamera.
        if(captureSession == null || previewRequestBuilder == null) return;
        try{
            captureSession.setRepeatingRequest(previewRequestBuilder.build(), captureCallback, cameraHandler);
        }
        catch(CameraAccessException e){
            SdkLog.logException(e);
        }
    }

    /**
     * Захват неподвижного изображения.
     */
    public final void captureStillPicture(){
        // The still targets only the reader surface. Repeating is stopped first and restarted with
        // updatePreview after the capture is queued. Passing a null callback keeps the still's
        // result out of captureCallback.
        final CameraCaptureSession session = captureSession;
        if(null == cameraDevice || session == null || imageReader==null){
            return;
        }
        try{
            session.stopRepeating();
            final CaptureRequest.Builder captureBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
            captureBuilder.addTarget(imageReader.getSurface());
            captureBuilder.set(CaptureRequest.JPEG_ORIENTATION, getDefaultOrientationValue());
            // captureState becomes STATE_PICTURE_TAKEN before the still is queued, because the
            // still can reach the reader before its capture completes. onImageAvailable reads that
            // state and sends the frame to onPicture with a Bitmap instead of onFrame.
            Camera2Fragment.this.captureState = STATE_PICTURE_TAKEN;
            session.capture(captureBuilder.build(), null, cameraHandler);
            updatePreview();
        }
        catch(CameraAccessException e){
            SdkLog.logException(e);
        }
    }

    /**
     * The crop is centered on the active array. Example: a 4000x3000 array at ratio 200 gives a
     * zoom of 2.0, a half-width of 1000 and a half-height of 750, so the crop is Rect(1000, 750,
     * 3000, 2250). zoomIndex changes only on success.
     */
    public final boolean applyZoom(int zoom_index){
        if(zoomRatios.size()==0){
            SdkLog.log("Zoom not supported");
            return false;
        }
        if (previewRequestBuilder == null) return false;
        if(zoom_index >= zoomRatios.size()){
            SdkLog.logWarning("invalid zoom value" + zoom_index);
            return false;
        }
        // Reloaded on every call. Apart from the reset in closeCamera, this is the only
        // assignment of cameraCharacteristics. setFocusAreas, updateFocusAreas and getCropRegion
        // therefore need a successful applyZoom to have run first.
        try {
            cameraCharacteristics = cameraManager.getCameraCharacteristics(String.valueOf(cameraId));
        } catch (CameraAccessException exception) {
            SdkLog.logWarning("Could not get camera characteristics: " + exception.getMessage());
            return false;
        }
        // update scaler zoom
        float zoom = (float)zoomRatios.get(zoom_index) / 100.0f;
        Rect sensor_rect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        if(sensor_rect == null) // no crop
            return false;
        int center_x = sensor_rect.width() / 2;
        int center_y = sensor_rect.height() / 2;
        int crop_x = (int)(sensor_rect.width() / (2.0 * zoom));
        int crop_y = (int)(sensor_rect.height() / (2.0 * zoom));
        Rect crop_region = new Rect(center_x-crop_x, center_y-crop_y, center_x+crop_x, center_y+crop_y);
        SdkLog.log("Zoom: " + zoom + " hwidth: " + crop_x + " hheight: " + crop_y +
                " sensor_rect left: " + sensor_rect.left + " sensor_rect top: " + sensor_rect.top +
                " sensor_rect right: " + sensor_rect.right + " sensor_rect bottom: " + sensor_rect.bottom +
                " left: " + crop_region.left + " top: " + crop_region.top +
                " right: " + crop_region.right + " bottom: " + crop_region.bottom);
        meteringRegions.cropRegion = crop_region;
        meteringRegions.applyCropRegion(previewRequestBuilder);
        zoomIndex = zoom_index;
        return true;
    }

    /**
     * Текущая область кадрирования или активная область сенсора, сдвинутая к началу координат.
     */
    public final Rect getCropRegion(){
        if(previewRequestBuilder != null){
            Rect cropRegion = previewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);
            if(cropRegion != null){
                return cropRegion;
            }
        }
        Rect sensorRect = cameraCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        sensorRect.right -= sensorRect.left;
        sensorRect.left = 0;
        sensorRect.bottom -= sensorRect.top;
        sensorRect.top = 0;
        return sensorRect;
    }

    // Создает сеанс захвата для предварительного просмотра и получения кадров
    public final void createCameraPreviewSession(){
        if(null == cameraDevice || imageReader==null){
            return;
        }
        try{
            SurfaceTexture surfaceTexture = textureView.getSurfaceTexture();
            // we configure the size of default buffer to be the size of the camera preview we want
            surfaceTexture.setDefaultBufferSize(previewSize.getWidth(), previewSize.getHeight());
            // This is the output Surface we need to start the preview
            if (previewSurface != null) previewSurface.release();
            previewSurface = new Surface(surfaceTexture);
            // We set up a CaptureRequest.Builder with the output Surface.
            previewRequestBuilder = cameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
            previewRequestBuilder.addTarget(previewSurface);
            previewRequestBuilder.addTarget(imageReader.getSurface());
            // Continuous picture AF is set for every case except the manual-exposure one in
            // onConfigured.
            if(cameraId != 2 || !ImageUtils.isFullySupported()){
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
                previewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_IDLE);
            }
            cameraDevice.createCaptureSession(Arrays.asList(previewSurface, imageReader.getSurface()), new CameraCaptureSessionStateCallback(), cameraHandler);
        }
        catch(Exception e){
            SdkLog.logException(e);
        }
    }

    @Override
    public CameraFacing getCameraFacing(Context application, int cameraId){
        CameraManager camera_manager = cameraManager;
        if(camera_manager==null && application!=null) camera_manager = (CameraManager)application.getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
        return ImageUtils.toCameraFacing(camera_manager, cameraId);
    }
}
