/*
 * Shared setup for the screen tests. Before each test it clears the FaceSdk instance, grants the
 * camera permission, registers one front camera that offers only 640 by 480 output, and waits for
 * initialize2 to report success; after each test it deinitialises the SDK. A test then calls
 * startScreen, openCamera and feed in that order. waitFor and feed pump the main looper between
 * steps, so answers posted there get to run.
 */
package com.ralnevio.facesdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;

import app.camera.Camera2Fragment;

import com.ralnevio.common.CameraPermissionsActivity;

import core.FaceSdk;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * What the screen tests share: the SDK initialised with the core stand-in, a front camera, the
 * screens started the way FaceSdk starts them, and synthetic camera frames (a bright face on a
 * darker background) handed to the screen's PictureListener.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {
    protected Application app;
    /** The controller of the screen that startScreen started. */
    protected ActivityController<? extends BaseCaptureActivity> screenController;

    @Before
    public void initialiseSdk() {
        app = RuntimeEnvironment.getApplication();
        // Drops the previous test's SDK object along with everything it held.
        FaceSdk.instance = null;
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager manager = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4.0f);
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        shadowOf(manager).addCamera("0", characteristics);
        // A one-element array, so the lambda can set the flag.
        boolean[] initialised = new boolean[1];
        FaceSdk.getInstance().initialize2(app, (success, error) -> initialised[0] = success);
        waitFor(() -> initialised[0]);
    }

    @After
    public void deinitialiseSdk() {
        FaceSdk.getInstance().deinitialize();
    }

    /**
     * Runs the main looper (and its clock) until the condition holds, failing after five seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // 500 rounds of a real 10 ms sleep plus 10 ms of looper time, about five seconds, before
        // the final assert fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Takes the permission screen that FaceSdk started and returns the screen it starts, started
     * without the given extras.
     */
    protected <T extends BaseCaptureActivity> T startScreen(Class<T> type, String... missingExtras) {
        // Takes the activity that the last FaceSdk start launched, so the start call must come
        // first; with the permission granted, that screen starts the capture screen at once.
        Intent permissionRequest = shadowOf(app).getNextStartedActivity();
        CameraPermissionsActivity permissions = Robolectric.buildActivity(CameraPermissionsActivity.class, permissionRequest).setup().get();
        Intent screenIntent = shadowOf(permissions).getNextStartedActivity();
        for (String extra : missingExtras) {
            screenIntent.removeExtra(extra);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, screenIntent).setup();
        // Kept so a test can drive the screen's lifecycle later.
        screenController = controller;
        return controller.get();
    }

    /**
     * Gives the camera fragment the surface Robolectric's TextureView lacks and waits until the
     * screen has heard that the camera opened.
     */
    protected static void openCamera(BaseCaptureActivity screen, BooleanSupplier opened) {
        Camera2Fragment fragment = (Camera2Fragment) screen.cameraFragment;
        SurfaceTexture texture = new SurfaceTexture(0);
        fragment.textureView.setSurfaceTexture(texture);
        fragment.surfaceTextureListener.onSurfaceTextureAvailable(texture, 480, 640);
        waitFor(opened);
    }

    /**
     * An NV21 frame of the camera's size: a bright face of the given size at the centre, or an
     * even grey with no face for size 0. The seed brightens two corner pixels a little, so frames
     * with other seeds differ.
     */
    protected static byte[] frame(BaseCaptureActivity screen, int faceWidth, int faceHeight, int seed) {
        int width = screen.cameraFragment.getFrameWidth();
        int height = screen.cameraFragment.getFrameHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Offsets from the centre, scaled so that dx² + dy² ≤ 1 marks an ellipse of the
                // face's width and height. In a 640 by 480 frame with a 180 by 234 face, pixel
                // (410, 240) gives dx = 90 / 90 = 1 and dy = 0: it lies on the edge and counts as
                // face. With width 0 the division gives infinity or NaN, which the faceWidth > 0
                // check ignores.
                double dx = (x - width / 2.0) / (faceWidth / 2.0);
                double dy = (y - height / 2.0) / (faceHeight / 2.0);
                boolean face = faceWidth > 0 && dx * dx + dy * dy <= 1;
                nv21[y * width + x] = (byte) (faceWidth == 0 ? 120 : face ? 200 : 40);
            }
        }
        // Seed 37 adds 5 to pixel 0 and 2 to pixel 1; seeds 0 to 255 give distinct frames, and
        // larger seeds repeat.
        nv21[0] += (byte) (seed % 16);
        nv21[1] += (byte) (seed / 16 % 16);
        // The chroma half gets 128, the neutral value, so every frame is grey.
        for (int i = width * height; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }

    /**
     * Hands one frame to the screen and waits until the detector has taken it.
     */
    protected static void feed(BaseCaptureActivity screen, byte[] frame) {
        // Called directly, where the camera fragment would call it.
        screen.onPictureTaken(frame);
        // Spins while the detector reports paused and the screen is not finishing, up to 300
        // rounds of 5 ms, about 1.5 seconds. It never fails, so a frame that is not taken in time
        // simply passes on.
        for (int i = 0; i < 300 && screen.faceDetector.isPaused() && !screen.finishing; i++) {
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Runs whatever the detector posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
