package examples;

import android.app.Activity;
import android.os.Bundle;

import app.facecapture.result.CoreInfo;

import config.License;

import core.FaceSdk;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The example host app: an Activity of an app that uses the SDK. It calls each job the way an app
 * does and records what each one answered; ExampleHostApp starts it under Robolectric and prints
 * the record.
 */
public class ExampleActivity extends Activity {
    /**
     * What the jobs answered, one line each, in the order they answered.
     */
    public final List<String> answers = new ArrayList<>();
    /**
     * Set when the last job has answered.
     */
    public boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initialize();
    }

    private void initialize() {
        FaceSdk sdk = FaceSdk.getInstance();
        sdk.initialize2(this, (success, error) -> {
            CoreInfo info = sdk.getSessionInfo();
            answers.add("initialize2: success=" + success + " error=" + error
                    + " core=" + (info == null ? null : info.getCoreVersion() + " (" + info.getCoreMode() + ")"));
            tryLicense();
        });
    }

    private void tryLicense() {
        FaceSdk sdk = FaceSdk.getInstance();
        answers.add("deinitialize: " + sdk.deinitialize() + " isInitialized=" + sdk.isInitialized());
        License license = new License("an app's licence".getBytes(StandardCharsets.UTF_8));
        sdk.initializeWithLicense(this, license, (success, error) -> {
            answers.add("initializeWithLicense: success=" + success + " error=" + error);
            answers.add("deinitialize when not initialized: " + sdk.deinitialize());
            done = true;
        });
    }
}
