/*
 * Draws one sector's band as a filled path between outerRect and ovalRect, where ovalRect is
 * outerRect grown outward by progress times arcInset. setState fades the view in or out and picks
 * the paint colour from the target flag. setProgress animates the band's width over 100 ms through
 * updateOvalInset, which rebuilds ovalRect and invalidates on each frame. The geometry fields come
 * from SectorView, and onDraw, setState and setProgress check outerRect before using it.
 */
package face.service;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.animation.DecelerateInterpolator;

import com.ralnevio.facesdk.ResourceIds;

import core.FaceSdk;

/**
 * The band of one sector around the oval, between the oval and the outer ring; FaceAreaView keeps
 * one per sector.
 */
@SuppressLint("ViewConstructor")
public final class SectorBandView extends SectorView {
    /**
     * The target colour; setState(0) and setColor put it on the paint only while target is true.
     */
    public int color;
    public boolean target;
    public Paint paint;
    /**
     * Holds the state set by setState, not a sector index; starting at 1 keeps a new view from
     * drawing until setState(0).
     */
    public int sector = 1;
    /**
     * The fraction of arcInset by which ovalRect reaches past outerRect; 0 makes the two equal,
     * and onDraw then skips.
     */
    public float progress;

    public SectorBandView(Context context) {
        super(context);
    }

    @Override
    public final void initPaints() {
        this.paint = new Paint();
        this.paint.setColor(this.getResources().getColor(ResourceIds.ColorIds.sectorColor));
        this.paint.setStrokeWidth(this.strokeWidth);
        // FILL_AND_STROKE fills the band and also thickens its edges by the stroke width.
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setAntiAlias(true);
    }

    /**
     * Sector 1 keeps onDraw from drawing, and progress 0 animates the band back to no inset.
     */
    public final void reset() {
        FaceSdk.getInstance().log.debug("Reset sector view");
        this.paint.setColor(this.getResources().getColor(ResourceIds.ColorIds.sectorColor));
        // Alpha drops at once here, unlike the 250 ms fade of setState(1).
        this.setAlpha(0);
        this.setProgress(0);
        // Sector becomes 1 right after setProgress starts its animator, and the animator's frames
        // come later, so onDraw already skips them.
        this.sector = 1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without an outer rectangle, when the band has zero width, or while the
        // sector is in its hidden state 1.
        if (this.outerRect == null || this.outerRect.equals(this.ovalRect) || this.sector == 1) {
            return;
        }
        // The path is reset on every draw so that arcs from earlier frames do not add up.
        this.arcPath.reset();
        // The sector steps backwards from startOffset by one sectorAngle per sectorNumber. For
        // example, sectorAngle 30 and sectorNumber 2 give startOffset - 60.
        float angle = this.startOffset + this.sectorAngle * -this.sectorNumber;
        // The path runs forward along one oval and back along the other, so together they enclose
        // one band segment between ovalRect and outerRect.
        this.arcPath.arcTo(ovalRect, angle, this.sectorAngle);
        this.arcPath.arcTo(outerRect, angle + this.sectorAngle, -this.sectorAngle);
        canvas.drawPath(arcPath, paint);
    }


    /**
     * Sector 0 fades the view in over 500 ms and sector 1 fades it out over 250 ms. Any other
     * value is stored without animating and is still drawn, because onDraw skips only sector 1.
     */
    public final void setState(int sector, boolean isTarget) {
        // target is stored first because the colour choice below reads it.
        this.target = isTarget;
        FaceSdk.getInstance().log.debug("Set state: " + sector + " is target: " + this.target + " sector: " + this.sectorNumber);
        this.sector = sector;
        this.clearAnimation();
        switch (sector) {
            case 0:
                this.animate().alpha(1).setDuration(500);
                // Without an outer rectangle, only the fade runs.
                if (this.outerRect != null) {
                    this.paint.setColor(this.target ? this.color : this.getResources().getColor(ResourceIds.ColorIds.sectorColor));
                    // The band is set straight to its final width here, with no animation. For
                    // example, progress 0.5 with arcInset 40 widens the rectangle by 20 on each
                    // side.
                    float offset = this.progress * this.arcInset;
                    this.ovalRect = new RectF(this.outerRect.left - offset, this.outerRect.top - offset, this.outerRect.right + offset, this.outerRect.bottom + offset);
                }
                break;
            case 1:
                this.animate().alpha(0).setDuration(250);
                if (this.outerRect != null) {
                    this.paint.setColor(this.getResources().getColor(ResourceIds.ColorIds.sectorColor));
                }
                break;
        }
    }

    /**
     * The stored color is used only while this sector is the target. Otherwise the default sector
     * color stays on the paint.
     */
    public void setColor(int colorId) {
        this.color = colorId;
        this.paint.setColor(this.target ? colorId : this.getResources().getColor(ResourceIds.ColorIds.sectorColor));
    }

    /**
     * The caller must ensure outerRect is non-null. Each frame rebuilds ovalRect and invalidates
     * so the band redraws.
     */
    public final void updateOvalInset(float oldProgress, float progressDiff, ValueAnimator animation) {
        // The animated value runs from 1 to 60, so the first term reaches progressDiff times
        // arcInset on the last frame. The second term keeps the inset that belonged to the previous
        // progress.
        float inset = this.arcInset * progressDiff * ((Integer) animation.getAnimatedValue()) / 60.0F + this.arcInset * oldProgress;
        // Worked frame: arcInset 40, old progress 0.25 and new 0.75 give a diff of 0.5. Frame
        // value 30 gives 10 + 10 = 20, and frame 60 gives 30, which is 0.75 times 40.
        this.ovalRect = new RectF(this.outerRect.left - inset, this.outerRect.top - inset, this.outerRect.right + inset, this.outerRect.bottom + inset);
        this.invalidate();
    }

    public void setProgress(float progress) {
        FaceSdk.getInstance().log.debug("Progress in view: " + progress + " prev progress: " + this.progress + " sector: " + this.sectorNumber + " alpha: " + this.getAlpha());
        // The old value is read before it is overwritten so the animation can start from the
        // band's previous width.
        float oldProgress = this.progress;
        this.progress = progress;
        // Progress is stored even without an outer rectangle, so a later setState(0) still sizes
        // the band from it.
        if (this.outerRect == null) return;

        // Both values are captured before the animator starts, so every frame interpolates from
        // the same start.
        float progressDiff = progress - oldProgress;

        // Sixty integer steps over 100 ms with deceleration; updateOvalInset divides by 60 to turn
        // each step into a fraction.
        ValueAnimator animator = ValueAnimator.ofInt(1, 60);
        animator.setDuration(100);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener((ValueAnimator animation) -> updateOvalInset(oldProgress, progressDiff, animation));
        animator.start();
    }
}
