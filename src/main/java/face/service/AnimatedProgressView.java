/*
 * Supplies the oval artwork for a FaceOverlayView: an animated oval plus a default and a fallback
 * still drawable, each loaded from resource ids. Both start hooks run the same inherited animation
 * field. They do nothing while that field is null.
 */
package face.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import resources.ResourceLoader;

public final class AnimatedProgressView extends FaceOverlayView {
    public AnimatedProgressView(Context context) {
        super(context);
    }

    @Override
    public final AnimatedVectorDrawableCompat createAnimation(Context context) {
        // AnimatedVectorDrawableCompat.create returns null when the resource can't be inflated,
        // which is why both start methods below check for null.
        return AnimatedVectorDrawableCompat.create(context, com.ralnevio.facesdk.ResourceIds.DrawableIds.ovalAnimation);
    }

    @Override
    public final Drawable createDefaultDrawable() {
        return ResourceLoader.getDrawable(getContext(), com.ralnevio.facesdk.ResourceIds.DrawableIds.ovalDefault);
    }

    @Override
    public final Drawable createFallbackDrawable() {
        return ResourceLoader.getDrawable(getContext(), com.ralnevio.facesdk.ResourceIds.DrawableIds.ovalFallback);
    }

    /**
     * Does the same as startAnimation below, so either entry point starts the oval animation.
     */
    @Override
    public final void onAnimationStart() {
        AnimatedVectorDrawableCompat animatedDrawable = this.animation;
        if (animatedDrawable != null) {
            animatedDrawable.start();
        }
    }

    @Override
    public final void startAnimation() {
        AnimatedVectorDrawableCompat animatedDrawable = this.animation;
        if (animatedDrawable != null) {
            animatedDrawable.start();
        }
    }
}
