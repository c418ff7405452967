/*
 * Snaps the views to the target oval when a transition animation ends. In reverse, the border
 * keeps its current oval, while the overlay and the target sector move in either direction. The
 * face area is redrawn before the listener is told.
 */
package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;

import com.ralnevio.facesdk.view.FaceAreaView;

/**
 * Ends an oval transition: the overlay and the target sector take the final oval (the border too,
 * unless the transition goes back to the initial oval), then the listener is told.
 */
public final class OvalTransitionListener extends AnimatorListenerAdapter {
    private final Animator.AnimatorListener listener;
    private final RectF to;
    private final FaceAreaView view;
    private final boolean reverse;

    public OvalTransitionListener(Animator.AnimatorListener listener, RectF to, RectF from, FaceAreaView view, boolean reverse) {
        this.listener = listener;
        this.to = to;
        this.view = view;
        this.reverse = reverse;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.overlayView.setOvalRectF(to);
        FaceAreaView.getTargetView(view).setOvalRectF(to);
        if (!reverse) {
            view.borderView.setOvalRectF(to);
        }
        view.invalidate();
        if (listener != null) {
            listener.onAnimationEnd(animation);
        }
    }
}
