/*
 * Satisfies FaceEngineFactory and the parser base with no work: each method returns null, so it
 * creates no config, no handler and reports no error.
 */
package face.service;

import android.content.Context;

import org.json.JSONObject;

public final class EmptyFaceEngineFactory extends CoreResponseParser implements FaceEngineFactory {
    public EmptyFaceEngineFactory() {
        super(0);
    }

    @Override
    public TransactionResponse createSessionConfig(Context context, LivenessParams params) {
        return null;
    }

    @Override
    public Exception parseError(JSONObject result) {
        return null;
    }

    @Override
    public LivenessResponse createHandler(LivenessInput params) {
        return null;
    }
}
