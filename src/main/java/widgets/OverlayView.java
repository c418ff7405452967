/*
 * Paints one colour over the whole view with an oval hole in it, drawn as a single even-odd path
 * that is rebuilt each frame from the current rect.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

/**
 * Covers the camera picture with one colour, leaving the face oval clear.
 */
public final class OverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private RectF ovalRect;
    /**
     * Starts at 0, which is fully transparent black, until setColor is called.
     */
    private int color;
    private boolean transparent;

    public OverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * A null rect covers the whole view.
     */
    public void setOvalRectF(RectF rect) {
        this.ovalRect = rect;
        invalidate();
    }

    /**
     * Sets the colour; a transparent overlay draws nothing but still reports its colour.
     */
    public void setColor(int color, boolean transparent) {
        this.color = color;
        this.transparent = transparent;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (transparent) {
            return;
        }
        // The shared path is reset so that shapes from earlier draws do not pile up.
        path.reset();
        // Under the even-odd rule the oval's area lies inside two shapes, so it is left unfilled;
        // with the default winding rule, both shapes, drawn in the same direction, would fill.
        path.setFillType(Path.FillType.EVEN_ODD);
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (ovalRect != null) {
            path.addOval(ovalRect, Path.Direction.CW);
        }
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }
}
