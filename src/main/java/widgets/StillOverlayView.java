/*
 * Draws a filled oval over the rectangle passed to setOvalRectF, and only between start and stop.
 * The view begins invisible, and onDraw draws nothing until a rectangle has been set.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Dims the face oval while an oval animation runs over it.
 */
public final class StillOverlayView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF ovalRect;

    public StillOverlayView(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0x66000000);
        setVisibility(INVISIBLE);
    }

    public void setOvalRectF(RectF rect) {
        // The rectangle is kept by reference, so the caller's later changes to it show only at the
        // next redraw.
        this.ovalRect = rect;
        invalidate();
    }

    public void start() {
        setVisibility(VISIBLE);
        invalidate();
    }

    public void stop() {
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ovalRect != null) {
            canvas.drawOval(ovalRect, paint);
        }
    }
}
