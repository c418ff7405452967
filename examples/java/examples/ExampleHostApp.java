/*
 * Launches ExampleActivity under Robolectric with a granted camera permission, one front camera
 * and a local face API server, then loops on the main looper until the activity sets done or two
 * minutes pass. Each activity the app starts is opened by open, which passes the permission
 * screen, opens the capture or liveness screen and gives its camera a surface; then the next step
 * of the person list feeds that screen camera frames built by frame. show and runUntil move the
 * looper's clock on so that the screens and callbacks make progress. At the end the answers are
 * printed, and the run fails if done was never set.
 */
package examples;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.provider.Settings;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.View;
import android.widget.TextView;

import app.camera.Camera2Fragment;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.FaceCaptureActivity;
import com.ralnevio.facesdk.BaseCaptureActivity;
import com.ralnevio.facesdk.LivenessCaptureActivity;
import com.ralnevio.facesdk.view.NotificationTextView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import liveness.ui.ProcessingScreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import stubs.FaceApiServer;

/**
 * Starts the example host app under Robolectric (the host device) and prints what each job
 * answered. The device runs the app's main looper, opens the screens the SDK asks for, and plays
 * the person in front of its front camera, whose frames it hands to each screen. Run it with the
 * README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostApp {
    /**
     * Set in run and read by open and the person steps, which add their own lines to the same
     * answers list.
     */
    private ExampleActivity activity;

    @Test
    public void run() throws Exception {
        // The host device: it has an ANDROID_ID, a front camera, grants the permissions the app
        // declares, and runs the face API server stand-in.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        addFrontCamera(app);
        // The port the server reports is handed to the app as the SERVER_PORT extra.
        FaceApiServer server = FaceApiServer.start(0);
        Intent launch = new Intent(app, ExampleActivity.class).putExtra(ExampleActivity.SERVER_PORT, server.getPort());
        // setup runs onCreate, which sets the service URL and starts the first job.
        activity = Robolectric.buildActivity(ExampleActivity.class, launch).setup().get();

        // What the person in front of the camera does on each screen the app opens, in order.
        Iterator<Consumer<BaseCaptureActivity>> person = List.<Consumer<BaseCaptureActivity>>of(
                this::movesIntoTheOval, this::waitsForTheApp, this::holdsStill, this::showsAPhotoThenRetries,
                this::readsTheScreenAndClosesIt).iterator();
        // The whole run is bounded by 120 seconds of wall time; each pass of the loop also
        // advances the looper by at most one short step.
        long deadline = System.currentTimeMillis() + 120_000;
        // Each started-activity request is taken once; the person steps are used in list order, so
        // a request beyond the fifth is taken but no step is run for it.
        while (!activity.done && System.currentTimeMillis() < deadline) {
            Intent request = shadowOf(app).getNextStartedActivity();
            if (request != null && person.hasNext()) {
                person.next().accept(open(request));
            }
            // A condition that is already true makes runUntil run just one 10 ms step of the
            // looper.
            runUntil(() -> true);
        }
        // The server is stopped and the answers printed before the check, so even a failed run
        // shows how far the app got.
        server.stop();
        for (String answer : activity.answers) {
            System.out.println("[example] " + answer);
        }
        if (!activity.done) {
            throw new AssertionError("the example did not finish");
        }
    }

    /**
     * Registers one camera, id "0", facing front with sensor orientation 0 and a single 640 x 480
     * output size. The exposure range of -6 to 6 steps of 1/2 allows -3 to +3.
     */
    private static void addFrontCamera(Context context) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 0);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP,
                StreamConfigurationMapBuilder.newBuilder().addOutputSize(new Size(640, 480)).build());
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, 4.0f);
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 2));
        shadowOf((CameraManager) context.getSystemService(Context.CAMERA_SERVICE)).addCamera("0", camera);
    }

    /**
     * Opens the permission screen the SDK started and then the screen it starts, and gives the
     * camera its preview surface. On the liveness screen the person taps the start button.
     */
    private BaseCaptureActivity open(Intent request) {
        // The request the app made opens the SDK's permission screen first; the activity that
        // screen starts in turn is the real capture screen.
        CameraPermissionsActivity permissions = Robolectric.buildActivity(CameraPermissionsActivity.class, request).setup().get();
        Intent screenRequest = shadowOf(permissions).getNextStartedActivity();
        // The screen type is chosen by the started component's class name; anything other than the
        // liveness screen is opened as a face capture screen.
        boolean liveness = screenRequest.getComponent().getClassName().equals(LivenessCaptureActivity.class.getName());
        Class<? extends BaseCaptureActivity> type = liveness ? LivenessCaptureActivity.class : FaceCaptureActivity.class;
        BaseCaptureActivity screen = Robolectric.buildActivity(type, screenRequest).setup().get();
        activity.answers.add("  screen: " + type.getSimpleName() + " opened");
        Camera2Fragment camera = (Camera2Fragment) screen.cameraFragment;
        SurfaceTexture surface = new SurfaceTexture(0);
        camera.textureView.setSurfaceTexture(surface);
        // The surface is reported as 480 wide and 640 high, so the camera fragment can start its
        // preview.
        camera.surfaceTextureListener.onSurfaceTextureAvailable(surface, 480, 640);
        if (liveness) {
            // The confirm button is only tapped once the liveness screen reports itself resumed.
            runUntil(() -> ((LivenessCaptureActivity) screen).resumed);
            screen.ui.bottomBinding.confirmButton.performClick();
        }
        // Waits, at most ten seconds, until the screen is not marked completed before the person
        // acts.
        runUntil(() -> !screen.completed);
        return screen;
    }

    /**
     * Three frames with the face 150 pixels left of centre, then up to 19 centred frames until the
     * screen is finishing; each frame has a different seed so no two are identical.
     */
    private void movesIntoTheOval(BaseCaptureActivity screen) {
        for (int i = 0; i < 3; i++) {
            show(screen, frame(screen, true, -150, i));
        }
        for (int i = 1; i < 20 && !screen.isFinishing(); i++) {
            show(screen, frame(screen, true, 0, i));
        }
    }

    /**
     * The app itself closes this screen on its first state; this only waits for that and records
     * whether the screen closed.
     */
    private void waitsForTheApp(BaseCaptureActivity screen) {
        runUntil(screen::isFinishing);
        activity.answers.add("  screen: FaceCaptureActivity " + (screen.isFinishing() ? "closed" : "still open"));
    }

    private void holdsStill(BaseCaptureActivity screen) {
        // Up to 19 centred frames, each with a new seed, stopping early once the screen is
        // completed.
        for (int i = 1; i < 20 && !screen.completed; i++) {
            show(screen, frame(screen, true, 0, i));
        }
    }

    /** A photo held up gives the same frame each time, and the server refuses the package. */
    private void showsAPhotoThenRetries(BaseCaptureActivity screen) {
        // One array with seed 0, shown every time, so all frames are byte for byte the same.
        byte[] photo = frame(screen, true, 0, 0);
        for (int i = 1; i < 20 && !screen.completed; i++) {
            show(screen, photo);
        }
        ProcessingScreenFragment retryScreen = (ProcessingScreenFragment) ((LivenessCaptureActivity) screen).livenessFragment;
        // Waits for the retry panel, records its title, hint and button text, taps the button,
        // waits until the screen is no longer completed, then shows the second session live
        // frames.
        runUntil(() -> retryScreen.retryPanel.getVisibility() == View.VISIBLE);
        activity.answers.add(String.format("  screen: retry panel \"%s\", hint \"%s\"; the person taps \"%s\"",
                retryScreen.retryTitleLabel.getText(), retryScreen.environmentHint.getText(), retryScreen.retryButton.getText()));
        retryScreen.retryButton.performClick();
        runUntil(() -> !screen.completed);
        holdsStill(screen);
    }

    private void readsTheScreenAndClosesIt(BaseCaptureActivity screen) {
        // A frame of even grey with nobody in it, so the screen shows its hint; the texts are then
        // read from the screen's layouts.
        show(screen, frame(screen, false, 0, 0));
        TextView label = (TextView) screen.ui.hintLayout.getChildAt(0);
        TextView closeButton = (TextView) screen.ui.resultLayout.getChildAt(0);
        // %08X prints the paint's colour as eight hex digits, alpha first.
        activity.answers.add(String.format("  screen: label \"%s\", hint \"%s\", oval colour #%08X, overlay %s, button \"%s\"",
                label.getText(), ((NotificationTextView) screen.overlayFragment.messageView).hintText,
                screen.ui.faceArea.targetView.strokePaint.getColor(), screen.overlayFragment.getClass().getSimpleName(),
                closeButton.getText()));
        closeButton.performClick();
    }

    /**
     * An NV21 camera frame: a light face-sized rectangle dx pixels right of the centre on a dark
     * background, or an even grey with nobody. The seed changes one corner pixel, as sensor noise
     * would.
     */
    private static byte[] frame(BaseCaptureActivity screen, boolean face, int dx, int seed) {
        // NV21 holds width × height luma bytes and then half as many interleaved chroma bytes; 640
        // × 480 gives 307200 + 153600 = 460800.
        int width = screen.cameraFragment.getFrameWidth();
        int height = screen.cameraFragment.getFrameHeight();
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Luma 40 (dark) when there is a face, 120 for the empty frame; chroma 128 makes every
        // pixel grey.
        Arrays.fill(nv21, (byte) (face ? 40 : 120));
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        // The face is 234 rows by 180 columns of luma 200, centred vertically and centred across
        // at width / 2 + dx.
        for (int y = height / 2 - 117; face && y < height / 2 + 117; y++) {
            Arrays.fill(nv21, y * width + width / 2 + dx - 90, y * width + width / 2 + dx + 90, (byte) 200);
        }
        // Adds the seed to the first luma byte only; the byte sum wraps within the byte's range.
        nv21[0] += (byte) seed;
        return nv21;
    }

    /** Hands one frame to the screen as its camera would, and waits until it has been looked at. */
    private static void show(BaseCaptureActivity screen, byte[] frame) {
        screen.onPictureTaken(frame);
        // Waits until the detector is no longer paused, or the screen is finishing, so the next
        // frame is not handed over while this one is still being processed.
        runUntil(() -> !screen.faceDetector.isPaused() || screen.finishing);
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most ten seconds. */
    private static void runUntil(BooleanSupplier condition) {
        // At most 1000 rounds of 10 ms of looper time, ten seconds of looper clock in all; the
        // condition is checked after each round.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // The real sleep gives background threads, such as the server and the detector,
                // time to work between looper steps.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set and stops waiting, leaving the caller to check its
                // own state.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
