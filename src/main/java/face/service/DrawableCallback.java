package face.service;

import android.graphics.drawable.Drawable;

public final class DrawableCallback extends o9.b_2.a_2 {
    public final FaceOverlayView owner;

    public DrawableCallback(FaceOverlayView owner) {
        this.owner = owner;
    }

    @Override
    public void b(Drawable drawable) {
        super.b(drawable);
        this.owner.onAnimationStart();
    }
}
