/*
 * Robolectric tests of the liveness flow against a local FaceApiServer stub. Each test points the
 * SDK at the stub's port, starts a check, presses the confirm button, and feeds synthetic frames
 * until the check passes, offers a retry, times out or is cancelled. Results collect in one list.
 * holdFace and moved build the frame sequences, and result waits for the first result. A new stub
 * is started before every test and stopped after it.
 */
package com.ralnevio.facesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import app.facecapture.result.LivenessResult;

import com.ralnevio.facesdk.configuration.LivenessConfiguration;

import core.FaceSdk;

import enums.LivenessErrorCode2;
import enums.LivenessStatus;

import face.service.SectorBandView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import liveness.ui.ProcessingScreenFragment;

import model.LivenessType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import stubs.FaceApiServer;

public class LivenessScreenTest extends ScreenTest {
    private final List<LivenessResult> results = new ArrayList<>();
    private FaceApiServer server;

    @Before
    public void startServer() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        server = FaceApiServer.start(0);
        // The URL uses the port the stub reports, not the 0 passed to start.
        FaceSdk.getInstance().setServiceUrl("http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private LivenessCaptureActivity start() {
        return start(new LivenessConfiguration.LivenessBuilder().setLivenessType(LivenessType.PASSIVE));
    }

    private LivenessCaptureActivity start(LivenessConfiguration.LivenessBuilder configuration, String... missingExtras) {
        FaceSdk.getInstance().startLiveness(app, configuration.build(), results::add);
        LivenessCaptureActivity screen = startScreen(LivenessCaptureActivity.class, missingExtras);
        // The camera counts as open once screen.resumed holds; the confirm button is then pressed
        // before any frame is fed.
        openCamera(screen, () -> screen.resumed);
        screen.ui.bottomBinding.confirmButton.performClick();
        return screen;
    }

    /**
     * Holds a face in the oval until the session ends; the same frame each time makes a package
     * the server refuses.
     */
    private static void holdFace(LivenessCaptureActivity screen, boolean sameFrame) {
        waitFor(() -> !screen.completed);
        // Seeds start at 1, so a held face never repeats the seed-0 frame. At most 19 frames are
        // fed, stopping once completed is true.
        for (int i = 1; i < 20 && !screen.completed; i++) {
            feed(screen, frame(screen, 180, 234, sameFrame ? 0 : i));
        }
    }

    /** The frame with its picture moved dx pixels to the right, the ground filling the gap. */
    private static byte[] moved(LivenessCaptureActivity screen, byte[] frame, int dx) {
        int width = screen.cameraFragment.getFrameWidth();
        byte[] result = frame.clone();
        // Only the luma plane is shifted; the chroma bytes stay as cloned.
        for (int i = 0; i < width * screen.cameraFragment.getFrameHeight(); i++) {
            // x is the source column. For dx = 80, output column 100 takes column 20 of the same
            // row, and columns 0 to 79 get the background value 40. Because x stays inside the
            // row, i - dx never crosses into another row.
            int x = i % width - dx;
            result[i] = x >= 0 && x < width ? frame[i - dx] : 40;
        }
        return result;
    }

    private LivenessResult result() {
        waitFor(() -> !results.isEmpty());
        return results.get(0);
    }

    @Test
    public void faceHeldPassesWithATransactionIdAndTheVideoReachesTheServer() {
        LivenessCaptureActivity screen = start();
        holdFace(screen, false);

        LivenessResult result = result();
        assertEquals(LivenessStatus.PASSED, result.getStatus());
        assertNotNull(result.getTransactionId());
        // The video is looked up on the stub by the result's transaction id, and it may arrive
        // after the result, hence the wait.
        waitFor(() -> server.getVideo(result.getTransactionId()) != null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void screenStartedWithoutAServiceUrlUsesTheSdkOne() {
        // Without the serviceUrl extra, the screen must reach the stub through the URL set on the
        // SDK.
        LivenessCaptureActivity screen = start(new LivenessConfiguration.LivenessBuilder()
                .setLivenessType(LivenessType.PASSIVE), "serviceUrl");
        holdFace(screen, false);

        assertEquals(LivenessStatus.PASSED, result().getStatus());
    }

    @Test
    public void refusedPackageShowsTheRetryScreenAndTheRetryCanPass() {
        LivenessCaptureActivity screen = start();
        // Identical frames make the package that the stub refuses.
        holdFace(screen, true);

        ProcessingScreenFragment retryScreen = (ProcessingScreenFragment) screen.livenessFragment;
        waitFor(() -> retryScreen.retryPanel.getVisibility() == View.VISIBLE);
        // A refusal gives no result yet; the retry panel appears instead.
        assertTrue(results.isEmpty());
        // The server's reason (low quality) maps to the environment hint alone.
        assertEquals(View.GONE, retryScreen.subjectHint.getVisibility());

        retryScreen.retryButton.performClick();
        holdFace(screen, false);
        assertEquals(LivenessStatus.PASSED, result().getStatus());
    }

    @Test
    public void secondCheckStartedBeforeTheFirstScreenIsDestroyedPasses() {
        LivenessCaptureActivity first = start();
        holdFace(first, false);
        assertEquals(LivenessStatus.PASSED, result().getStatus());
        // Kept because the next start replaces screenController with the second screen's
        // controller.
        ActivityController<? extends BaseCaptureActivity> firstController = screenController;

        LivenessCaptureActivity second = start();
        waitFor(() -> !second.completed);
        // The first screen is destroyed only after the second is running, so its teardown must not
        // end the second check.
        firstController.destroy();
        holdFace(second, false);

        waitFor(() -> results.size() == 2);
        assertEquals(LivenessStatus.PASSED, results.get(1).getStatus());
        // A third check starts instead of answering IN_PROGRESS_ALREADY.
        FaceSdk.getInstance().startLiveness(app, results::add);
        // The third start reports nothing at once, so the list stays at two.
        assertEquals(2, results.size());
    }

    @Test
    public void activeCheckWidensTheSectorBandByItsProgressTimesTheInset() {
        LivenessCaptureActivity screen = start(new LivenessConfiguration.LivenessBuilder().setLivenessType(LivenessType.ACTIVE));
        waitFor(() -> !screen.completed);
        // Held still, then turned right and left as the arrow asks.
        for (int i = 1; i <= 5; i++) {
            feed(screen, frame(screen, 180, 234, i));
        }
        // The face is shifted 80 pixels right, then 80 left, standing in for the head turns.
        feed(screen, moved(screen, frame(screen, 180, 234, 6), 80));
        feed(screen, moved(screen, frame(screen, 180, 234, 7), -80));
        // The near stage starts once its oval has moved into place; the closer face, held, makes
        // progress 0, 0.2 and 0.4.
        waitFor(() -> !screen.faceDetector.isPaused());
        for (int i = 8; i <= 10; i++) {
            // A 240 by 312 face is four thirds of the 180 by 234 one, so it is closer.
            feed(screen, frame(screen, 240, 312, i));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        SectorBandView sector = screen.ui.faceArea.sectorViews.get(0);
        // At progress 0.4 the oval's right edge lies 0.4 × arcInset past the outer rectangle's
        // right edge; an inset of 20 would give 8, to within 0.01.
        assertEquals(0.4f * sector.arcInset, sector.ovalRect.right - sector.outerRect.right, 0.01f);
    }

    @Test
    public void timeLimitWithoutAFaceEndsWithProcessingTimeout() {
        LivenessCaptureActivity screen = start(new LivenessConfiguration.LivenessBuilder()
                .setLivenessType(LivenessType.PASSIVE).setTimeout(300).setMaxAttempts(1));
        waitFor(() -> !screen.completed);
        // Up to 100 faceless frames, each with a new seed, until the result arrives.
        for (int i = 0; results.isEmpty() && i < 100; i++) {
            feed(screen, frame(screen, 0, 0, i));
        }

        assertEquals(LivenessErrorCode2.PROCESSING_TIMEOUT, result().getError().getErrorCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void closeEndsWithCancelled() {
        LivenessCaptureActivity screen = start();
        // Closed once the session runs: a start answer that comes after the close clears the
        // cancelled result before it is reported.
        waitFor(() -> !screen.completed);
        screen.overlayFragment.closeButton.performClick();

        assertEquals(LivenessErrorCode2.CANCELLED, result().getError().getErrorCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void finishLivenessClosesTheScreen() {
        LivenessCaptureActivity screen = start();
        FaceSdk.getInstance().finishLiveness(app);

        waitFor(screen::isFinishing);
    }

    @Test
    public void cameraFailureReachesTheLivenessCallback() {
        FaceSdk.getInstance().startLiveness(app, results::add);
        LivenessCaptureActivity screen = startScreen(LivenessCaptureActivity.class);
        // The permission is denied after the screen has started but before its camera opens.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        openCamera(screen, () -> !results.isEmpty());

        assertEquals(LivenessErrorCode2.CAMERA_NO_PERMISSION, result().getError().getErrorCode());
        assertTrue(screen.isFinishing());
    }
}
