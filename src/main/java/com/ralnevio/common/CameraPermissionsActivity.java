/*
 * A pass-through screen with no view of its own. onCreate works out which permissions are still
 * missing and requests them in one dialog. onRequestPermissionsResult then leads to the same
 * startCameraScreen that runs at once when nothing is missing. So every path that reaches a
 * request or a forward ends by starting the target screen and finishing.
 */
package com.ralnevio.common;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ralnevio.facesdk.configuration.CameraConfiguration;

import java.util.ArrayList;
import java.util.List;

import core.FaceSdk;

/**
 * Asks for the camera permission (and the microphone when the configuration records audio), then
 * starts the screen named by the "camActivityType" extra with the extras it was given plus
 * "PermissionGranted" and "AnyCameraAvailable", and finishes.
 */
public class CameraPermissionsActivity extends Activity {
    public static final int PERMISSIONS_REQUEST = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null saved state means the activity is being recreated, so returning here keeps a
        // second permission request from being issued.
        if (savedInstanceState != null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        if (!isGranted(Manifest.permission.CAMERA)) {
            missing.add(Manifest.permission.CAMERA);
        }
        CameraConfiguration configuration = getIntent().getParcelableExtra("configuration");
        if (configuration != null && configuration.isRecordAudio() && !isGranted(Manifest.permission.RECORD_AUDIO)) {
            missing.add(Manifest.permission.RECORD_AUDIO);
        }
        // With nothing missing no dialog is shown and the forward happens straight away.
        if (missing.isEmpty()) {
            startCameraScreen();
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSIONS_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The target screen starts whatever the user chose; a camera denial reaches it only as
        // PermissionGranted false, and a microphone denial is not reported at all.
        if (requestCode == PERMISSIONS_REQUEST) {
            startCameraScreen();
        }
    }

    private boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Any failure while reading the camera list is logged and counts as no camera being available.
     */
    private boolean isAnyCameraAvailable() {
        try {
            CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
            return manager != null && manager.getCameraIdList().length > 0;
        } catch (Exception e) {
            FaceSdk.getInstance().logger.error(e);
            return false;
        }
    }

    private void startCameraScreen() {
        // All incoming extras, including camActivityType and configuration, are copied so the
        // target sees the same input; the two flags are put afterwards, so they replace any extras
        // of the same name.
        Intent intent = new Intent(this, (Class<?>) getIntent().getSerializableExtra("camActivityType"));
        if (getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        intent.putExtra("PermissionGranted", isGranted(Manifest.permission.CAMERA));
        intent.putExtra("AnyCameraAvailable", isAnyCameraAvailable());
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back from the camera screen does not
        // land here.
        finish();
    }
}
