package face.service;

import android.content.Context;
import android.graphics.drawable.Drawable;

import drawable.AnimatedDrawable;
import resources.ResourceLoader;

public final class AnimatedProgressView extends FaceOverlayView {
    public AnimatedProgressView(Context context) {
        super(context);
    }

    @Override
    public final AnimatedDrawable createAnimation(Context context) {
        return AnimatedDrawable.create(context, com.ralnevio.facesdk.a_2.e_2.a);
    }

    @Override
    public final Drawable createDefaultDrawable() {
        return ResourceLoader.getDrawable(getContext(), com.ralnevio.facesdk.a_2.e_2.i);
    }

    @Override
    public final Drawable createFallbackDrawable() {
        return ResourceLoader.getDrawable(getContext(), com.ralnevio.facesdk.a_2.e_2.g);
    }

    @Override
    public final void onAnimationStart() {
        AnimatedDrawable animatedDrawable = this.animation;
        if (animatedDrawable != null) {
            animatedDrawable.start();
        }
    }

    @Override
    public final void startAnimation() {
        AnimatedDrawable animatedDrawable = this.animation;
        if (animatedDrawable != null) {
            animatedDrawable.start();
        }
    }
}
