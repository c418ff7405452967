/*
 * Draws the oval outline in two passes each frame, a faint full ring and an opaque arc for the
 * progress, from a rect and stroke width set by the owner. The hold animation works apart from
 * this: it changes the alpha of the whole view, not of the paint, so it dims both passes together.
 */
package widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The outline of the face oval. The part of it given by the progress (0 to 1) is drawn opaque,
 * the rest half transparent; while the face is held still the outline pulses.
 */
public final class OvalBorderView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF ovalRect;
    private int borderColor = Color.WHITE;
    private float progress;
    private ValueAnimator holdAnimator;

    public OvalBorderView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    /**
     * Sets the oval and the width of its outline.
     */
    public void setStroke(RectF rect, float width) {
        this.ovalRect = rect;
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void setOvalRectF(RectF rect) {
        this.ovalRect = rect;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamped, so 1.3 draws a full ring and -0.2 draws no arc.
        this.progress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void startHoldAnimation() {
        // A second start while one animation runs is ignored, so animators never pile up.
        if (holdAnimator != null) {
            return;
        }
        // The alpha goes from 1 to 0.5 in 500 ms and back, repeating until stopHoldAnimation
        // cancels it.
        holdAnimator = ValueAnimator.ofFloat(1f, 0.5f);
        holdAnimator.setDuration(500);
        holdAnimator.setRepeatMode(ValueAnimator.REVERSE);
        holdAnimator.setRepeatCount(ValueAnimator.INFINITE);
        holdAnimator.addUpdateListener(animation -> setAlpha((float) animation.getAnimatedValue()));
        holdAnimator.start();
    }

    public void stopHoldAnimation() {
        if (holdAnimator != null) {
            holdAnimator.cancel();
            holdAnimator = null;
        }
        // The alpha is reset even when no animation ran, leaving the outline fully opaque.
        setAlpha(1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ovalRect == null) {
            return;
        }
        paint.setColor(borderColor);
        // setAlpha after setColor replaces the colour's own alpha, so the base ring is always
        // drawn half transparent.
        paint.setAlpha(128);
        canvas.drawOval(ovalRect, paint);
        paint.setAlpha(255);
        // -90 degrees is the top of the oval and the arc runs clockwise, so a progress of 0.25
        // sweeps from the top to the right side.
        canvas.drawArc(ovalRect, -90f, 360f * progress, false, paint);
    }
}
