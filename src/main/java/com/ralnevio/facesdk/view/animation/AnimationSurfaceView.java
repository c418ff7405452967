/*
 * Draws one white dot on a transparent surface, on an ellipse inside the view, at a clockwise
 * angle where 0 is the top. animateToSector works out the turn to a sector's angle in the
 * direction asked for, then runs a 500 ms ValueAnimator whose frames update angle and redraw.
 * startAnimation and stopAnimation only decide whether the dot is drawn. Each draw locks, clears
 * and posts the surface, and does nothing while the surface is missing or invalid.
 */
package com.ralnevio.facesdk.view.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Shows the user which way to turn the head: a dot that moves round the oval to the target
 * sector. The screen sizes it to the oval.
 */
public final class AnimationSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * setNumSectors keeps this positive, which keeps 360 / numSectors from dividing by zero.
     */
    private int numSectors = 8;
    private float angle;
    private boolean running;
    private ValueAnimator animator;

    public AnimationSurfaceView(Context context) {
        this(context, null);
    }

    public AnimationSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        getHolder().addCallback(this);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Sets how many sectors the oval is split into; zero or less keeps the current count.
     */
    public void setNumSectors(int numSectors) {
        if (numSectors > 0) {
            this.numSectors = numSectors;
        }
    }

    public void startAnimation() {
        running = true;
        draw();
    }

    public void stopAnimation() {
        running = false;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        draw();
    }

    /**
     * Moves the dot to the given sector, turning the given way.
     */
    public void animateToSector(int sector, boolean clockwise) {
        float sectorAngle = 360f / numSectors;
        float target = (sector * sectorAngle) % 360f;
        // Example: 8 sectors and sector 3 give target 135. From angle 300 turning clockwise, delta
        // -165 becomes 195, so the dot passes through the top instead of going back.
        float delta = target - angle;
        if (clockwise && delta < 0) {
            delta += 360f;
        } else if (!clockwise && delta > 0) {
            delta -= 360f;
        }
        if (animator != null) {
            animator.cancel();
        }
        running = true;
        // Start and sweep are captured once, so each frame is start plus a fraction of the whole
        // sweep rather than a step from the last frame.
        final float start = angle;
        final float sweep = delta;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.addUpdateListener(animation -> {
            // Adding 360 before the modulo keeps a pass below 0 positive: 30 - 60 + 360 gives 330.
            angle = (start + sweep * (float) animation.getAnimatedValue() + 360f) % 360f;
            draw();
        });
        animator.start();
    }

    private void draw() {
        SurfaceHolder holder = getHolder();
        if (holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) {
            return;
        }
        try {
            // Clearing first removes the last frame's dot, which is how a stopped view goes blank.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            if (running) {
                // Subtracting 90 puts angle 0 at the top. The two radii are 45% of width and of
                // height separately, so a non-square view gives an ellipse.
                double radians = Math.toRadians(angle - 90);
                float x = getWidth() / 2f + (float) Math.cos(radians) * getWidth() * 0.45f;
                float y = getHeight() / 2f + (float) Math.sin(radians) * getHeight() * 0.45f;
                canvas.drawCircle(x, y, Math.min(getWidth(), getHeight()) * 0.04f, paint);
            }
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        draw();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        draw();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        stopAnimation();
    }
}
