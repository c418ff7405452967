package app.facecapture.result;

import android.graphics.Bitmap;

import com.ralnevio.facesdk.exception.LivenessErrorException;

import enums.LivenessStatus;

public final class LivenessResultBuilder {
    public LivenessResult result;

    /**
     * create, populate and withError each start a fresh result and discard earlier settings.
     * Calling build before any of them returns null.
     */
    public final LivenessResultBuilder create(
            String id,
            String message,
            LivenessStatus status,
            Integer resultCode,
            LivenessErrorException error,
            Bitmap[] images
    ) {
        result = new LivenessResult();
        LivenessResult.setId(result, id);
        LivenessResult.setResultCode(result, resultCode);
        LivenessResult.setMessage(result, message);
        LivenessResult.setImages(result, images);
        LivenessResult.setStatus(result, status);
        LivenessResult.setError(result, error);
        return this;
    }

    public final LivenessResultBuilder populate(
            String id,
            String message,
            LivenessErrorException error,
            Bitmap[] images
    ) {
        // This call must come first because it replaces the result, so setters run before it would
        // be lost. Status stays UNKNOWN and resultCode stays null.
        withError(error);
        LivenessResult.setId(result, id);
        LivenessResult.setMessage(result, message);
        LivenessResult.setImages(result, images);
        return this;
    }

    public final LivenessResultBuilder withError(LivenessErrorException error) {
        result = new LivenessResult();
        LivenessResult.setError(result, error);
        return this;
    }

    public final LivenessResult build() {
        return result;
    }
}
