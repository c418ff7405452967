/*
 * Builds LivenessResult objects either in one call with every field (create) or from an error plus
 * tag, transaction id and images (populate). build returns whichever result was made last.
 */
package app.facecapture.result;

import android.graphics.Bitmap;

import com.ralnevio.facesdk.exception.LivenessErrorException;

import enums.LivenessStatus;

public final class LivenessResultBuilder {
    public LivenessResult result;

    /**
     * Starts a fresh result on each call and sets all six fields; tag is stored in the id field
     * and transactionId in message.
     */
    public final LivenessResultBuilder create(
            String tag,
            String transactionId,
            LivenessStatus status,
            Integer resultCode,
            LivenessErrorException error,
            Bitmap[] images
    ) {
        result = new LivenessResult();
        LivenessResult.setId(result, tag);
        LivenessResult.setResultCode(result, resultCode);
        LivenessResult.setMessage(result, transactionId);
        LivenessResult.setImages(result, images);
        LivenessResult.setStatus(result, status);
        LivenessResult.setError(result, error);
        return this;
    }

    public final LivenessResultBuilder populate(
            String tag,
            String transactionId,
            LivenessErrorException error,
            Bitmap[] images
    ) {
        // withError first replaces the result with a new one, so anything create set earlier is
        // discarded: status falls back to UNKNOWN and resultCode to null. The setters below must
        // come after this call so they land on the new object.
        withError(error);
        LivenessResult.setId(result, tag);
        LivenessResult.setMessage(result, transactionId);
        LivenessResult.setImages(result, images);
        return this;
    }

    public final LivenessResultBuilder withError(LivenessErrorException error) {
        result = new LivenessResult();
        LivenessResult.setError(result, error);
        return this;
    }

    /**
     * Returns null until create, populate or withError has run.
     */
    public final LivenessResult build() {
        return result;
    }
}
