package core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralnevio.facesdk.BaseCaptureActivity;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final BaseCaptureActivity screen;

    public AnimationEndListener(BaseCaptureActivity screen) {
        this.screen = screen;
    }

    /**
     * Calls the superclass first, then lets the screen handle face messages again.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        BaseCaptureActivity.clearProcessingFlag(this.screen);
    }
}
