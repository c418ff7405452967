package core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralnevio.facesdk.c_2;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final c_2 screen;

    public AnimationEndListener(c_2 screen) {
        this.screen = screen;
    }

    /**
     * Calls the superclass first, then hands the ended animation over to c_2.j0.
     */
    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        c_2.j0(this.screen);
    }
}
