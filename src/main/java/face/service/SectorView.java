/*
 * Keeps the geometry for an oval split into equal sectors: resource dimensions, the padded oval
 * rectangle, an outer rectangle one band width further out, the per-sector angle, and the current
 * sector number. A sector number of -1 means no sector has been set since creation or since the
 * oval was cleared. Drawing and paints are left to subclasses through initPaints.
 */
package face.service;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.ralnevio.facesdk.ResourceIds;

public abstract class SectorView extends View {

    public final float arcInset;
    public final float ovalPadding;
    public RectF ovalRectF;
    public RectF outerRect;
    public RectF ovalRect;

    public final float strokeWidth;

    public final Path arcPath = new Path();

    public float sectorAngle;
    /**
     * -1 means no sector yet, and subclasses use it to decide whether to animate.
     */
    public int sectorNumber = -1;

    /**
     * Shifts sector 0 by 22.5 degrees from the zero angle.
     */
    public float startOffset = 22.5f * 1;

    public SectorView(Context context) {
        super(context);
        this.arcInset = context.getResources().getDimension(ResourceIds.DimenIds.arcInset);
        this.ovalPadding = context.getResources().getDimension(ResourceIds.DimenIds.ovalPadding);
        this.strokeWidth = context.getResources().getDimension(ResourceIds.DimenIds.strokeWidth);
        // Called from the constructor, so a subclass override runs before that subclass's own
        // constructor body.
        initPaints();
    }

    public int getSectorNumber() {
        return sectorNumber;
    }

    public void setSectorNumber(int sectorNumber) {
        this.sectorNumber = sectorNumber;
    }

    public abstract void initPaints();

    public void setNumSectors(int numSectors) {
        // 360 / numSectors is integer division, so 7 sectors give 51 degrees instead of 51.43, and
        // 0 throws ArithmeticException.
        sectorAngle = 360 / numSectors;
    }

    public void setOvalRectF(RectF rectF) {
        // A null rect clears the geometry and sets sectorNumber back to -1, so the next sector is
        // placed without animation.
        if (rectF == null) {
            this.ovalRectF = null;
            this.ovalRect = null;
            this.sectorNumber = -1;
            return;
        }

        // Grows the given rect by the padding plus half the stroke width, so the inner edge of the
        // stroke lies ovalPadding outside rectF.
        this.ovalRectF = new RectF(
                rectF.left - ovalPadding - strokeWidth / 2,
                rectF.top - ovalPadding - strokeWidth / 2,
                rectF.right + ovalPadding + strokeWidth / 2,
                rectF.bottom + ovalPadding + strokeWidth / 2);

        // The outer edge of the sector band lies 0.9 stroke widths outside ovalRectF.
        this.outerRect = new RectF(ovalRectF.left - strokeWidth * 0.9f, ovalRectF.top - strokeWidth * 0.9f,
                ovalRectF.right + strokeWidth * 0.9f, ovalRectF.bottom + strokeWidth * 0.9f);

        this.ovalRect = ovalRectF;
    }
}
