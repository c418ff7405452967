/*
 * Drives a device camera through the legacy android.hardware.Camera API and shows its preview on a
 * SurfaceView, filling in the CameraFragment hooks. openCamera() picks and opens a camera, chooses
 * preview and picture sizes, records focus, torch and zoom capabilities, then registers this
 * object as the surface callback. surfaceChanged then applies parameters, orientation and callback
 * buffers and starts the preview. Frames reach onPreviewFrame, which passes them to onFrame or,
 * while photoRequested is set, takes a picture for previewCallback, and then requeues the buffer.
 * Setters read parameters through getCameraParameters, edit them and write them back with
 * applyParameters, and closeCamera tears everything down under lock.
 */
package app.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import camera.CameraFacing;
import util.ImageUtils;
import util.SdkLog;

/**
 * Deprecation warnings are suppressed because every camera call here goes through the deprecated
 * android.hardware.Camera API.
 */
@SuppressWarnings("deprecation")
public class CameraPreview extends CameraFragment implements SurfaceHolder.Callback, Camera.PreviewCallback, Camera.AutoFocusMoveCallback {

    /**
     * Open camera or null. openCamera() sets it and closeCamera() clears it, and most methods
     * return early while it is null.
     */
    public Camera camera;
    /**
     * Chosen in openCamera() from the supported preview sizes. Frame width and height report 0
     * while it is null, and surfaceChanged sizes the callback buffers from it.
     */
    public Camera.Size previewSize;
    /**
     * Chosen by chooseBestPictureSize. getPictureWidth/Height read it without a null check, so
     * they need openCamera() to have found picture sizes.
     */
    public Camera.Size pictureSize;
    /**
     * True when capturePicture may issue takePicture. It is set after opening and after each
     * picture callback, and cleared while a picture is pending and on close.
     */
    public boolean captureReady = false;
    /**
     * While true, onPreviewFrame takes a picture instead of passing the frame to onFrame.
     */
    public boolean photoRequested = false;
    /**
     * Returned by isPreviewRunning. It is set once surfaceChanged, setFlash or setPhotoRequested
     * has applied parameters, and cleared on close and while setPhotoRequested works.
     */
    public boolean parametersApplied = false;
    /**
     * Returned by areSettingsApplied. setAutoLocks, setFlash and surfaceChanged set it at their
     * end, and setAutoLocks and surfaceChanged also set it after an exception.
     */
    public boolean settingsApplied = false;
    /**
     * When set, the preview runs at the fixed CameraDefaults frame rate where the camera offers it.
     */
    public boolean fixFpsRange = false;
    /**
     * Maps each callback array to the ByteBuffer backing it, so onPreviewFrame can requeue that
     * array. byte[] keys compare by identity, since arrays inherit Object equality and hashing.
     */
    public final Map<byte[], ByteBuffer> byteBuffers = new HashMap<>();
    /**
     * Held when writing cameraId, capturing, defaultOrientation and the capability flags, and
     * during the whole state reset in closeCamera.
     */
    public final Object lock = new Object();

    /**
     * Exposure compensation is not read from the camera; this always reports 0.
     */
    @Override
    public int getExposureCompensation() {
        return 0;
    }

    /**
     * Facing is looked up by camera id alone; the context argument is not used.
     */
    @Override
    public CameraFacing getCameraFacing(Context context, int cameraId) {
        return ImageUtils.getCameraFacing(cameraId);
    }

    /**
     * Matches the NV21 preview format that surfaceChanged sets, so frames passed to onFrame use
     * this layout.
     */
    @Override
    public int getImageFormat() {
        return ImageFormat.NV21;
    }

    @Override
    public int getPictureWidth() {
        return pictureSize.width;
    }

    @Override
    public int getPictureHeight() {
        return pictureSize.height;
    }

    /**
     * Reports 0 until openCamera() has chosen a preview size; getFrameWidth follows the same rule.
     */
    @Override
    public int getFrameHeight() {
        return previewSize == null ? 0 : previewSize.height;
    }

    @Override
    public int getFrameWidth() {
        return previewSize == null ? 0 : previewSize.width;
    }

    @Override
    public void setSensitivity(int iso) {
        //no op
    }

    /**
     * Counts every camera the legacy API reports; the context argument is unused.
     */
    @Override
    public int getCameraCount(Context context) {
        return Camera.getNumberOfCameras();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_camera_preview;
    }

    @Override
    public void setExposureTime(long exposureTimeNs) {
        //no op
    }

    @Override
    public void updateFocusAreas(List<FocusArea> focusAreas) {
        //no op
    }

    /**
     * Runs one AUTO focus pass over the given areas; the result arrives later through
     * focusAndReset.
     */
    @Override
    public void setFocusAreas(List<FocusArea> focusAreas) {
        // focusAreasSupported is true only when the camera offers FOCUS_MODE_AUTO (see openCamera).
        // Without it, or with no open camera, the failure is reported at once.
        if (focusAreasSupported && camera != null) {
            // paused is set before the focus pass. lockFocus clears it, and so does the catch
            // below when focusing cannot start.
            paused = true;
            Camera.Parameters parameters = getCameraParameters();
            if (parameters == null) return;

            // Each FocusArea becomes a Camera.Area with the same rectangle and weight; an empty
            // list gives an empty area list.
            List<Camera.Area> areas = new ArrayList<>();
            for (FocusArea area : focusAreas) {
                areas.add(new Camera.Area(area.area, area.weight));
            }

            try {
                // apply focus and metering areas where the current focus mode allows it
                String mode = parameters.getFocusMode();
                if ((parameters.getMaxNumFocusAreas() != 0)
                        && (mode != null)
                        && (mode.equals(Camera.Parameters.FOCUS_MODE_AUTO)
                        || mode.equals(Camera.Parameters.FOCUS_MODE_MACRO)
                        || mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)
                        || mode.equals(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
                ) {
                    // Focus areas need a non-zero supported count and one of the listed modes;
                    // metering areas go with them when the camera supports any.
                    parameters.setFocusAreas(areas);
                    if (parameters.getMaxNumMeteringAreas() != 0) {
                        parameters.setMeteringAreas(areas);
                    }
                } else if (parameters.getMaxNumMeteringAreas() != 0) {
                    // Otherwise only metering follows the areas, and focus areas are left unset.
                    parameters.setMeteringAreas(areas);
                }
                // set the focus mode to AUTO
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            } catch (RuntimeException e) {
                // A parameter error is only logged; the code still applies parameters and starts
                // focusing below.
                SdkLog.error(e);
            }

            try {
                // The AUTO mode and areas must be applied before autoFocus so the pass uses them.
                applyParameters(parameters);
                // Exposure is marked unsettled when the focus pass starts; focusAndReset receives
                // the success flag when it ends.
                exposureStable = false;
                camera.autoFocus(new Camera.AutoFocusCallback() {
                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {
                        focusAndReset(success);
                    }
                });
            } catch (Exception e) {
                SdkLog.debug("AutoFocus exception");
                // No focus callback will come after this failure, so paused is cleared here
                // instead.
                paused = false;
                SdkLog.error(e);
            }
        } else {
            // Without focus-area support or an open camera, the caller is told at once that focus
            // failed.
            notifyAutoFocus(false);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // camera preview surface
        previewView = view.findViewById(R.id.preview_surface);
    }

    @Override
    public void unlockFocus() {
        SdkLog.debug("unlockFocus");
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) return;

        // Returns to continuous focus where supported, replacing the AUTO mode set by
        // setFocusAreas or lockFocus; if neither continuous mode is listed, the mode stays as it
        // was.
        setContinuousFocus(parameters);

        applyParameters(parameters);
    }

    @Override
    public void lockFocus() {
        SdkLog.debug("lockFocus");
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) return;

        // In AUTO mode the lens only moves when autoFocus is called, so focus stays where the last
        // pass left it.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        applyParameters(parameters);

        // Clearing paused ends the pause that setFocusAreas started.
        paused = false;
    }

    @Override
    public void setPhotoRequested(boolean requested) {
        // isPhotoRequested returns photoRequested, so nothing changes when the state already matches.
        if (requested == isPhotoRequested()) return;
        if (camera == null) return;

        // isPreviewRunning reports false while the picture size is being changed.
        parametersApplied = false;
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) return;

        List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
        if (pictureSizeList != null) {
            // With requested true, an exact preview-size match is not returned early, so a larger
            // same-ratio size such as 1920x1080 can win. This call also writes photoRequested.
            pictureSize = chooseBestPictureSize(pictureSizeList, previewSize, requested);
            SdkLog.debug("Current picture size: " + pictureSize.width + "*" + pictureSize.height);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }

        applyParameters(parameters);
        // Set even when the camera lists no picture sizes.
        photoRequested = requested;
        parametersApplied = true;
    }

    @Override
    public void enableAutoExposure() {
        //no-op
    }

    @Override
    public void capturePicture(final ShutterCallback shutter) {
        // captureReady is cleared once takePicture is issued and set again in the picture
        // callback, so a second call made before the picture arrives does nothing.
        if (captureReady && camera != null) {
            // The shutter callback is forwarded only when one was given; no raw callback is
            // requested.
            camera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                    if (shutter != null) shutter.onShutter();
                }
            }, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    // The JPEG bytes are decoded at the current pictureSize before onPicture
                    // receives the bitmap.
                    Bitmap bitmap = ImageUtils.decodeBitmap(data, getPictureWidth(), getPictureHeight());

                    onPicture(bitmap);

                    captureReady = true;
                    // Taking a picture stops the legacy preview, so it is restarted here;
                    // captureReady is set just before that.
                    camera.startPreview();
                }
            });

            // Cleared right after takePicture is issued; the picture callback sets it again.
            captureReady = false;
        }
    }

    /**
     * Detaches this object from the surface holder and hides the view, so no further surface
     * callbacks configure the camera. previewView must be a SurfaceView.
     */
    public final void removePreview() {
        if (null == previewView) {
            return;
        }

        SurfaceView surface = ((SurfaceView) previewView);
        surface.getHolder().removeCallback(this);

        // destroyDrawingCache is only called below API 28.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)
            previewView.destroyDrawingCache();
        previewView.setVisibility(View.INVISIBLE);

        // Clearing capturing lets a later surfaceChanged reconfigure the camera once the callback
        // is added again.
        capturing = false;
    }

    /**
     * Allocates one preview-sized buffer through createBuffer and records its backing array in
     * byteBuffers. It throws IllegalStateException when the buffer does not expose that array.
     */
    public final byte[] createCallbackBuffer(Camera.Size previewSize) {
        ByteBuffer buffer = createBuffer(previewSize.width, previewSize.height);
        byte[] byteArray = buffer.array();
        if (buffer.hasArray() && buffer.array() == byteArray) {
            byteBuffers.put(byteArray, buffer);
            return byteArray;
        } else {
            throw new IllegalStateException("Failed to create valid buffer for camera source.");
        }
    }

    public final Camera openCamera(int cameraId) {
        int numberOfCameras = Camera.getNumberOfCameras();
        // An id beyond the camera count is treated like -1, which starts the back-camera search.
        if (cameraId >= numberOfCameras) {
            cameraId = -1;
        }
        // search for the back camera, falling back to the last camera whose info could be read
        if (cameraId == -1) {
            SdkLog.debug("Number of cameras found:" + numberOfCameras);
            for (int cameraIndex = 0; cameraIndex < numberOfCameras; cameraIndex++) {
                try {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(cameraIndex, cameraInfo);
                    // With zero cameras the loop never runs and cameraId stays -1.
                    cameraId = cameraIndex;
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break;
                    }
                } catch (Exception e) {
                    SdkLog.error(e);
                }
            }
            // Only an id found by the search is stored back in this.cameraId; a valid id passed in
            // is used as given.
            synchronized (lock) {
                this.cameraId = cameraId;
            }
        }
        Camera camera = null;
        // Open failures, such as a camera already in use, are logged and null is returned;
        // openCamera() then calls notifyCameraError.
        try {
            camera = Camera.open(cameraId);
        } catch (Exception e) {
            SdkLog.error(e);
        }
        return camera;
    }

    /**
     * Returns null when no camera is open or reading the parameters throws, so callers check for
     * null before use.
     */
    public final Camera.Parameters getCameraParameters() {
        Camera.Parameters parameters = null;
        try {
            parameters = (camera != null) ? camera.getParameters() : null;
        } catch (Exception e) {
            SdkLog.error(e);
        }
        return parameters;
    }

    /**
     * Computes the display rotation that makes the preview upright, and stores the sensor
     * orientation in defaultOrientation. It needs an attached context.
     */
    public int getCameraRotation(Camera.CameraInfo cameraInfo) {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        // Without a WindowManager the display is treated as unrotated.
        int rotation = windowManager != null ? windowManager.getDefaultDisplay().getRotation() : Surface.ROTATION_0;
        int degrees;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                degrees = 0;
                break;
        }
        synchronized (lock) {
            this.defaultOrientation = cameraInfo.orientation;
            // Example back camera with sensor 90: display at 0 gives (360-0+90)%360 = 90, and at
            // 90 gives 0. Example front camera with sensor 270 and display at 0: (360-270)%360 =
            // 90.
            return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ?
                    (360 - (cameraInfo.orientation + degrees) % 360) % 360 : (360 - degrees + cameraInfo.orientation) % 360;
        }
    }

    /**
     * Keeps sizes whose width/height ratio equals the preview's exactly as a float, then prefers
     * the exact preview size when frame is false, then 1920x1080, then the first ratio match, then
     * the first listed size. previewSize must be non-null.
     */
    public final Camera.Size chooseBestPictureSize(List<Camera.Size> pictureSizeList, Camera.Size previewSize, boolean frame) {
        SdkLog.debug("Getting best suitable size for image capturing");
        photoRequested = frame;

        float previewRatio = ((float) previewSize.width) / previewSize.height;
        ArrayList<Camera.Size> suitableSize = new ArrayList<>();

        SdkLog.debug("List of available picture sizes: ");
        for (Camera.Size size : pictureSizeList) {
            SdkLog.debug(size.width + " * " + size.height);
            float pictureRatio = ((float) size.width) / size.height;
            // Example preview 1280x720 with list {4000x3000, 1920x1080, 1280x720}: 4000x3000
            // (1.33) is dropped. Frame false returns 1280x720 here, and frame true collects both
            // 16:9 sizes and returns 1920x1080 below.
            if (previewRatio == pictureRatio) {
                if (!frame && size.width == previewSize.width && size.height == previewSize.height) {
                    return size;
                } else {
                    suitableSize.add(size);
                }
            }
        }

        // prefer 1920x1080
        for (Camera.Size size : suitableSize) {
            if (size.width == CameraDefaults.PICTURE_WIDTH && size.height == CameraDefaults.PICTURE_HEIGHT) {
                return size;
            }
        }

        // returning first suitable then
        if (!suitableSize.isEmpty()) {
            return suitableSize.get(0);
        }

        // No ratio match falls back to the first size the camera listed; the list must not be
        // empty.
        return pictureSizeList.get(0);
    }

    /**
     * setParameters failures, including a null camera, are logged as warnings and swallowed, so
     * callers cannot tell whether the settings took effect.
     */
    public final void applyParameters(Camera.Parameters parameters) {
        try {
            camera.setParameters(parameters);
        } catch (Exception e) {
            SdkLog.warn("Camera.setParameters Exception = " + e);
        }
    }

    /**
     * Prefers CONTINUOUS_PICTURE over CONTINUOUS_VIDEO and leaves the mode as it was if neither is
     * listed. It only edits parameters; the caller applies them.
     */
    public final void setContinuousFocus(Camera.Parameters parameters) {
        if (parameters.getSupportedFocusModes() != null) {
            if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }
    }

    /**
     * Picks the first supported preview FPS range inside [min, max] and sets it unless it is
     * already current. Nothing changes when none fits.
     */
    public static void selectFpsRange(Camera.Parameters parameters, int cameraFpsMin, int cameraFpsMax) {
        List<int[]> fpsRanges = parameters.getSupportedPreviewFpsRange();
        //verifying max fps supported by camera api
        SdkLog.debug("Supported FPS ranges: " + formatFpsRanges(fpsRanges));
        if (fpsRanges == null || fpsRanges.isEmpty()) return;
        int[] fpsRangeFound = null;
        for (int[] fpsRange : fpsRanges) {
            int fpsMin = fpsRange[Camera.Parameters.PREVIEW_FPS_MIN_INDEX];
            int fpsMax = fpsRange[Camera.Parameters.PREVIEW_FPS_MAX_INDEX];
            // Ranges are in thousandths of a frame per second, hence *1000. With CameraDefaults
            // 30..30 only [30000, 30000] qualifies: from {[15000,30000],[30000,30000]} the second
            // is chosen.
            if (fpsMin >= cameraFpsMin * 1000 && fpsMax <= cameraFpsMax * 1000) {
                fpsRangeFound = fpsRange;
                break;
            }
        }

        if (fpsRangeFound != null) {
            int[] fpsRangeCurrent = new int[2];
            parameters.getPreviewFpsRange(fpsRangeCurrent);
            if (Arrays.equals(fpsRangeCurrent, fpsRangeFound)) {
                SdkLog.debug("FPS range already set to " + Arrays.toString(fpsRangeFound));
            } else {
                SdkLog.debug("Setting FPS range to " + Arrays.toString(fpsRangeFound));
                parameters.setPreviewFpsRange(fpsRangeFound[Camera.Parameters.PREVIEW_FPS_MIN_INDEX], fpsRangeFound[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
            }
        } else SdkLog.debug("No suitable FPS range?");
    }

    /**
     * Formats ranges for logging, e.g. [[15000, 30000], [30000, 30000]]; null or empty input gives
     * [].
     */
    public static String formatFpsRanges(Collection<int[]> fpsRanges) {
        if (fpsRanges == null || fpsRanges.isEmpty()) {
            return "[]";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            Iterator<int[]> iterator = fpsRanges.iterator();
            while (iterator.hasNext()) {
                builder.append(Arrays.toString(iterator.next()));
                if (iterator.hasNext()) {
                    builder.append(", ");
                }
            }
            builder.append(']');
            return builder.toString();
        }
    }

    /**
     * Sets the zoom to the given zoom index level.
     */
    public final void setZoomLevel(Camera.Parameters parameters, int zoomIndex) {
        // Only takes effect when zoomSupported is set, which openCamera takes from isZoomSupported.
        // This only edits parameters, and the caller applies them.
        if (!zoomSupported) {
            return;
        }

        SdkLog.debug("zoom was: " + this.zoomIndex);
        // The stored zoomIndex changes before the parameters are applied, and the index is not
        // checked against maxZoomIndex here.
        this.zoomIndex = zoomIndex;
        parameters.setZoom(zoomIndex);
    }

    @Override
    public boolean isTorchOn() {
        // No camera or a failed parameter read is reported as torch off.
        Camera.Parameters cameraParam = getCameraParameters();
        if (cameraParam == null) return false;
        try {
            String flashMode = camera.getParameters().getFlashMode();
            // Torch counts as on only when the flash mode is exactly FLASH_MODE_TORCH.
            return (flashMode != null && flashMode.equals(Camera.Parameters.FLASH_MODE_TORCH));
        } catch (Exception e) {
            SdkLog.error(e);
            return false;
        }
    }

    @Override
    public void setAutoLocks(boolean disableAutoWhiteBalance, boolean disableAutoExposure) {
        try {
            if (camera == null) return;
            // areSettingsApplied reports false while the locks are being written.
            settingsApplied = false;
            Camera.Parameters parameters = getCameraParameters();
            if (parameters == null) return;
            // A true argument freezes auto exposure or white balance at current values; false
            // releases that lock.
            parameters.setAutoExposureLock(disableAutoExposure);
            parameters.setAutoWhiteBalanceLock(disableAutoWhiteBalance);
            applyParameters(parameters);
            settingsApplied = true;
        } catch (Exception e) {
            SdkLog.error(e);
            // Set after an exception too, so areSettingsApplied does not stay false after a
            // failure.
            settingsApplied = true;
        }
    }

    @Override
    public boolean areSettingsApplied() {
        return settingsApplied;
    }

    @Override
    public void resetFocusState() {
        super.resetFocusState();
        // Cancels a pending one-shot focus. setFocusAreas only starts one when focus areas are
        // supported, so that flag gates the cancel.
        if (camera != null && focusAreasSupported) {
            try {
                camera.cancelAutoFocus();
            } catch (Exception e) {
                SdkLog.error(e);
            }
        }
    }

    @Override
    public void setFlash(boolean flashOn) {
        // The call is ignored unless the preview has been configured (capturing) and
        // isTorchAvailable() holds.
        if (!isTorchAvailable() || camera == null || !capturing) {
            return;
        }

        try {
            Camera.Parameters parameters = getCameraParameters();
            if (parameters == null) return;
            if (flashOn) {
                // Torch mode keeps the flash lit continuously, and OFF turns it off.
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            } else {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
            }
            // Applying and setting flags under lock keeps this block from interleaving with
            // closeCamera, which clears the same flags under that lock.
            synchronized (lock) {
                applyParameters(parameters);
                parametersApplied = true;
                settingsApplied = true;
            }
        } catch (Exception e) {
            SdkLog.error(e);
        }
    }

    /**
     * Aperture, frame duration, exposure time and sensitivity are not reported by this
     * implementation, so these getters return null.
     */
    @Override
    public Float getLensAperture() {
        return null;
    }

    @Override
    public boolean isPhotoRequested() {
        return photoRequested;
    }

    @Override
    public void closeCamera() {
        synchronized (lock) {
            if (camera != null) {
                // The frame callback is removed and the preview stopped before release. After
                // release the Camera object must not be used, hence the null.
                camera.setPreviewCallbackWithBuffer(null);
                camera.stopPreview();
                camera.release();
                camera = null;
            }
            // Clearing cameraOpen lets openCamera() open a camera again.
            cameraOpen = false;
            // Old buffers are dropped with the camera; surfaceChanged allocates new ones for the
            // next session.
            byteBuffers.clear();
            paused = false;
            pictureInProgress = false;
            captureReady = false;
            photoRequested = false;
            parametersApplied = false;
            settingsApplied = false;
        }
        // Runs outside the lock; it detaches the surface callback and resets capturing.
        removePreview();
    }

    @Override
    public Float getFrameDuration() {
        return null;
    }

    @Override
    public Float getExposureTime() {
        return null;
    }

    @Override
    public Integer getSensitivity() {
        return null;
    }

    /**
     * Manual focus distance is not applied; 0 is returned for every index.
     */
    @Override
    public float setFocusDistance(int index) {
        return 0;
    }

    /**
     * Preview state comes from parametersApplied, which surfaceChanged sets just before starting
     * the preview and closeCamera clears.
     */
    @Override
    public boolean isPreviewRunning() {
        return parametersApplied;
    }

    /**
     * Same focus change as unlockFocus, but it returns early when no camera is open.
     */
    @Override
    public void restartContinuousFocus() {
        if (camera == null) return;
        Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) return;

        setContinuousFocus(parameters);
        applyParameters(parameters);
    }

    @Override
    public void openCamera() {
        // Runs only with a previewCallback set and no camera open, since cameraOpen marks an open
        // camera.
        if (previewCallback != null && !cameraOpen) {
            // A cameraId of -1 or one beyond the camera count makes openCamera(int) search for the
            // back camera.
            camera = openCamera(cameraId);
            cameraOpen = camera != null;
            if (!cameraOpen) {
                notifyCameraError();
            } else {
                Camera.Parameters parameters = getCameraParameters();
                if (parameters == null) return;
                SdkLog.debug("Horizontal angle: " + parameters.getHorizontalViewAngle());
                SdkLog.debug("Vertical angle: " + parameters.getVerticalViewAngle());
                SdkLog.debug("Focal length: " + parameters.getFocalLength());

                final List<String> supportedFocusModes = parameters.getSupportedFocusModes();
                final List<String> supportedFlashModes = parameters.getSupportedFlashModes();

                // Sizes become android.util.Size so chooseVideoSizeDefault can pick one; the
                // matching Camera.Size is then found again by width and height.
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                if (sizes != null) {
                    List<Size> previewSizes = new ArrayList<>();
                    for (Camera.Size size : sizes) {
                        previewSizes.add(new Size(size.width, size.height));
                    }

                    Size current = chooseVideoSizeDefault(previewSizes.toArray(new Size[0]));

                    for (Camera.Size size : sizes) {
                        if (size.width == current.getWidth() && size.height == current.getHeight()) {
                            previewSize = size;
                            break;
                        }
                    }

                    SdkLog.debug("Current preview size: " + previewSize.width + "*" + previewSize.height);
                }

                List<Camera.Size> pictureSizeList = parameters.getSupportedPictureSizes();
                if (pictureSizeList != null) {
                    // frame is false here, so an exact preview-size match is preferred, and
                    // photoRequested is reset to false as a side effect.
                    pictureSize = chooseBestPictureSize(pictureSizeList, previewSize, false);
                    SdkLog.debug("Current picture size: " + pictureSize.width + "*" + pictureSize.height);
                }

                synchronized (lock) {
                    // Focus areas count as supported whenever AUTO focus is listed. Torch needs
                    // both the TORCH flash mode and the system flash feature.
                    focusAreasSupported = supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO);
                    torchAvailable = supportedFlashModes != null && supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH) && getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
                }

                // Zoom range, current zoom and lens geometry are copied once here; later zoom
                // changes update zoomIndex through setZoomLevel.
                maxZoomIndex = parameters.getMaxZoom();
                zoomIndex = parameters.getZoom();
                zoomRatios = parameters.getZoomRatios();
                zoomSupported = parameters.isZoomSupported();
                horizontalViewAngle = parameters.getHorizontalViewAngle();
                verticalViewAngle = parameters.getVerticalViewAngle();
                focalLength = parameters.getFocalLength();

                // Registering as the holder callback leads to surfaceChanged, where the preview is
                // actually configured and started. previewView comes from onViewCreated.
                final SurfaceHolder holder = ((SurfaceView) previewView).getHolder();
                holder.addCallback(CameraPreview.this);
                holder.setKeepScreenOn(true);

                previewView.setVisibility(View.INVISIBLE);
                previewView.setVisibility(View.VISIBLE);

                Animation animation = new AlphaAnimation(1.0f, 0.0f);
                animation.setDuration(1000);
                animation.setStartOffset(100);
                animation.setFillAfter(true);
                // Capture is allowed as soon as the camera and its sizes are ready, before the
                // surface has been configured.
                captureReady = true;
            }
        }
    }

    //CameraCallback
    @Override
    public void onAutoFocusMoving(boolean moving, Camera camera) {
        // During continuous focus, paused follows the lens: true while it moves, false once it
        // settles.
        paused = moving;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // While photoRequested is set, an arriving frame issues takePicture instead of going to
        // onFrame, and the picture bytes go to previewCallback.
        if (!photoRequested) {
            onFrame(data);
        } else {
            this.camera.takePicture(null, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera camera) {
                    SdkLog.debug("onPictureTaken");
                    // The preview is restarted before the bytes are handed on, since taking a
                    // picture stops it.
                    CameraPreview.this.camera.startPreview();
                    if (previewCallback != null) previewCallback.onPictureTaken(data);
                }
            });
        }

        // With buffered callbacks the camera only fills queued arrays, so each frame's array must
        // be requeued or frames stop arriving. An array not found in byteBuffers is requeued as
        // is.
        ByteBuffer buffer = byteBuffers.get(data);
        if (buffer != null) camera.addCallbackBuffer(buffer.array());
        else camera.addCallbackBuffer(data);
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, int format, int width, int height) {
        SdkLog.debug("surfaceChanged");
        if (holder.getSurface() == null) {
            return;
        }
        // capturing is set once configuration succeeds and is cleared by surfaceDestroyed or
        // removePreview, so size changes on a live surface are ignored.
        if (capturing) {
            return;
        }

        try {
            final Camera.Parameters parameters = getCameraParameters();
            if (parameters == null) return;
            setContinuousFocus(parameters);
            parameters.setPreviewFormat(ImageFormat.NV21);

            setZoomLevel(parameters, getZoomIndex());
            zoomIndex = parameters.getZoom();

            if (fixFpsRange) {
                selectFpsRange(parameters, CameraDefaults.FPS_MIN, CameraDefaults.FPS_MAX);
            }

            int orientation = getResources().getConfiguration().orientation;
            final int widthScreen = Resources.getSystem().getDisplayMetrics().widthPixels;
            final int heightScreen = Resources.getSystem().getDisplayMetrics().heightPixels;
            // The surface size is raised to at least the screen's short and long sides. Example:
            // screen 1080x2340 with surface 1080x1920 gives height 2340.
            final int screenRealWidth = Math.min(widthScreen, heightScreen);
            final int screenRealHeight = Math.max(widthScreen, heightScreen);
            if (width < screenRealWidth) width = screenRealWidth;
            if (height < screenRealHeight) height = screenRealHeight;
            // Portrait keeps width and height as they are, and landscape swaps them, e.g.
            // 1080x2340 becomes 2340x1080.
            final int previewWidth = orientation == Configuration.ORIENTATION_PORTRAIT ? width : height;
            final int previewHeight = orientation == Configuration.ORIENTATION_PORTRAIT ? height : width;
            int cameraRotation = 0;
            if (previewSize != null) {
                // pictureSize must already be chosen, since it is applied together with the
                // preview size.
                parameters.setPreviewSize(previewSize.width, previewSize.height);
                parameters.setPictureSize(pictureSize.width, pictureSize.height);
                Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, cameraInfo);
                fitPreviewToAspect(previewView, previewWidth, previewHeight, previewSize.width, previewSize.height);
                cameraRotation = getCameraRotation(cameraInfo);
            }

            // The preview is stopped so the preview size and display can be changed, then
            // restarted below.
            camera.stopPreview();

            applyParameters(parameters);
            parametersApplied = true;
            settingsApplied = true;
            camera.setDisplayOrientation(cameraRotation);
            // Display, focus-move callback and buffered frame callback are all set before
            // startPreview, so the first frames already reach onPreviewFrame.
            camera.setPreviewDisplay(holder);
            camera.setAutoFocusMoveCallback(this);
            camera.setPreviewCallbackWithBuffer(CameraPreview.this);
            // maxImages buffers sized for previewSize are queued so the camera can fill new
            // frames while earlier ones are handled. previewSize must be non-null here.
            for (int i = 0; i < maxImages; i++) {
                camera.addCallbackBuffer(createCallbackBuffer(previewSize));
            }
            camera.enableShutterSound(true);

            // capturing is set before the preview starts, so a surfaceChanged arriving meanwhile
            // returns early.
            synchronized (lock) {
                capturing = true;
            }

            camera.startPreview();

            // The state is reported only after the preview has started. previewCallback is not
            // null-checked here, and openCamera() only runs with one set.
            previewCallback.onStateChanged(cameraOpen);
        } catch (Exception e) {
            SdkLog.error(e);
            // Set even on failure, as in setAutoLocks.
            settingsApplied = true;
        }
    }

    /**
     * Attaches the display early, and surfaceChanged sets it again after stopping the preview.
     * camera must be non-null here, since only IOException is caught.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        SdkLog.debug("surfaceCreated");

        if (holder == null || holder.getSurface() == null)
            return;

        previewView.setWillNotDraw(false);

        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            SdkLog.error(e);
        }
    }

    /**
     * Only clears capturing so the next surfaceChanged configures again; the camera itself stays
     * open.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        SdkLog.debug("surfaceDestroyed");
        synchronized (lock) {
            capturing = false;
        }
    }

    /**
     * Reads the parameters, sets the zoom through setZoomLevel and applies it at once, whereas
     * setZoomLevel alone only edits the parameters.
     */
    @Override
    public void setZoomIndex(int currentZoomIndex) {
        if (!zoomSupported)
            return;

        final Camera.Parameters parameters = getCameraParameters();
        if (parameters == null) return;

        setZoomLevel(parameters, currentZoomIndex);

        applyParameters(parameters);
    }

    @Override
    public void setExposureCompensation(int compensation) {
        // no-op
    }
}
