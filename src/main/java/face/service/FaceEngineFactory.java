/*
 * Builds the session config from liveness params and the handler for a liveness input.
 */
package face.service;

import android.content.Context;

public interface FaceEngineFactory {
    TransactionResponse createSessionConfig(Context context, LivenessParams params);

    LivenessResponse createHandler(LivenessInput params);
}
