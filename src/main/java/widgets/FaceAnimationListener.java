/*
 * Cleans up after a face hint animation ends. The oval view is hidden and the face area's
 * animation lock is released before the screen's own listener, if any, gets onAnimationEnd, so
 * that listener already sees the area unlocked.
 */
package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * Ends a face hint animation: hides the animated oval, unlocks the face area and tells the
 * screen's listener.
 */
public final class FaceAnimationListener extends AnimatorListenerAdapter {
    private final FaceAreaView view;
    private final Animator.AnimatorListener listener;

    public FaceAnimationListener(FaceAreaView view, Animator.AnimatorListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FaceAreaView.getOvalView(view).setVisibility(View.GONE);
        view.unlockAnimation();
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
