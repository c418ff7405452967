package com.ralnevio.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.camera.CameraFragment;
import app.camera.ResourceNameResolver;

import video.VideoEncoder;

/**
 * Base of the camera screens: records the session's frames into a video, closes on the
 * "finishActivity" broadcast that FaceSdk.finishFaceCapture and finishLiveness send, and routes
 * the overlay's close button to onCloseClicked.
 */
public abstract class VideoRecordingActivity extends FragmentActivity {
    public CameraFragment cameraFragment;
    public ResourceNameResolver resourceNameResolver;
    /**
     * 0 portrait, 1 reverse landscape, 2 landscape.
     */
    public int orientationMode;
    /**
     * How the session ended, sent with its video: 0 default, 1 aborted, 2 timeout, 3 inactive.
     */
    public int state;
    public VideoEncoder videoEncoder;
    /**
     * Set when the next session is recorded; each session's end clears it.
     */
    public boolean videoEncoderReady;
    /**
     * Set by the face capture screen, whose videos are sent without the liveness tag prefix.
     */
    public boolean recordLiveness;
    public boolean recording;

    public final BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IntentFilter filter = new IntentFilter("finishActivity");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(finishReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(finishReceiver, filter);
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(finishReceiver);
        super.onDestroy();
    }

    /**
     * The overlay's close button.
     */
    public void onAction() {
        onCloseClicked();
    }

    public abstract void onCloseClicked();

    public void startRecording() {
        recording = true;
    }

    /**
     * Ends the video; the encoder then hands the file to its listener.
     */
    public void stopRecording() {
        recording = false;
        if (videoEncoder != null) {
            videoEncoder.stop();
        }
    }

    public void recordFrame(byte[] frame) {
        if (recording && videoEncoder != null && cameraFragment != null) {
            videoEncoder.addFrame(frame, cameraFragment.getFrameWidth(), cameraFragment.getFrameHeight());
        }
    }

    /**
     * Opens the current camera again.
     */
    public void startCameraPreview() {
        if (cameraFragment != null) {
            cameraFragment.restartWithCamera(cameraFragment.getCameraId());
        }
    }

    /**
     * Ends the interrupted session's video.
     */
    public void releaseCamera() {
        stopRecording();
    }
}
