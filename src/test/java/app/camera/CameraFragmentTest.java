/*
 * Robolectric tests of the camera fragment the capture screens add. One test group runs the
 * camera2 fragment with and without the camera permission, and with only an external camera.
 * Another runs the android.hardware.Camera fragment with the SDK level set to 25. HostActivity
 * picks the first front camera, records each open-state report and each frame, and the helpers add
 * fake devices and hand the fragment the surface a drawn view would. SdkVersion.sdkInt is a shared
 * static, so restoreSdkVersion resets it after every test.
 */
package app.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import app.device.SdkVersion;
import camera.CameraFacing;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.ArrayList;
import java.util.List;

import util.ImageUtils;

@RunWith(RobolectricTestRunner.class)
public class CameraFragmentTest {

    /** A screen that adds the camera fragment the way the capture screens do. */
    public static class HostActivity extends FragmentActivity implements PictureListener {
        /**
         * One entry per onStateChanged call, in order. Tests compare the whole list, so a second
         * report, even a repeated true, fails them.
         */
        final List<Boolean> states = new ArrayList<>();
        /**
         * Every array passed to onPictureTaken, in arrival order.
         */
        final List<byte[]> frames = new ArrayList<>();
        CameraFragment fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // Id 1 is the container the transaction below adds the fragment into.
            container.setId(1);
            setContentView(container);
            // The old-API test lowers SdkVersion.sdkInt before building the host, and it then
            // expects CameraPreview here.
            fragment = ImageUtils.isFullySupported() ? new Camera2Fragment() : new CameraPreview();
            // Stays -1 when no camera reports FRONT; with a single external camera the test still
            // expects camera id 0 to open.
            int cameraId = -1;
            // The first front camera wins: with back camera 0 and front camera 1, the loop stops
            // at i = 1.
            for (int i = 0; i < fragment.getCameraCount(this); i++) {
                if (fragment.getCameraFacing(this, i) == CameraFacing.FRONT) {
                    cameraId = i;
                    break;
                }
            }
            Bundle arguments = new Bundle();
            arguments.putInt("cameraID", cameraId);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(1, fragment, "cameraFragmentTag").commit();
            // commit only schedules the add, so these settings reach the fragment before the
            // transaction has run.
            fragment.setFrameCallbackEnabled(true);
            fragment.setPreviewSize(640, 480);
        }

        @Override
        public void onPictureTaken(byte[] bytes) {
            frames.add(bytes);
        }

        @Override
        public void onStateChanged(boolean opened) {
            states.add(opened);
        }
    }

    /**
     * Robolectric's camera parameters plus the view angles, focal length and focus modes a device
     * reports, with one focus area and no metering area.
     */
    @Implements(Camera.Parameters.class)
    public static class ShadowLensParameters extends ShadowCamera.ShadowParameters {
        @Implementation
        protected float getHorizontalViewAngle() {
            return 60f;
        }

        @Implementation
        protected float getVerticalViewAngle() {
            return 45f;
        }

        @Implementation
        protected float getFocalLength() {
            return 4f;
        }

        @Implementation
        protected List<String> getSupportedFocusModes() {
            return List.of(Camera.Parameters.FOCUS_MODE_AUTO);
        }

        /**
         * One focus area and no metering areas, so a tap to focus can set a focus area while the
         * metering areas stay null.
         */
        @Implementation
        protected int getMaxNumFocusAreas() {
            return 1;
        }

        @Implementation
        protected int getMaxNumMeteringAreas() {
            return 0;
        }
    }

    /**
     * The value 25 set by the old-API test would otherwise stay for later tests in the same
     * process.
     */
    @After
    public void restoreSdkVersion() {
        SdkVersion.sdkInt = Build.VERSION.SDK_INT;
    }

    @Test
    public void camera2FragmentOpensTheFrontCamera() throws Exception {
        // Permission and devices come first, because the host chooses its camera in onCreate
        // during setup.
        grantCamera();
        addCamera2Devices();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Camera2Fragment fragment = (Camera2Fragment) host.fragment;

        openOnSurface(fragment);

        assertEquals(List.of(true), host.states);
        // Device 1 is the front camera that addCamera2Devices adds.
        assertEquals(1, fragment.getCameraId());
        assertEquals(CameraFacing.FRONT, fragment.getCameraFacing());
        // 640 by 480 is the size the host asks for and one of the two output sizes the fake
        // devices offer.
        assertEquals(640, fragment.getFrameWidth());
        assertEquals(480, fragment.getFrameHeight());
    }

    @Test
    public void camera2FragmentReportsFailureWithoutThePermission() throws Exception {
        // No grantCamera here, so the open must fail and report a single false.
        addCamera2Devices();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();

        Camera2Fragment fragment = (Camera2Fragment) host.fragment;
        openOnSurface(fragment);

        assertEquals(List.of(false), host.states);
        assertTrue(host.frames.isEmpty());
        // A later size change of the surface, with no preview size chosen, changes nothing.
        fragment.surfaceTextureListener.onSurfaceTextureSizeChanged(fragment.textureView.getSurfaceTexture(), 640, 480);
    }

    @Test
    public void camera2FragmentOpensTheOnlyCameraWhenNoneFacesBackOrFront() throws Exception {
        grantCamera();
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        // An external lens is neither FRONT nor BACK, so the host passes -1.
        shadowOf(manager).addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_EXTERNAL));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        Camera2Fragment fragment = (Camera2Fragment) host.fragment;

        openOnSurface(fragment);

        assertEquals(List.of(true), host.states);
        assertEquals(0, fragment.getCameraId());
    }

    @Test
    @Config(shadows = ShadowLensParameters.class)
    public void oldApiFragmentOpensTheFrontCameraAndDeliversNv21Frames() {
        // Below API 26 the screens take the android.hardware.Camera fragment.
        SdkVersion.sdkInt = 25;
        // Index 1 is front, so the old-API fragment opens camera 1 during setup, before it has any
        // surface.
        ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK));
        ShadowCamera.addCameraInfo(1, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT));
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        CameraPreview fragment = (CameraPreview) host.fragment;
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());

        // Robolectric's surface holder has no surface; the view hands the fragment one once drawn.
        fragment.surfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Surface getSurface() {
                return new Surface(new SurfaceTexture(0));
            }
        }, 0, 480, 640);
        assertEquals(List.of(true), host.states);
        assertEquals(CameraFacing.FRONT, fragment.getCameraFacing());

        // Filling the fragment's registered callback buffer with the pattern 0, 1, 2 and so on
        // lets the test check the frame reaches the host byte for byte.
        byte[] buffer = shadowOf(fragment.camera).getAddedCallbackBuffers().get(0);
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) i;
        }
        shadowOf(fragment.camera).invokePreviewCallback(buffer);

        assertEquals(1, host.frames.size());
        // NV21 holds a full luma plane plus half as many chroma bytes: 640 × 480 × 3 / 2 = 460800.
        assertEquals(640 * 480 * 3 / 2, host.frames.get(0).length);
        assertArrayEquals(buffer, host.frames.get(0));

        // A tap to focus sets the focus area alone on a camera that takes no metering areas.
        fragment.focusOnPoint(new Point(240, 320), success -> { });
        assertEquals(1, fragment.camera.getParameters().getFocusAreas().size());
        assertNull(fragment.camera.getParameters().getMeteringAreas());
    }

    private static void grantCamera() {
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Back camera "0", then front camera "1", so a search for FRONT finds index 1.
     */
    private static void addCamera2Devices() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        shadowOf(manager).addCamera("0", characteristics(CameraCharacteristics.LENS_FACING_BACK));
        shadowOf(manager).addCamera("1", characteristics(CameraCharacteristics.LENS_FACING_FRONT));
    }

    /**
     * Only the facing varies. Every device gets orientation 270, the full hardware level, 1280 by
     * 960 and 640 by 480 outputs, zoom up to 4, and exposure compensation from -6 to 6 in steps of
     * 1/2.
     */
    private static CameraCharacteristics characteristics(int facing) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 270);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(1280, 960)).addOutputSize(new Size(640, 480)).build());
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4.0f);
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        return characteristics;
    }

    /**
     * The old-API counterpart of characteristics: the given facing, with orientation 270.
     */
    private static Camera.CameraInfo cameraInfo(int facing) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = 270;
        return info;
    }

    // Robolectric gives a TextureView no surface, so the test hands it one the way the view does
    // once it is drawn, then waits for the camera thread's answer on the main looper.
    private static void openOnSurface(Camera2Fragment fragment) throws InterruptedException {
        SurfaceTexture texture = new SurfaceTexture(0);
        fragment.textureView.setSurfaceTexture(texture);
        fragment.surfaceTextureListener.onSurfaceTextureAvailable(texture, 480, 640);
        // Up to 200 rounds 10 ms apart, about two seconds, each idling the main looper so posted
        // answers run. It stops early once the host has a state or previewCallback is null, and it
        // never fails on its own.
        for (int i = 0; i < 200 && fragment.previewCallback != null && ((HostActivity) fragment.getActivity()).states.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
