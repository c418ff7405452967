/*
 * Holds the outcome of one liveness session: result code, status, session tag, transaction id,
 * captured bitmaps and an optional error. Static setters fill the public fields and getters read
 * them back. getTag and getTransactionId read the fields named id and message.
 */
package app.facecapture.result;

import android.graphics.Bitmap;

import com.ralnevio.facesdk.exception.LivenessErrorException;

import enums.LivenessStatus;

import androidx.annotation.Nullable;

final public class LivenessResult {
    /**
     * Boxed, so an unset code stays null rather than reading as 0.
     */
    public Integer resultCode;
    /**
     * Starts as UNKNOWN, so a result that never receives setStatus reports UNKNOWN instead of
     * null.
     */
    public LivenessStatus status = LivenessStatus.UNKNOWN;
    /**
     * The session's tag, read through getTag.
     */
    public String id;
    /**
     * The session's transaction id, read through getTransactionId.
     */
    public String message;
    @Nullable public Bitmap[] images;
    @Nullable public LivenessErrorException error;

    public LivenessResult() {}

    public static void setError(LivenessResult result, LivenessErrorException error) {
        result.error = error;
    }

    public static void setResultCode(LivenessResult result, Integer resultCode) {
        result.resultCode = resultCode;
    }

    public static void setId(LivenessResult result, String id) {
        result.id = id;
    }

    public static void setStatus(LivenessResult result, LivenessStatus status) {
        result.status = status;
    }

    public static void setImages(LivenessResult result, Bitmap[] images) {
        result.images = images;
    }

    public static void setMessage(LivenessResult result, String message) {
        result.message = message;
    }

    /**
     * Returns only the first bitmap, and null when the array is null or empty; an array of length
     * 0 gives null rather than an index exception.
     */
    public @Nullable Bitmap getImage() {
        if (images == null || images.length < 1) return null;
        return images[0];
    }

    public @Nullable Integer getResultCode() {
        return resultCode;
    }

    public @Nullable LivenessErrorException getError() {
        return error;
    }

    public LivenessStatus getStatus() {
        return status;
    }

    /**
     * The session's tag: the configured session id, or the one the server gave.
     */
    public @Nullable String getTag() {
        return id;
    }

    /**
     * The server's transaction id for the session.
     */
    public @Nullable String getTransactionId() {
        return message;
    }
}
