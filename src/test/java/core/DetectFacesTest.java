/*
 * Runs face detection with quality assessment through the FaceSdk singleton against a local
 * FaceApiServer that each test starts and stops. Every test sends an ImageRequest through detect,
 * which waits on the main looper for the callback's DetectResult. It then checks the faces found,
 * their boxes and crops, the quality verdicts or the error code.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.ralnevio.facesdk.exception.DetectFacesErrorException;

import detection.DetectResult;
import detection.DetectedFace;
import detection.QualityResult;
import enums.DetectErrorCode;
import quality.Assessment;
import quality.ComplianceCriteria;
import quality.ImageRequest;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.FaceApiServer;

/**
 * Detecting faces and assessing their quality through FaceSdk, on the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetectFacesTest {
    private FaceApiServer server;

    @Before
    public void startServer() throws Exception {
        // TestKit also points the singleton's service URL at this server, and stopServer sets it
        // back to null, so a test that changes the URL leaves nothing for the next one.
        server = TestKit.startServer();
    }

    @After
    public void stopServer() {
        TestKit.stopServer(server);
    }

    private DetectResult detect(ImageRequest request) {
        AtomicReference<DetectResult> result = new AtomicReference<>();
        // The callback only stores the result. TestKit.await idles the main looper until the
        // result is set and gives null after ten seconds, which the assertions below then trip
        // over.
        FaceSdk.getInstance().detectFaces(request, result::set);
        return TestKit.await(result);
    }

    @Test
    public void answersTheFaceWithEachCriterionsValueAndVerdict() {
        Assessment assessment = new Assessment();
        // The criteria meet the 200 x 200 picture of TestKit.face. Width 200 lies in 100..300 and
        // passes, while height 200 lies below 300..400 and fails. The test reads the verdicts in
        // the order the criteria were given.
        assessment.setCriteria(Arrays.asList(ComplianceCriteria.ImageCriteria.imageWidth(100, 300),
                ComplianceCriteria.ImageCriteria.imageHeight(300, 400)));

        DetectResult result = detect(new ImageRequest(TestKit.face(true), assessment, "t1"));

        assertNull(result.getError());
        assertEquals("t1", result.getTag());
        assertEquals(1, result.getDetections().size());
        DetectedFace face = result.getDetections().get(0);
        assertEquals(5, face.getLandmarks().size());
        // The oval spans x 60..140, so its centre is 100, and the box may be off by up to 10.
        assertEquals(100, face.getRoi().centerX(), 10);
        QualityResult width = face.getQuality().get(0);
        assertEquals(200.0, width.getValue(), 0.0);
        assertEquals(QualityResult.Status.PASSED, width.getStatus());
        assertEquals(QualityResult.Status.FAILED, face.getQuality().get(1).getStatus());
    }

    @Test
    public void cropAllFacesAnswersEachFaceWithItsOwnBoxAndCrop() {
        Bitmap picture = Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(220, 220, 220));
        // The first oval spans x 40..140 (centre 90, 100 x 120) and the second x 200..320 (centre
        // 260, 120 x 180), both bright on a dark ground.
        new Canvas(picture).drawOval(40, 20, 140, 140, paint);
        new Canvas(picture).drawOval(200, 40, 320, 220, paint);

        List<DetectedFace> faces = detect(ImageRequest.cropAllFaces(picture)).getDetections();

        assertEquals(2, faces.size());
        // The test expects the larger, right-hand face first, with each centre within 5 pixels.
        assertEquals(260, faces.get(0).getRoi().centerX(), 5);
        assertEquals(90, faces.get(1).getRoi().centerX(), 5);
        for (DetectedFace face : faces) {
            assertEquals(face.getRoi().width(), face.getCrop().getWidth());
        }
    }

    @Test
    public void serverErrorReachesTheCallback() {
        // The server does not serve this path, so the request fails and the error, not detections,
        // must reach the callback.
        FaceSdk.getInstance().setServiceUrl("http://127.0.0.1:" + server.getPort() + "/missing");

        DetectFacesErrorException error = detect(ImageRequest.qualityFull(TestKit.face(true))).getError();

        assertEquals(DetectErrorCode.REQUEST_FAILED, error.getErrorCode());
    }
}
