/*
 * Called once with whether initializing succeeded and, when it did not, the error.
 */
package callbacks;

import com.ralnevio.facesdk.exception.InitException;

/**
 * Receives the outcome of initializing the SDK.
 */
public interface InitCallback {
    void onInitCompleted(boolean success, InitException error);
}
