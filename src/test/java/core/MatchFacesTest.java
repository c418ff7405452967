/*
 * Matches lists of face pictures through the FaceSdk singleton, online against a local
 * FaceApiServer and offline. The match helper wraps the pictures in a MatchRequest, sets the
 * execution mode in a MatchFacesConfiguration and waits on the main looper for the MatchResponse.
 * The tests then check pair order and similarity, the header added by an ActivityCallback, and the
 * error codes on failure.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.capture.ImageType;
import app.image.ImageSnapshot;

import com.ralnevio.facesdk.configuration.MatchFacesConfiguration;

import enums.ExecutionMode;
import enums.MatchErrorCode;
import listeners.ActivityCallback;
import match.MatchRequest;
import matching.MatchResponse;
import matching.MatchResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.FaceApiServer;

/**
 * Matching faces through FaceSdk, on the server stand-in and in the core stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchFacesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private FaceApiServer server;

    @Before
    public void startServer() throws Exception {
        server = TestKit.startServer();
    }

    @After
    public void stopServer() {
        TestKit.stopServer(server);
    }

    private MatchResponse match(ExecutionMode mode, ImageSnapshot... images) {
        AtomicReference<MatchResponse> response = new AtomicReference<>();
        MatchFacesConfiguration configuration = new MatchFacesConfiguration.MatchFacesBuilder().setMatchMode(mode).build();
        // The images keep their list order, which the results report as image indexes.
        FaceSdk.getInstance().matchFaces(context, new MatchRequest(Arrays.asList(images)), configuration, response::set);
        return TestKit.await(response);
    }

    @Test
    public void samePictureIsMoreSimilarThanAnotherAndTheInterceptorsHeaderIsSent() {
        // The interceptor adds a header to each outgoing request, and the server keeps the last
        // request's headers for the final check.
        ActivityCallback interceptor = request -> request.headers(Collections.singletonMap("X-Test-Key", "abc"));
        FaceSdk.getInstance().setActivityCallback(interceptor);
        ImageSnapshot oval = new ImageSnapshot(TestKit.face(true), ImageType.LIVE);

        // Three images give three pairs: (0,1), (0,2) and (1,2). Pair (0,1) compares a picture
        // with itself, and pair (0,2) compares the oval with the square.
        MatchResponse response = match(ExecutionMode.ONLINE, oval, oval, new ImageSnapshot(TestKit.face(false), ImageType.PRINTED));

        assertNull(response.getException());
        List<MatchResult> results = response.getResults();
        assertEquals(3, results.size());
        assertEquals(0, results.get(0).getFirst().getImageIndex());
        assertEquals(1, results.get(0).getSecond().getImageIndex());
        assertEquals(2, results.get(1).getSecond().getImageIndex());
        // Identical pictures must score higher than the oval against the square.
        assertTrue(results.get(0).getSimilarity() > results.get(1).getSimilarity());
        // There must be one detection per image.
        assertEquals(3, response.getDetections().size());
        // Header values arrive as a list, here holding the single value set by the interceptor.
        assertEquals(Collections.singletonList("abc"), server.lastHeaders().get("X-Test-Key"));
    }

    @Test
    public void serverErrorReachesTheCallbackWithItsCode() {
        // The server answers an error for this path, and its code must reach the callback beneath
        // API_CALL_FAILED.
        FaceSdk.getInstance().setServiceUrl("http://127.0.0.1:" + server.getPort() + "/missing");
        ImageSnapshot oval = new ImageSnapshot(TestKit.face(true), ImageType.LIVE);

        MatchResponse response = match(ExecutionMode.ONLINE, oval, oval);

        assertEquals(MatchErrorCode.API_CALL_FAILED, response.getException().getErrorCode());
        // The underlying exception carries the numeric code, 2005 here, apart from the wrapping
        // MatchErrorCode.
        assertEquals(2005, response.getException().getUnderlyingException().getErrorCode());
    }

    @Test
    public void offlineMatchEndsInTheCoresLicenceError() {
        ImageSnapshot oval = new ImageSnapshot(TestKit.face(true), ImageType.LIVE);

        // Offline matching also ends as API_CALL_FAILED. Only the underlying code, 2009, tells it
        // apart from the online failure.
        MatchResponse response = match(ExecutionMode.OFFLINE, oval, oval);

        assertEquals(MatchErrorCode.API_CALL_FAILED, response.getException().getErrorCode());
        assertEquals(2009, response.getException().getUnderlyingException().getErrorCode());
    }
}
