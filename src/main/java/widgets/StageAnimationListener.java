/*
 * When the near-stage animation ends, every sector view is placed on the face area's initial oval
 * and made visible, and then the face area is redrawn; each sector gets its rect before it is
 * shown.
 */
package widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.ralnevio.facesdk.view.FaceAreaView;

import face.service.SectorBandView;

/**
 * Ends the change to the near stage: the sectors are shown around the initial oval.
 */
public final class StageAnimationListener extends AnimatorListenerAdapter {
    private final FaceAreaView view;

    public StageAnimationListener(FaceAreaView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        for (SectorBandView sectorView : FaceAreaView.getSectorViews(view)) {
            sectorView.setOvalRectF(view.initialOvalRect);
            sectorView.setVisibility(View.VISIBLE);
        }
        view.invalidate();
    }
}
