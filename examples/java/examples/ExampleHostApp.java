package examples;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the example host app under Robolectric (the host) and prints what each job answered.
 * Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostApp {

    @Test
    public void run() throws InterruptedException {
        // The host device: it has an ANDROID_ID and grants the permissions the app declares.
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.CAMERA);
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        long deadline = System.currentTimeMillis() + 60_000;
        while (!activity.done && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        for (String answer : activity.answers) {
            System.out.println("[example] " + answer);
        }
        if (!activity.done) {
            throw new AssertionError("the example did not finish");
        }
    }
}
