/*
 * Pairs a required PreviewFrame with an optional LivenessResult; the frame is fixed at
 * construction, while the result is set afterwards through the static setImage, either directly or
 * by Builder.configure.
 */
package app.image;

import model.PreviewFrame;

import app.facecapture.result.LivenessResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ImageRequest {
    /**
     * The latest liveness result, or null.
     */
    @Nullable
    public LivenessResult image;

    /**
     * The screen's new state.
     */
    @NonNull
    public final PreviewFrame request;

    public ImageRequest(@NonNull PreviewFrame request) {
        this.request = request;
    }

    /**
     * build returns whatever the last configure call created, so it yields null until configure
     * has run; each configure replaces the previous request with a new one.
     */
    public static class Builder {
        public ImageRequest result;

        public ImageRequest build() {
            return result;
        }

        public Builder configure(@NonNull PreviewFrame request, @Nullable LivenessResult image) {
            result = new ImageRequest(request);
            ImageRequest.setImage(result, image);
            return this;
        }
    }

    /**
     * Writes the public image field, the same as assigning it directly.
     */
    public static void setImage(ImageRequest request, LivenessResult image) {
        request.image = image;
    }

    public @Nullable LivenessResult getImage() {
        return image;
    }

    public @NonNull PreviewFrame getRequest() {
        return request;
    }
}
