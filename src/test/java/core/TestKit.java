/*
 * Gives the service tests their shared setup: it starts a FaceApiServer and points the FaceSdk
 * singleton at it, undoes that afterwards, draws synthetic face pictures and waits for callback
 * answers by idling the main looper. startServer and stopServer must be called in pairs, because
 * the singleton keeps the URL and the activity callback between tests.
 */
package core;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;

import stubs.FaceApiServer;

/**
 * What the service tests share: the server stand-in, synthetic face pictures (a bright face on a
 * dark ground, as the stand-ins find faces) and waiting for an answer posted to the main looper.
 */
final class TestKit {
    private TestKit() {
    }

    /**
     * Starts the server stand-in and points the SDK at it. The app holds INTERNET, which a device
     * grants at install.
     */
    static FaceApiServer startServer() throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // The server starts on port 0, and the URL below uses whatever port the server then
        // reports.
        FaceApiServer server = FaceApiServer.start(0);
        FaceSdk.getInstance().setServiceUrl("http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** Stops the server and takes back what the tests set on the SDK. */
    static void stopServer(FaceApiServer server) {
        server.stop();
        // The singleton's URL and interceptor are reset so they do not reach the next test.
        FaceSdk.getInstance().setServiceUrl(null);
        FaceSdk.getInstance().setActivityCallback(null);
    }

    /** A 200 x 200 picture with an oval face, or a square one. */
    static Bitmap face(boolean oval) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(30, 30, 30));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(220, 220, 220));
        // The face box spans x 60..140 and y 40..150, which makes it 80 x 110 with its centre at
        // (100, 95).
        RectF face = new RectF(60, 40, 140, 150);
        if (oval) {
            new Canvas(bitmap).drawOval(face, paint);
        } else {
            new Canvas(bitmap).drawRect(face, paint);
        }
        return bitmap;
    }

    /** Runs the main looper until the answer is set, for at most ten seconds. */
    static <T> T await(AtomicReference<T> answer) {
        long end = System.currentTimeMillis() + 10000;
        // Each pass of this busy loop runs whatever is queued on the main looper, where the SDK
        // posts its answers. The loop ends at the first non-null answer.
        while (answer.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // This gives null after ten seconds without an answer. Callers do not check for it, so the
        // failure shows up in their assertions.
        return answer.get();
    }
}
