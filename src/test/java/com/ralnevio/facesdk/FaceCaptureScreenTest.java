/*
 * Robolectric tests of the face-capture flow started through FaceSdk. The permission screen hands
 * over to FaceCaptureActivity; the tests check its camera fragment and overlay, then feed
 * synthetic frames until a portrait or an error code reaches the result callback. Results and
 * preview-frame states collect in two lists that each test's callbacks share. start wires the
 * callbacks, starts the screen and opens the camera, in that order. Further tests cover the hints,
 * the timeout, the theme colour, a JSON customization with its click listener, a string resolver
 * and a custom overlay class.
 */
package com.ralnevio.facesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import app.camera.Camera2Fragment;
import app.facecapture.result.FaceResult;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.facesdk.configuration.FaceCaptureConfiguration;
import com.ralnevio.facesdk.view.NotificationTextView;

import core.FaceSdk;

import enums.ErrorCode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import keys.ThemeKey;

import liveness.ui.CameraScreenFragment;

import model.PreviewFrame;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import app.camera.ResourceNameResolver;
import styling.ColorTheme;

public class FaceCaptureScreenTest extends ScreenTest {
    /**
     * Every FaceResult delivered; error reads only the first one.
     */
    private final List<FaceResult> results = new ArrayList<>();
    /**
     * Every PreviewFrame state reported during capture, so a test can check that a state occurred.
     */
    private final List<PreviewFrame> states = new ArrayList<>();

    /** A custom overlay, as an app would set through the configuration. */
    public static class CustomOverlay extends CameraScreenFragment {
    }

    /**
     * startFaceCapture must come first, since startScreen takes the permission screen it launched
     * from the app's started activities. missingExtras are stripped from the capture screen's
     * intent before that screen starts.
     */
    private FaceCaptureActivity start(FaceCaptureConfiguration configuration, String... missingExtras) {
        FaceSdk.getInstance().startFaceCapture(app, configuration, results::add, states::add);
        FaceCaptureActivity screen = startScreen(FaceCaptureActivity.class, missingExtras);
        // Waits until screen.completed is false, which these tests take to mean that capture is
        // running.
        openCamera(screen, () -> !screen.completed);
        return screen;
    }

    private FaceCaptureActivity start() {
        return start(new FaceCaptureConfiguration.FaceCaptureBuilder().build());
    }

    /**
     * Waits for the first result and returns its error code; a result without an exception makes
     * getErrorCode throw a NullPointerException here.
     */
    private ErrorCode error() {
        waitFor(() -> !results.isEmpty());
        return results.get(0).getException().getErrorCode();
    }

    @Test
    public void permissionScreenStartsTheCaptureScreenWithCameraAndOverlay() {
        // With the camera granted in the base setup, the permission screen starts the capture
        // screen at once and finishes.
        FaceSdk.getInstance().startFaceCapture(app, results::add);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(CameraPermissionsActivity.class.getName(), request.getComponent().getClassName());
        CameraPermissionsActivity permissions = Robolectric.buildActivity(CameraPermissionsActivity.class, request).setup().get();
        Intent screenIntent = shadowOf(permissions).getNextStartedActivity();

        assertEquals(FaceCaptureActivity.class.getName(), screenIntent.getComponent().getClassName());
        assertTrue(screenIntent.getBooleanExtra("PermissionGranted", false));
        assertTrue(screenIntent.getBooleanExtra("AnyCameraAvailable", false));
        assertNotNull(screenIntent.getParcelableExtra("configuration"));
        assertNotNull(screenIntent.getStringExtra("serviceUrl"));
        assertTrue(permissions.isFinishing());

        FaceCaptureActivity screen = Robolectric.buildActivity(FaceCaptureActivity.class, screenIntent).setup().get();
        // The same tag the camera fragment tests use.
        assertSame(screen.cameraFragment, screen.getSupportFragmentManager().findFragmentByTag("cameraFragmentTag"));
        assertTrue(screen.cameraFragment instanceof Camera2Fragment);
        assertEquals(CameraScreenFragment.class, screen.overlayFragment.getClass());
        assertNotNull(screen.overlayFragment.getView());
    }

    @Test
    public void deniedPermissionEndsWithNoPermission() {
        // Overrides the grant made in the base setup, and the permission screen then receives a
        // denial.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        FaceSdk.getInstance().startFaceCapture(app, results::add);
        CameraPermissionsActivity permissions = Robolectric.buildActivity(CameraPermissionsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        permissions.onRequestPermissionsResult(CameraPermissionsActivity.PERMISSIONS_REQUEST,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // This screen is only set up, never given a surface; its start alone is expected to
        // deliver CAMERA_NO_PERMISSION.
        Robolectric.buildActivity(FaceCaptureActivity.class, shadowOf(permissions).getNextStartedActivity()).setup();

        assertEquals(ErrorCode.CAMERA_NO_PERMISSION, error());
    }

    @Test
    public void closeButtonEndsWithCancel() {
        FaceCaptureActivity screen = start();
        screen.overlayFragment.closeButton.performClick();

        assertEquals(ErrorCode.CANCEL, error());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void finishFaceCaptureClosesTheScreen() {
        FaceCaptureActivity screen = start();
        // The finish reaches the running screen through the main looper, hence the wait;
        // afterwards the SDK must no longer report capturing.
        FaceSdk.getInstance().finishFaceCapture(app);

        waitFor(screen::isFinishing);
        assertFalse(FaceSdk.getInstance().isCapturing);
    }

    @Test
    public void faceHeldInTheOvalGivesThePortraitAndTheFinishedScreenCloses() {
        FaceCaptureActivity screen = start();
        // Seed 0 every time makes identical frames of a 180 by 234 face, so a still face must
        // suffice. At most ten frames are fed, stopping once a result arrives.
        for (int i = 0; i < 10 && results.isEmpty(); i++) {
            feed(screen, frame(screen, 180, 234, 0));
        }

        waitFor(() -> !results.isEmpty());
        FaceResult result = results.get(0);
        assertNull(result.getException());
        assertTrue(result.getImage().getBitmap().getWidth() > 0);
        assertTrue(states.contains(PreviewFrame.NEW_SESSION));
        // Takes the screen through pause, stop and destroy, so its teardown runs after the result.
        screenController.pause().stop().destroy();
    }

    @Test
    public void screenStartedWithoutAConfigurationCapturesWithTheDefaultOverlay() {
        // Removing the configuration extra must still give the default overlay and a successful
        // capture.
        FaceCaptureActivity screen = start(new FaceCaptureConfiguration.FaceCaptureBuilder().build(), "configuration");
        assertEquals(CameraScreenFragment.class, screen.overlayFragment.getClass());
        for (int i = 0; i < 10 && results.isEmpty(); i++) {
            feed(screen, frame(screen, 180, 234, 0));
        }

        waitFor(() -> !results.isEmpty());
        assertNull(results.get(0).getException());
    }

    @Test
    public void hintsAskToFitTheFaceThenToMoveCloser() {
        FaceCaptureActivity screen = start();
        // Face size 0 gives an even grey frame with no face.
        feed(screen, frame(screen, 0, 0, 0));
        assertEquals(screen.getString(ResourceIds.StringIds.fitFaceHint), hint(screen));
        assertTrue(states.contains(PreviewFrame.FIT_FACE));

        // A 60 by 78 face is one third of the 180 by 234 face that captures, and it is expected to
        // ask the user to come closer.
        feed(screen, frame(screen, 60, 78, 0));
        assertEquals(screen.getString(ResourceIds.StringIds.moveCloserHint), hint(screen));
        assertTrue(states.contains(PreviewFrame.MOVE_CLOSER));

        // A hint cleared while it fades in stays hidden once the fade would have ended.
        screen.overlayFragment.setMessage("Hold still");
        screen.overlayFragment.clearMessage();
        // Moves the looper clock 300 ms on, so the animation steps posted for the fade run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, screen.overlayFragment.messageView.getVisibility());
    }

    @Test
    public void timeoutEndsWithTimeout() throws Exception {
        // The sleep is real time, past the timeout of 200. The second faceless frame has seed 1,
        // so it differs from the first.
        FaceCaptureActivity screen = start(new FaceCaptureConfiguration.FaceCaptureBuilder().setTimeout(200).build());
        feed(screen, frame(screen, 0, 0, 0));
        Thread.sleep(300);
        feed(screen, frame(screen, 0, 0, 1));

        assertEquals(ErrorCode.TIMEOUT, error());
    }

    @Test
    public void cameraButtonsShowWhateverTheVibrationAutoCaptureAndAudioSettings() {
        // All three settings are off, yet the close, light and switch buttons must still show.
        FaceCaptureActivity screen = start(new FaceCaptureConfiguration.FaceCaptureBuilder()
                .setVibrationEnabled(false).setAutoCapture(false).setRecordAudio(false).build());

        assertEquals(View.VISIBLE, screen.overlayFragment.closeButton.getVisibility());
        assertEquals(View.VISIBLE, screen.overlayFragment.lightButton.getVisibility());
        assertEquals(View.VISIBLE, screen.overlayFragment.switchButton.getVisibility());
    }

    @Test
    public void themeColourReachesTheOval() {
        // The theme is set in the SDK cache before start; the oval's stroke paint must carry its
        // colour.
        FaceSdk.getInstance().getCache().setTheme(new ColorTheme().setColor(ThemeKey.CAMERA_SCREEN_STROKE_NORMAL, 0xFF00FF00));
        FaceCaptureActivity screen = start();

        assertEquals(0xFF00FF00, screen.ui.faceArea.targetView.strokePaint.getColor());
    }

    @Test
    public void customizationShowsItsViewsAndItsCloseButtonCancelsAfterTheAppHearsTheClick() throws Exception {
        // The expected order is the listener's click for Help, its click for Stop, then the
        // result. The hint section holds a label and a button at vertical bias 0.8; the result
        // section holds one button whose action is close.
        List<String> events = new ArrayList<>();
        FaceSdk.getInstance().getCache().setCustomization(new JSONObject()
                .put("hint", new org.json.JSONArray().put(new JSONObject().put("type", "label").put("text", "Look here"))
                        .put(new JSONObject().put("type", "button").put("text", "Help").put("verticalBias", 0.8)))
                .put("result", new org.json.JSONArray().put(new JSONObject().put("type", "button").put("text", "Stop").put("action", "close"))));
        FaceSdk.getInstance().startFaceCapture(app, new FaceCaptureConfiguration.FaceCaptureBuilder().build(), result -> {
            events.add("result " + result.getException().getErrorCode());
        });
        FaceSdk.getInstance().setClickListener(view -> events.add("click"));
        FaceCaptureActivity screen = startScreen(FaceCaptureActivity.class);
        openCamera(screen, () -> !screen.completed);

        assertEquals("Look here", ((TextView) screen.ui.hintLayout.getChildAt(0)).getText().toString());
        // The hint button lies on screen below the face area and takes a finger's tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int[] help = new int[2];
        View helpButton = screen.ui.hintLayout.getChildAt(1);
        helpButton.getLocationInWindow(help);
        int[] face = new int[2];
        screen.ui.faceLayout.getLocationInWindow(face);
        View window = screen.getWindow().getDecorView();
        // The button's top must lie at or below the bottom of the face layout, and its bottom
        // inside the window.
        assertTrue(help[1] >= face[1] + screen.ui.faceLayout.getHeight());
        assertTrue(help[1] + helpButton.getHeight() <= window.getHeight());
        float x = help[0] + helpButton.getWidth() / 2f;
        float y = help[1] + helpButton.getHeight() / 2f;
        // A down and an up 50 ms apart at the button's centre, sent through the decor view, so
        // hit-testing has to find the button at that point.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0));
        // The Help tap must add exactly one event, the click, and no result.
        waitFor(() -> events.size() == 1);
        Button stop = (Button) screen.ui.resultLayout.getChildAt(0);
        assertEquals(View.VISIBLE, stop.getVisibility());
        stop.performClick();

        // Stop adds a second click and then the CANCEL result.
        waitFor(() -> events.size() == 3);
        assertEquals(List.of("click", "click", "result CANCEL"), events);
    }

    @Test
    public void resolverOverrideReplacesAHint() {
        // Answers only for fitFaceHint and returns null for every other name.
        ResourceNameResolver resolver = name -> name.equals("fitFaceHint") ? "Face in the oval, please" : null;
        FaceSdk.getInstance().setListener(resolver);
        FaceCaptureActivity screen = start();
        feed(screen, frame(screen, 0, 0, 0));

        assertEquals("Face in the oval, please", hint(screen));
    }

    @Test
    public void customOverlayClassIsShown() {
        FaceCaptureActivity screen = start(new FaceCaptureConfiguration.FaceCaptureBuilder().setCameraClass(CustomOverlay.class).build());

        assertEquals(CustomOverlay.class, screen.overlayFragment.getClass());
        // The overlay's views must be added to the UI container, not merely the fragment created.
        assertTrue(((ViewGroup) screen.findViewById(ResourceIds.ViewIds.uiContainer)).getChildCount() > 0);
    }

    /**
     * Reads hintText from the overlay's message view, which must be a NotificationTextView or the
     * cast fails.
     */
    private static String hint(FaceCaptureActivity screen) {
        return ((NotificationTextView) screen.overlayFragment.messageView).hintText;
    }
}
