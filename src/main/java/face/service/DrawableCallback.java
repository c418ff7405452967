/*
 * Animation callback tied to one FaceOverlayView: when the drawable's animation starts, it runs
 * the base handler first and then forwards the event to the owner's onAnimationStart.
 */
package face.service;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class DrawableCallback extends Animatable2Compat.AnimationCallback {
    public final FaceOverlayView owner;

    public DrawableCallback(FaceOverlayView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        super.onAnimationStart(drawable);
        this.owner.onAnimationStart();
    }
}
