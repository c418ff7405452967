/*
 * Abstract base for a camera preview fragment. It keeps the camera state that subclasses fill in
 * and drives opening, focusing and capture through abstract hooks. onResume opens the camera, and
 * onPause calls pauseCamera, which turns the flash off, closes the camera and cancels the focus
 * timers. A focus request sets focus areas and arms a 2 s fallback; focusAndReset then answers the
 * one-shot AutoFocusCallback and, 2 s later, restarts continuous focus. takePicture allows one
 * capture at a time through pictureInProgress, and onPicture clears that flag. Preview frames and
 * open failures go to the host activity, which onAttach casts to PictureListener.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import bs.FocusUtils;
import bs.ZoomUtils;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import camera.CameraFacing;
import util.SdkLog;

public abstract class CameraFragment extends Fragment
{
    /**
     * The requested frame size that chooseVideoSize matches against. setPreviewSize skips
     * non-positive values, so either dimension can be changed alone.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Index into zoomRatios that getZoomRatio reads. When the list is non-empty, the index must
     * lie within it.
     */
    public int zoomIndex;
    public int maxZoomIndex;
    /**
     * getZoomIndex maps this factor to a zoomRatios index.
     */
    public float zoom;
    public float verticalViewAngle;
    public float focalLength;
    public int exposureCompensationMax;
    public boolean cameraOpen;
    public boolean exposureStable;
    /**
     * This class only ever sets it to true, when fitPreviewToAspect finds the view ratio within
     * 0.1 of the frame ratio.
     */
    public boolean aspectRatioMatched;
    /**
     * Container size written by fitPreviewToAspect. getPreviewWidth and getPreviewHeight report it
     * once previewView is set, and focus areas are computed from it.
     */
    public int previewParentWidth;
    public int previewParentHeight;
    /**
     * onFrame forwards frames only while this is true; pauseCamera clears it.
     */
    public boolean capturing;
    /**
     * setFocusEnabled keeps paused and previewRunning opposite, and resetFocusState and
     * restartWithCamera set previewRunning to true.
     */
    public boolean paused;
    public boolean previewRunning;
    /**
     * Picks the chooseVideoSize strategy: 1 gives the largest match, 2 the smallest, 3 the
     * smallest not below the request, and 4 the largest not above it. Any other value keeps the
     * widest match.
     */
    public int previewSizeType;
    public List<Integer> zoomRatios;
    public int exposureCompensationMin;
    public float exposureCompensationStep;
    /**
     * Runs only continuousFocusReset. delayHandler runs autoFocusReset and is emptied wholesale by
     * removeCallbacksAndMessages(null).
     */
    public final Handler focusHandler;
    public final Handler delayHandler;
    /**
     * Each runnable sets its own field back to null when it runs.
     */
    public Runnable autoFocusReset;
    public Runnable continuousFocusReset;
    public View previewView;
    public int defaultOrientation;
    /**
     * Starts at -1 and is set from the cameraID argument in onCreate or by restartWithCamera.
     * isFrontCamera treats 1 as the front camera.
     */
    public int cameraId;
    /**
     * Display rotation in degrees, refreshed by fitPreviewToAspect and passed to the focus area
     * calculation.
     */
    public int displayRotation;
    public boolean focusAreasSupported;
    /**
     * Failed focus attempts for the current picture. FocusRetryCallback increments it and
     * onPicture resets it to 0.
     */
    public int retryCount;
    public boolean zoomSupported;
    /**
     * Blocks a second takePicture and stops frame forwarding. onPicture, onAttach and
     * RetryRunnable clear it.
     */
    public boolean pictureInProgress;
    public boolean mirrored;
    public boolean frameCallbackEnabled;
    public int maxImages;
    public boolean meteringAreasSupported;
    /**
     * When true, isTorchAvailable reports true whatever torchAvailable says.
     */
    public boolean busy;
    public boolean torchAvailable;
    public float horizontalViewAngle;
    /**
     * The host activity, cast in onAttach and cleared in onDestroy. It receives preview frames and
     * open-failure notices.
     */
    public PictureListener previewCallback;
    /**
     * One-shot: onPicture calls it once and then drops it.
     */
    public PictureCallback pictureCallback;
    /**
     * One-shot: notifyAutoFocus and resetFocusState clear it.
     */
    public AutoFocusCallback autoFocusCallback;
    public Handler mainHandler;
    /**
     * In this class only onAttach synchronizes on it.
     */
    public final Object cameraLock;
    
    public CameraFragment() {
        this.previewWidth = 1920;
        this.previewHeight = 1080;
        this.zoomIndex = 0;
        this.maxZoomIndex = 0;
        this.zoom = CameraDefaults.DEFAULT_ZOOM;
        this.zoomRatios = new ArrayList<Integer>();
        this.cameraLock = new Object();
        // All three handlers post to the main looper, so their runnables and callbacks run on the
        // UI thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cameraId = -1;
        this.retryCount = 0;
        this.previewRunning = true;
        this.previewSizeType = 1;
        // Frames the camera may hold at once: the camera2 reader's images or the old API's
        // callback buffers.
        this.maxImages = 3;
        this.focusHandler = new Handler(Looper.getMainLooper());
        this.delayHandler = new Handler(Looper.getMainLooper());
    }
    
    /**
     * Orders sizes widest first because rhs is compared against lhs. With lhs 1280 wide and rhs
     * 1920 wide the result is positive, so the 1920 size sorts first.
     */
    public static int compareByWidth(final Size lhs, final Size rhs) {
        return Integer.compare(rhs.getWidth(), lhs.getWidth());
    }
    
    public void cancelContinuousFocusReset() {
        // Every delayHandler message is cleared first, so a pending autoFocusReset is cancelled
        // even when no continuous-focus restart is waiting.
        this.delayHandler.removeCallbacksAndMessages(null);
        if (this.continuousFocusReset == null) {
            return;
        }
        this.focusHandler.removeCallbacks(this.continuousFocusReset);
        this.continuousFocusReset = null;
    }
    
    /**
     * Turns the display's Surface rotation constant into degrees. ROTATION_0, any other value, or
     * a detached fragment give 0.
     */
    public final int getDisplayRotation() {
        final Activity activity = this.getActivity();
        int degrees = 0;
        if (activity == null) {
            return 0;
        }
        final int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        if (rotation != Surface.ROTATION_90) {
            if (rotation != Surface.ROTATION_180) {
                if (rotation == Surface.ROTATION_270) {
                    degrees = 270;
                }
            }
            else {
                degrees = 180;
            }
        }
        else {
            degrees = 90;
        }
        return degrees;
    }
    
    public final void setPreviewSize(final int width, final int height) {
        if (width > 0) {
            this.previewWidth = width;
        }
        if (height > 0) {
            this.previewHeight = height;
        }
    }
    
    public abstract CameraFacing getCameraFacing(final Context context, final int cameraId);
    
    // Resizes the preview container so that it matches the aspect ratio of the frames.
    public void fitPreviewToAspect(final View view, final int parentWidth, final int parentHeight, final int frameWidth, final int frameHeight) {
        // Returns without touching the view when the fragment is detached, since getResources
        // needs a context.
        if (this.getContext() == null) {
            return;
        }
        // Refreshed here because getFocusAreas later reads displayRotation.
        this.displayRotation = this.getDisplayRotation();
        final int orientation = this.getResources().getConfiguration().orientation;
        // frameRatio is width over height and is compared with the view's long side over its short
        // side, so a landscape frame and a portrait view compare directly.
        final double frameRatio = (double)frameWidth / frameHeight;
        double longDimension;
        double shortDimension;
        // In portrait, the long side of the view is its height.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            longDimension = parentHeight;
            shortDimension = parentWidth;
        }
        else {
            longDimension = parentWidth;
            shortDimension = parentHeight;
        }
        final double viewRatio = longDimension / shortDimension;
        int longSide;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            longSide = parentHeight;
        }
        else {
            longSide = parentWidth;
        }
        int shortSide;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            shortSide = parentWidth;
        }
        else {
            shortSide = parentHeight;
        }
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // A ratio within 0.1 of the frame's counts as a match. The view keeps the parent size
            // and aspectRatioMatched is raised.
            if (!(Math.abs(frameRatio - viewRatio) > 0.1)) {
                this.aspectRatioMatched = true;
            }
            else {
                // Portrait mismatch: the height needed for the full parent width is tried first.
                // For a 1080x2400 parent and 1920x1080 frames the ratios are 1.78 and 2.22, and
                // the scaled 1920 fits in 2400, so the view becomes 1080x1920. If it did not fit,
                // the width would shrink to parentHeight / frameRatio instead.
                final double scaled = parentWidth * frameRatio;
                if (!(longSide >= scaled)) {
                    shortSide = (int)(parentHeight / frameRatio);
                }
                else {
                    longSide = (int)scaled;
                }
            }
        }
        else if (!(Math.abs(frameRatio - viewRatio) > 0.1)) {
            this.aspectRatioMatched = true;
        }
        else {
            // Landscape mismatch: the width needed for the full parent height is tried first. A
            // 2400x1080 parent with 1920x1080 frames gives 1920x1080. A parent too narrow keeps
            // its width, and its height shrinks to parentWidth / frameRatio.
            final double scaled = parentHeight * frameRatio;
            if (!(longSide >= scaled)) {
                shortSide = (int)(parentWidth / frameRatio);
            }
            else {
                longSide = (int)scaled;
            }
        }
        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        int width;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            width = shortSide;
        }
        else {
            width = longSide;
        }
        layoutParams.width = width;
        this.previewParentWidth = width;
        // In landscape the height is the short side, so longSide is reused to carry it into
        // layoutParams.height.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            longSide = shortSide;
        }
        layoutParams.height = longSide;
        this.previewParentHeight = longSide;
        SdkLog.v("previewParentWidth " + this.previewParentWidth);
        SdkLog.v("previewParentHeight " + this.previewParentHeight);
        // Applying the params makes the view lay itself out again at the new size.
        view.setLayoutParams(layoutParams);
    }
    
    public final void focusOnPoint(final Point point, final AutoFocusCallback autoFocusCallback) {
        // Runs first to drop the timers and the previous callback, so an earlier focus result
        // cannot reach the new caller.
        this.resetFocusState();
        this.autoFocusCallback = autoFocusCallback;
        this.autoFocusReset = new Runnable() {
            @Override
            public void run() {
                SdkLog.v("Reset auto focus");
                CameraFragment.this.autoFocusReset = null;
                CameraFragment.this.focusAndReset(false);
            }
        };
        this.delayHandler.removeCallbacksAndMessages(null);
        // Fallback: if nothing calls focusAndReset within 2 s, autoFocusReset calls it with false,
        // so the callback still hears a failure. focusAndReset empties delayHandler, which drops
        // this timer when focus completes in time. The timer is armed before setFocusAreas so that
        // a completion during that call still cancels it.
        this.delayHandler.postDelayed(this.autoFocusReset, 2000L);
        this.setFocusAreas(this.getFocusAreas(point));
    }
    
    public ByteBuffer createBuffer(final int width, final int height) {
        // Multiplies before dividing by 8 so fractional bytes per pixel survive. A 12-bit format
        // at 1920x1080 gives 1920*1080*12/8 = 3,110,400 bytes, while dividing 12/8 first would
        // give only 2,073,600.
        return ByteBuffer.wrap(new byte[width * height * ImageFormat.getBitsPerPixel(this.getImageFormat()) / 8]);
    }
    
    public abstract int getCameraCount(final Context context);
    
    public abstract int getImageFormat();
    
    public abstract int getExposureCompensation();
    
    public abstract int getFrameWidth();
    
    public float getHorizontalViewAngle() {
        return this.horizontalViewAngle;
    }
    
    public abstract void setExposureCompensation(final int compensation);
    
    public abstract void setFocusAreas(final List<FocusArea> areas);
    
    public abstract void setExposureTime(final long exposureTimeNs);
    
    public int getExposureCompensationMax() {
        return this.exposureCompensationMax;
    }
    
    public abstract void setSensitivity(final int iso);
    
    public abstract void updateFocusAreas(final List<FocusArea> areas);
    
    public abstract int getPictureHeight();
    
    public abstract void unlockFocus();
    
    public abstract int getPictureWidth();
    
    public abstract Float getExposureTime();
    
    public abstract Float getFrameDuration();
    
    public int getExposureCompensationMin() {
        return this.exposureCompensationMin;
    }
    
    public abstract Integer getSensitivity();
    
    public abstract Float getLensAperture();
    
    public void setPreviewSizeType(final int previewSizeType) {
        this.previewSizeType = previewSizeType;
    }
    
    public final boolean isAspectRatioMatched() {
        return this.aspectRatioMatched;
    }
    
    public abstract boolean isPhotoRequested();
    
    public boolean isFrontCamera() {
        // Only cameraId 1 counts as front; getCameraFacing is not consulted.
        return this.getCameraId() == 1;
    }
    
    public abstract boolean isPreviewRunning();
    
    public abstract boolean areSettingsApplied();
    
    public abstract boolean isTorchOn();
    
    public abstract void setAutoLocks(final boolean whiteBalanceLocked, final boolean exposureLocked);
    
    public abstract void setFlash(final boolean enabled);
    
    public void setZoom(final float value) {
        // Example: 0.5 becomes DEFAULT_ZOOM, and a value above MAX_ZOOM is cut to MAX_ZOOM.
        if (value >= 1.0f) {
            this.zoom = Math.min(value, CameraDefaults.MAX_ZOOM);
        }
        else {
            this.zoom = CameraDefaults.DEFAULT_ZOOM;
        }
        if (this.cameraOpen) {
            // While the camera is open, the new zoom is applied at once through its matching index.
            this.setZoomIndex(this.getZoomIndex());
        }
    }
    
    public abstract void setZoomIndex(final int index);
    
    public abstract void setPhotoRequested(final boolean enabled);
    
    public abstract int getLayoutId();
    
    public abstract int getFrameHeight();
    
    public final int getPreviewHeight() {
        // Reports 0 until previewView is assigned, even if fitPreviewToAspect has already run.
        if (this.previewView == null) {
            return 0;
        }
        return this.previewParentHeight;
    }
    
    public final int getPreviewWidth() {
        if (this.previewView == null) {
            return 0;
        }
        return this.previewParentWidth;
    }
    
    public final int getZoomIndexValue() {
        return this.zoomIndex;
    }
    
    public final List<Integer> getZoomRatios() {
        return this.zoomRatios;
    }
    
    public final int getZoomSteps() {
        return this.maxZoomIndex;
    }
    
    public final boolean isZoomSupported() {
        return this.zoomSupported;
    }
    
    public final boolean isTorchAvailable() {
        return this.torchAvailable || this.busy;
    }
    
    public final boolean isFocusAreasSupported() {
        return this.focusAreasSupported;
    }
    
    public void releaseFocus() {
        // Runs the whole pauseCamera sequence, so the camera is closed as well.
        this.pauseCamera();
    }
    
    public final CameraFacing getCameraFacing() {
        // Passes a null context, so getCameraFacing must accept null.
        return this.getCameraFacing(null, this.cameraId);
    }
    
    public final int getCameraFacingOrdinal() {
        // The result depends on the declaration order of the CameraFacing constants.
        return this.getCameraFacing().ordinal();
    }
    
    public final float getZoomRatio() {
        float ratio;
        if (this.getZoomRatios() != null && this.getZoomRatios().size() != 0) {
            // Ratios are stored in hundredths, so an entry of 250 gives 2.5. A null or empty list
            // means no zoom and gives 1.0.
            ratio = this.getZoomRatios().get(this.getZoomIndexValue()) / 100.0f;
        }
        else {
            ratio = 1.0f;
        }
        return ratio;
    }
    
    public void notifyAutoFocus(final boolean success) {
        // One-shot: the callback is dropped after the call, so a second notification reaches
        // nobody.
        if (this.autoFocusCallback != null) {
            this.autoFocusCallback.onAutoFocus(success);
        }
        this.autoFocusCallback = null;
    }
    
    /**
     * Clears both focus timers, forgets the pending focus callback without calling it, and marks
     * the preview as running.
     */
    public void resetFocusState() {
        this.cancelContinuousFocusReset();
        this.autoFocusCallback = null;
        this.previewRunning = true;
    }
    
    public abstract void capturePicture(final ShutterCallback shutterCallback);
    
    public final void restartWithCamera(final int cameraId) {
        // Turns off the flash, closes the camera and stops focus timers before the camera is switched.
        this.pauseCamera();
        this.cameraId = cameraId;
        this.openCamera();
        // These flags are set after openCamera returns, so the new camera starts with exposure
        // unstable and focus unpaused.
        this.exposureStable = false;
        this.paused = false;
        this.previewRunning = true;
    }
    
    public final int getCameraId() {
        return this.cameraId;
    }
    
    public void setBusy(final boolean busy) {
        this.busy = busy;
    }
    
    public void setMirrored(final boolean mirrored) {
        this.mirrored = mirrored;
    }
    
    /**
     * Turns the delivery of preview frames to the host's PictureListener on or off (off at first).
     */
    public void setFrameCallbackEnabled(final boolean enabled) {
        this.frameCallbackEnabled = enabled;
    }
    
    /**
     * Sets how many frames the camera may hold at once. It takes effect when the camera opens.
     */
    public void setMaxImages(final int maxImages) {
        this.maxImages = maxImages;
    }
    
    /**
     * Tells whether this fragment uses the camera2 API.
     */
    public boolean isCamera2() {
        return false;
    }
    
    public Size chooseVideoSizeDefault(final Size[] sizes) {
        return this.chooseVideoSize(sizes, false);
    }
    
    public Size chooseVideoSize(final Size[] sizes, final boolean isMax) {
        SdkLog.v("Getting best suitable size for video frames");
        SdkLog.v("Looking for: " + this.previewWidth + "x" + this.previewHeight + " previewSizeType=" + this.previewSizeType + " isMax=" + isMax);
        final float ratio = (float)this.previewWidth / this.previewHeight;
        final List<Size> list = new ArrayList<Size>();
        SdkLog.v("List of available sizes: ");
        for (final Size size : sizes) {
            SdkLog.v(size.getWidth() + "*" + size.getHeight());
            if (ratio == (float)size.getWidth() / size.getHeight()) {
                list.add(size);
                if (!isMax && size.getWidth() == this.previewWidth && size.getHeight() == this.previewHeight) {
                    return size;
                }
            }
        }
        // Widest sizes first
        Collections.sort(list, (lhs, rhs) -> compareByWidth(lhs, rhs));
        Size best = null;
        for (final Size candidate : list) {
            if (best == null) {
                best = candidate;
            }
            if (previewSizeType != 1) {
                if (previewSizeType != 2) {
                    if (previewSizeType != 3) {
                        if (previewSizeType != 4) {
                            continue;
                        }
                        if (candidate.getWidth() <= this.previewWidth && candidate.getHeight() <= this.previewHeight) {
                            return candidate;
                        }
                    }
                    else if (candidate.getWidth() < this.previewWidth || candidate.getHeight() < this.previewHeight) {
                        return best;
                    }
                }
                else if (candidate.getHeight() > best.getHeight() || candidate.getWidth() > best.getWidth()) {
                    continue;
                }
            }
            else if (candidate.getHeight() < best.getHeight() || candidate.getWidth() < best.getWidth()) {
                continue;
            }
            best = candidate;
        }
        return best == null ? sizes[0] : best;
    }
    
    public void onFrame(final byte[] data) {
        // Preview frames are forwarded only while enabled, while capturing and while no still
        // picture is pending.
        if (this.previewCallback != null && this.frameCallbackEnabled && this.capturing && !this.pictureInProgress) {
            this.previewCallback.onPictureTaken(data);
        }
    }
    
    /**
     * Tells the host on the main thread that the camera could not be opened.
     */
    public void notifyCameraError() {
        // The listener is checked inside the posted runnable because onDestroy may null it before
        // the runnable runs.
        this.mainHandler.post(() -> {
            if (this.previewCallback != null) {
                this.previewCallback.onStateChanged(false);
            }
        });
    }
    
    public void onPicture(final Bitmap bitmap) {
        if (this.pictureCallback != null) {
            this.pictureCallback.onPictureTaken(bitmap);
        }
        // Resets the capture state after delivery, so the next takePicture is accepted and starts
        // a fresh retry count.
        this.pictureCallback = null;
        this.retryCount = 0;
        this.pictureInProgress = false;
    }
    
    public void pauseCamera() {
        // Drops every pending main-thread post, including queued notifyCameraError calls.
        this.mainHandler.removeCallbacksAndMessages(null);
        this.capturing = false;
        // The flash is turned off before closeCamera, while the camera is still open.
        this.setFlash(false);
        this.closeCamera();
        this.cancelContinuousFocusReset();
    }
    
    public abstract void lockFocus();
    
    public abstract void enableAutoExposure();
    
    public abstract void closeCamera();
    
    public abstract void restartContinuousFocus();
    
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        synchronized (this.cameraLock) {
            // The host activity must implement PictureListener, or this cast throws
            // ClassCastException. Because the instance is retained, this runs again with each new
            // activity.
            this.previewCallback = (PictureListener)this.getActivity();
            // Clears a capture flag left over from a previous host.
            this.pictureInProgress = false;
        }
    }
    
    @Override
    public void onCreate(@Nullable final Bundle bundle) {
        super.onCreate(bundle);
        // Retained across configuration changes, so fields such as cameraId and zoom survive
        // activity recreation.
        this.setRetainInstance(true);
        SdkLog.v("Common version: " + BuildInfo.VERSION);
        if (this.getArguments() != null) {
            // Bundle.getInt returns 0 when the key is missing, so arguments without it select
            // camera 0, not -1.
            this.cameraId = this.getArguments().getInt("cameraID");
        }
    }
    
    @Override
    @Nullable
    public View onCreateView(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, @Nullable final Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.previewCallback = null;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the openCamera call in onResume.
        this.pauseCamera();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        this.openCamera();
    }
    
    public abstract void openCamera();
    
    public void focusAndReset(final boolean success) {
        this.setFocusEnabled(true);
        // Cancels the pending autoFocusReset fallback before notifying, so the callback is
        // answered once.
        this.delayHandler.removeCallbacksAndMessages(null);
        this.notifyAutoFocus(success);
        this.continuousFocusReset = new Runnable() {
            @Override
            public void run() {
                SdkLog.v("Reset continuous focus");
                CameraFragment.this.continuousFocusReset = null;
                CameraFragment.this.restartContinuousFocus();
            }
        };
        // After 2 s, restartContinuousFocus runs unless cancelContinuousFocusReset or
        // resetFocusState removes it first.
        this.focusHandler.postDelayed(this.continuousFocusReset, 2000L);
    }
    
    public void setFocusEnabled(final boolean enabled) {
        this.paused = !enabled;
        this.previewRunning = enabled;
    }
    
    public List<FocusArea> getFocusAreas(final Point point) {
        // With no previewView, the preview size passed here is 0.
        return FocusUtils.calculateFocusAreas(point.x, point.y, this.getPreviewHeight(), this.getPreviewWidth(), this.isFrontCamera(), this.isCamera2(), this.displayRotation, this.defaultOrientation);
    }
    
    public float getExposureCompensationStep() {
        return this.exposureCompensationStep;
    }
    
    public float getFocalLength() {
        return this.focalLength;
    }
    
    public float getVerticalViewAngle() {
        return this.verticalViewAngle;
    }
    
    public final int getDefaultOrientationValue() {
        return this.defaultOrientation;
    }
    
    public boolean isPaused() {
        return this.paused;
    }
    
    public boolean isExposureStable() {
        return this.exposureStable;
    }
    
    public abstract float setFocusDistance(final int index);
    
    public int getZoomIndex() {
        // A zoom at or below 1 maps to index 0. Otherwise the index from ZoomUtils is capped at
        // maxZoomIndex, and an index of 1 or less, or no known ratios, also gives 0.
        if (zoom <= 1.0f) {
            return 0;
        }
        final int index = ZoomUtils.findZoomIndex(this, zoom);
        if (!(index <= 1.0f)) {
            if (zoomRatios != null && zoomRatios.size() != 0) {
                return Math.min(index, this.getZoomSteps());
            }
        }
        return 0;
    }
    
    public final void requestFocus(final Point point) {
        // Updates the focus areas only, without the timers or callback that focusOnPoint sets up.
        this.updateFocusAreas(this.getFocusAreas(point));
    }
    
    public void takePicture(final ShutterCallback shutterCallback) {
        // A request made while a capture is pending is ignored, not queued.
        if (this.pictureInProgress) {
            return;
        }
        this.pictureInProgress = true;
        // With focus areas, capture waits for focus. FocusRetryCallback calls capturePicture on
        // success or after the third failure, and retries otherwise.
        if (this.focusAreasSupported) {
            this.focusOnPoint(new Point(this.getPreviewHeight() / 2, this.getPreviewWidth() / 2), new FocusRetryCallback(this, shutterCallback));
        }
        else {
            this.capturePicture(shutterCallback);
        }
    }
    
    public final ByteBuffer wrapBuffer(final byte[] data) {
        // ByteBuffer.wrap shares the array, so writes through the buffer change data.
        return ByteBuffer.wrap(data);
    }
    
    public final void takePictureWithCallback(final ShutterCallback shutterCallback, final PictureCallback pictureCallback) {
        // Checked before storing the callback, so a second request cannot replace the pending
        // picture's PictureCallback.
        if (this.pictureInProgress) {
            return;
        }
        this.pictureCallback = pictureCallback;
        this.takePicture(shutterCallback);
    }
    
    /**
     * Told once per focus request whether focus succeeded; see notifyAutoFocus.
     */
    public interface AutoFocusCallback
    {
        void onAutoFocus(final boolean success);
    }
    
    /**
     * Receives the captured bitmap once, from onPicture.
     */
    public interface PictureCallback
    {
        void onPictureTaken(final Bitmap bitmap);
    }
    
    /**
     * Passed through to capturePicture.
     */
    public interface ShutterCallback
    {
        void onShutter();
    }
    
    /**
     * A weighted rectangle built by FocusUtils and handed to setFocusAreas or updateFocusAreas.
     */
    public static class FocusArea
    {
        public final Rect area;
        public final int weight;
        
        public FocusArea(final Rect area, final int weight) {
            this.area = area;
            this.weight = weight;
        }
    }
}
