package core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralnevio.facesdk.FaceCaptureActivity2;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final FaceCaptureActivity2 screen;

    public AnimationEndListener(FaceCaptureActivity2 screen) {
        this.screen = screen;
    }

    /**
     * Calls the superclass first, then lets the screen handle face messages again.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        FaceCaptureActivity2.clearProcessingFlag(this.screen);
    }
}
