/*
 * Answers each focus result during takePicture by capturing or retrying, counting failures in the
 * fragment's shared retryCount.
 */
package app.camera;

import android.os.Handler;

// Retries focusing up to two times before capturing anyway.
public class FocusRetryCallback implements CameraFragment.AutoFocusCallback
{
    public final CameraFragment fragment;
    public final CameraFragment.ShutterCallback shutterCallback;
    
    public FocusRetryCallback(final CameraFragment fragment, final CameraFragment.ShutterCallback shutterCallback) {
        this.fragment = fragment;
        this.shutterCallback = shutterCallback;
    }
    
    @Override
    public void onAutoFocus(final boolean success) {
        // Pre-increment: failures one and two retry, and the third captures.
        if (success || ++this.fragment.retryCount > 2) {
            this.fragment.capturePicture(this.shutterCallback);
        }
        else {
            // new Handler() uses the calling thread's looper, so the retry runs later instead of
            // recursing.
            new Handler().post(new RetryRunnable(this));
        }
    }
}
