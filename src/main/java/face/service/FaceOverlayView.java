/*
 * Draws a face guide over SectorView: either an animated vector drawable sized to a rectangle
 * passed to setProgressState, or a static drawable filling the inherited oval rectangle. The
 * constructor builds all three drawables through subclass factory methods. setProgressState stores
 * the rectangle and starts or stops the animation, and onDraw picks what to paint from that stored
 * rectangle. Any exception while creating or controlling the animation is logged and turns on
 * fallback mode, after which the static fallback drawable takes the animation's place.
 */
package face.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import core.FaceSdk;

@SuppressLint("ViewConstructor")
public abstract class FaceOverlayView extends SectorView {
    /**
     * Non-null only while progress is active; onDraw uses it to choose the animation or fallback
     * drawable over the default one.
     */
    public RectF bounds;
    public AnimatedVectorDrawableCompat animation;
    public Drawable defaultDrawable;
    public Drawable fallbackDrawable;
    /**
     * Once a failure sets this to true, nothing in this class sets it back, so the animation is no
     * longer started, stopped or drawn.
     */
    public boolean fallbackMode = false;

    public FaceOverlayView(Context context) {
        super(context);
        initDrawables(context);
    }

    @Override
    public final void initPaints() { }

    public void setProgressState(boolean active, RectF rect) {
        this.bounds = active ? rect : null;

        if (this.animation != null && !this.fallbackMode) {
            try {
                if (active) {
                    // Each activation adds one more callback; the inactive branch removes them all
                    // with clearAnimationCallbacks.
                    this.animation.registerAnimationCallback(new DrawableCallback(this));
                    this.startAnimation();
                } else {
                    this.animation.stop();
                    this.animation.clearAnimationCallbacks();
                }
            } catch (Exception e) {
                FaceSdk.getInstance().log.error(e);
                this.fallbackMode = true;
            }
        }
    }

    public abstract Drawable createDefaultDrawable();

    public abstract AnimatedVectorDrawableCompat createAnimation(Context context);

    public abstract Drawable createFallbackDrawable();

    public abstract void startAnimation();

    public abstract void onAnimationStart();

    public final void initDrawables(Context context) {
        try {
            // Creation runs in this order; if one factory throws, the drawables after it stay null
            // and fallback mode is on.
            this.defaultDrawable = createDefaultDrawable();
            this.animation = createAnimation(context);
            this.fallbackDrawable = createFallbackDrawable();
        } catch (Exception e) {
            FaceSdk.getInstance().log.error(e);
            this.fallbackMode = true;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // in fallback mode draw the static fallback drawable instead of the animation, otherwise the default oval
        try {
            if (this.fallbackMode) {
                if (this.bounds != null && fallbackDrawable != null) {
                    this.fallbackDrawable.setBounds((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);
                    this.fallbackDrawable.draw(canvas);
                } else if (this.ovalRectF != null && defaultDrawable != null) {
                    this.defaultDrawable.setBounds((int) this.ovalRectF.left, (int) this.ovalRectF.top, (int) this.ovalRectF.right, (int) this.ovalRectF.bottom);
                    this.defaultDrawable.draw(canvas);
                }
                return;
            }
        } catch (Exception e) {
            // If fallback drawing throws, the error is logged and control falls through to the
            // animated path below.
            FaceSdk.getInstance().log.error(e);
        }

        try {
            if (this.bounds != null && animation != null) {
                this.animation.setBounds((int) this.bounds.left, (int) this.bounds.top, (int) this.bounds.right, (int) this.bounds.bottom);
                this.animation.draw(canvas);
                // Requesting another draw on every frame keeps the animation advancing while
                // bounds is set.
                invalidate();
            } else if (this.ovalRectF != null && defaultDrawable != null) {
                this.defaultDrawable.setBounds((int) this.ovalRectF.left, (int) this.ovalRectF.top, (int) this.ovalRectF.right, (int) this.ovalRectF.bottom);
                this.defaultDrawable.draw(canvas);
            }
        } catch (Exception e) {
            FaceSdk.getInstance().log.error(e);
        }
    }
}
