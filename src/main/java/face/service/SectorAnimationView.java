/*
 * Draws an oval outline and one filled band segment just outside it that marks the current sector,
 * using the geometry kept by SectorView. A change of sector animates currentAngle from the old
 * sector's angle to the new one over 500 ms, redrawing on each step. After a reset to -1, the next
 * sector is placed at once without animation.
 */
package face.service;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

public final class SectorAnimationView extends SectorView {

    public float currentAngle;

    public Paint strokePaint;
    public Paint fillPaint;

    public SectorAnimationView(Context context) {
        super(context);
        initPaints();
    }

    @Override
    public void initPaints() {
        fillPaint = new Paint();
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing extra is drawn until setOvalRectF has been given a non-null rectangle.
        if (ovalRectF == null) {
            return;
        }

        // The path runs along the inner oval from currentAngle over sectorAngle degrees, then back
        // along outerRect in reverse, closing a ring segment between the two ovals. Angles are in
        // degrees, clockwise from the positive x axis, as Canvas uses.
        arcPath.reset();
        arcPath.arcTo(ovalRect, currentAngle, sectorAngle);
        arcPath.arcTo(outerRect, currentAngle + sectorAngle, -sectorAngle);
        canvas.drawPath(arcPath, fillPaint);
        canvas.drawOval(ovalRectF, strokePaint);
    }

    public void setTargetSectorColor(int color) {
        fillPaint.setColor(color);
    }

    public void setOvalColor(int color) {
        strokePaint.setColor(color);
    }

    @Override
    public void setOvalRectF(RectF rectF) {
        super.setOvalRectF(rectF);
        if (ovalRectF == null) {
            return;
        }

        // Replaces the base class's ovalRect, which equals ovalRectF, with one widened by arcInset
        // on each side, so the band's inner edge sits outside the outline.
        this.ovalRect = new RectF(
                ovalRectF.left - arcInset,
                ovalRectF.top - arcInset,
                ovalRectF.right + arcInset,
                ovalRectF.bottom + arcInset);
    }

    @Override
    public void setSectorNumber(int number) {
        int prevNumber = sectorNumber;
        super.setSectorNumber(number);

        // sectorNumber is -1 before the first sector and after a null oval, and in that case the
        // angle jumps directly to the new sector.
        if (prevNumber == -1) {
            // For example, with 8 sectors the sectorAngle is 45, so number 2 gives -90 + 22.5 =
            // -67.5 degrees.
            currentAngle = -number * sectorAngle + startOffset;
            return;
        }

        final float startAngle = -prevNumber * sectorAngle + startOffset;
        // The difference is linear in sector numbers, so moving from 7 to 0 with 45-degree sectors
        // sweeps from -292.5 to 22.5, a full 315 degrees, rather than one step.
        final float diffAngle = -number * sectorAngle + startOffset - startAngle;

        // The animator counts from 1 to 60 over 500 ms, easing out, and updateAngle scales that
        // count into a fraction of diffAngle.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(1, 60);
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            updateAngle(startAngle, diffAngle, animation);
        });

        valueAnimator.start();
    }

    private void updateAngle(final float startAngle, final float diffAngle, ValueAnimator animation) {
        // At value 30 the angle is startAngle + diffAngle/2, and at 60 it reaches the target. The
        // first frame is already 1/60 of the way.
        currentAngle = startAngle + diffAngle * (int) animation.getAnimatedValue() / 60f;
        invalidate();
    }
}
