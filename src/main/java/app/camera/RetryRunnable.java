/*
 * Retries a picture after a failed focus. It clears pictureInProgress first because takePicture
 * ignores calls while that flag is set.
 */
package app.camera;

public class RetryRunnable implements Runnable
{
    public final FocusRetryCallback callback;
    
    public RetryRunnable(final FocusRetryCallback callback) {
        this.callback = callback;
    }
    
    @Override
    public void run() {
        this.callback.fragment.pictureInProgress = false;
        this.callback.fragment.takePicture(this.callback.shutterCallback);
    }
}
