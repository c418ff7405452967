/*
 * Checks rules that FaceSdk applies on its own, without a server. Bad arguments and an
 * uninitialised SDK must be answered through the callbacks, and setServiceUrl must normalise a URL
 * or drop it. File logging, console logging and the crash handler must behave correctly across
 * startLogging and closeLog. Each test gets a new singleton by clearing FaceSdk.instance before
 * and after, so settings from other tests do not leak in.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;
import com.ralnevio.facesdk.exception.InitException;

import detection.DetectResult;

import enums.DetectErrorCode;
import enums.ErrorCode;
import enums.InitErrorCode;
import enums.LivenessErrorCode2;
import enums.MatchErrorCode;

import app.facecapture.result.FaceResult;
import app.facecapture.result.LivenessResult;

import matching.MatchResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import quality.ImageRequest;

import util.SdkLog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The facade's own rules: argument checks, the service URL and file logging.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceSdkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FaceSdk sdk;

    @Before
    public void freshSdk() {
        // Clearing the package-visible singleton field makes getInstance build a new FaceSdk for
        // this test.
        FaceSdk.instance = null;
        sdk = FaceSdk.getInstance();
    }

    @After
    public void tearDown() {
        // Closes any log file a test left open before the singleton is dropped.
        sdk.closeLog();
        FaceSdk.instance = null;
    }

    @Test
    public void argumentChecksAnswerThroughTheCallbacks() {
        AtomicReference<InitException> initError = new AtomicReference<>();
        // These checks must answer synchronously. Each assertion reads the callback's value right
        // after the call, with no wait on the looper.
        sdk.initializeWithLicense(context, null, (success, error) -> initError.set(error));
        assertEquals(InitErrorCode.LICENSE_IS_NULL, initError.get().getErrorCode());
        // The same slot is reused, so this call's error overwrites the previous one.
        sdk.initialize2(null, (success, error) -> initError.set(error));
        assertEquals(InitErrorCode.CONTEXT_IS_NULL, initError.get().getErrorCode());

        AtomicReference<FaceResult> capture = new AtomicReference<>();
        // Nothing was initialised on this fresh instance, so capture and liveness must refuse at
        // once.
        sdk.startFaceCapture(context, capture::set);
        assertEquals(ErrorCode.NOT_INITIALIZED, capture.get().getException().getErrorCode());
        AtomicReference<LivenessResult> liveness = new AtomicReference<>();
        sdk.startLiveness(context, liveness::set);
        assertEquals(LivenessErrorCode2.NOT_INITIALIZED, liveness.get().getError().getErrorCode());

        AtomicReference<MatchResponse> match = new AtomicReference<>();
        // A null request is refused as a processing failure.
        sdk.matchFaces(context, null, new MatchFacesConfiguration.MatchFacesBuilder().build(), match::set);
        assertEquals(MatchErrorCode.PROCESSING_FAILED, match.get().getException().getErrorCode());

        AtomicReference<DetectResult> detect = new AtomicReference<>();
        sdk.detectFaces(new ImageRequest(null, (String) null), detect::set);
        assertEquals(DetectErrorCode.REQUEST_FAILED, detect.get().getError().getErrorCode());
        // The slot is cleared so that the next assertion cannot pass on the first call's answer.
        detect.set(null);
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8 x 8 bitmap with no assessment and a null tag is refused too, again before the call
        // returns.
        sdk.detectFaces(new ImageRequest(image, (String) null), detect::set);
        assertEquals(DetectErrorCode.REQUEST_FAILED, detect.get().getError().getErrorCode());
    }

    @Test
    public void serviceUrlKeepsAValidUrlWithoutTrailingSlashAndDropsAnInvalidOne() {
        sdk.setServiceUrl("http://127.0.0.1:8080/");
        // The trailing slash is cut, so ...:8080/ is kept as ...:8080.
        assertEquals("http://127.0.0.1:8080", sdk.getServiceUrl());
        sdk.setServiceUrl("not a url");
        // An invalid URL does not leave the old one in place: the stored URL becomes null.
        assertNull(sdk.getServiceUrl());
    }

    @Test
    public void fileLoggingWritesIntoTheModeFileUntilClosedKeepsConsoleOffAndTheAppsCrashHandler() throws Exception {
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> appHandled = new ArrayList<>();
        // This handler plays the app's own crash handler and records what reaches it. The earlier
        // default is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> appHandled.add(throwable));
        File directory = new File(context.getFilesDir(), "logs");
        directory.mkdirs();
        sdk.setConsoleLogging(false);
        sdk.setFileLoggingEnabled(true);
        // The directory path ends with a slash, and the log file is expected directly inside it.
        sdk.setLogDirectory(directory.getPath() + "/");
        sdk.appDataPath = context.getFilesDir().getPath();

        try {
            // Mode capture is expected to write to face_capture.txt in the log directory.
            sdk.startLogging("capture");
            sdk.helper.log("first line");
            sdk.closeLog();
            // After closeLog this line must not reach the file, and with console logging off it
            // must not reach Logcat either.
            sdk.helper.log("after close");
            // Logging between sessions must stay off the console as well; the final check finds
            // nothing under the FaceSDK tag.
            SdkLog.v("camera code between screens");
            sdk.startLogging("capture");
            RuntimeException crash = new RuntimeException("crash");
            // Whatever handler is now the default, possibly one installed by startLogging, must
            // pass the crash on to the app's handler exactly once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
            assertEquals(Collections.singletonList(crash), appHandled);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }

        File logFile = new File(directory, "face_capture.txt");
        // The second startLogging must not have wiped the file, so the first session's line is
        // still there.
        String text = new String(Files.readAllBytes(logFile.toPath()));
        assertTrue(text.contains("first line"));
        assertFalse(text.contains("after close"));
        assertTrue(ShadowLog.getLogsForTag("FaceSDK").isEmpty());
    }
}
