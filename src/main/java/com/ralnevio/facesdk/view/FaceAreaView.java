/*
 * Draws the face-capture area as a stack of full-size child views (still overlay, hint, dimming
 * overlay, oval border, sector target and animated oval) plus an optional layer of sector bands,
 * all driven from shared oval rectangles. initOvals must run first: it maps two frame bounds into
 * view pixels as initialOvalRect and ovalRect, which showOvalView, startFaceAnimation, setStage
 * and setFaceHoldStill read. The animationRunning flag, set by lockAnimation and cleared by
 * unlockAnimation, stops showOvalView and startFaceAnimation from starting while another oval is
 * shown. Stage changes swap the visible outline between the border view in the normal stage and
 * the sector target view otherwise, animating the oval between the two rectangles.
 */
package com.ralnevio.facesdk.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralnevio.facesdk.ResourceIds;

import core.FaceSdk;

import keys.ThemeKey;

import face.service.AnimatedProgressView;
import face.service.FaceOverlayView;
import face.service.FeedbackMessage;
import face.service.FrameBounds;
import face.service.ProcessingStage;
import face.service.SectorAnimationView;
import face.service.SectorBandView;

import java.util.ArrayList;
import java.util.List;

import styling.ColorTheme;

import widgets.FaceAnimationListener;
import widgets.OvalBorderView;
import widgets.OvalTransitionListener;
import widgets.OverlayView;
import widgets.StageAnimationListener;
import widgets.StillOverlayView;

public final class FaceAreaView extends FrameLayout {

    /**
     * All of these child views are created in initViews, which every constructor calls, so they
     * are non-null once construction finishes.
     */
    public SectorAnimationView targetView;
    public OverlayView overlayView;
    public AnimatedProgressView ovalView;
    public AnimatedProgressView hintView;
    public OvalBorderView borderView;
    public StillOverlayView stillView;
    /**
     * Rebuilt by setNumSectors; every method that touches bands loops over this list, so while it
     * is empty those loops do nothing.
     */
    public final ArrayList<SectorBandView> sectorViews = new ArrayList<>();

    public int lightOverlayColor;
    public int darkOverlayColor;
    public int normalStrokeColor;
    public int activeStrokeColor;
    public int activeSectorColor;
    /**
     * -1 means no sector chosen yet, so the first valid setCurrSector call always passes its
     * duplicate check.
     */
    public int currSector = -1;

    /**
     * ovalRect is the target oval and initialOvalRect the starting oval, both in view pixels; each
     * stays null until initOvals succeeds.
     */
    public RectF ovalRect;
    public RectF initialOvalRect;
    /**
     * Maps a sector index 0–7 to the sector number given to band and target views; its eight
     * entries bound the index range of setCurrSector and setTargetSector and the count
     * setNumSectors can read.
     */
    public final int[] sectorNumbers = new int[]{1, 2, 3, 4, 5, 6, 7, 8};
    /**
     * Frame-to-view scale and frame size saved by initOvals for the face-rectangle mapping in
     * startFaceAnimation.
     */
    public float scaleX;
    public float scaleY;
    public int areaWidth;
    public int areaHeight;

    public boolean backgroundOverlayTransparent;
    public boolean faceHoldStill;
    public boolean animationRunning;
    public boolean lightStateFixed;
    /**
     * In the Near stage setFaceHoldStill is ignored, which freezes the border's hold state.
     */
    public ProcessingStage stage = ProcessingStage.eFL_ProcessingStage_Normal;

    public FaceAreaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadColors(context);
        initViews();
    }

    public FaceAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadColors(context);
        initViews();
    }

    public FaceAreaView(Context context) {
        super(context);

        loadColors(context);
        initViews();
    }

    /**
     * The border color follows the current faceHoldStill, so a theme change during a hold keeps
     * the active stroke; existing bands get the new sector color now, and bands made later by
     * setNumSectors read activeSectorColor.
     */
    public final void applyColors(ColorTheme theme) {
        targetView.setTargetSectorColor(theme.getColor(ThemeKey.CAMERA_SCREEN_SECTOR_TARGET, getResources()));
        targetView.setOvalColor(theme.getColor(ThemeKey.CAMERA_SCREEN_STROKE_NORMAL, getResources()));

        activeStrokeColor = theme.getColor(ThemeKey.CAMERA_SCREEN_STROKE_ACTIVE, getResources());
        normalStrokeColor = theme.getColor(ThemeKey.CAMERA_SCREEN_STROKE_NORMAL, getResources());
        borderView.setBorderColor(faceHoldStill ? activeStrokeColor : normalStrokeColor);

        activeSectorColor = theme.getColor(ThemeKey.CAMERA_SCREEN_SECTOR_ACTIVE, getResources());
        for (SectorBandView sectorView : sectorViews) {
            sectorView.setColor(activeSectorColor);
        }

        invalidate();
    }

    public RectF getOvalRectF() {
        return ovalRect;
    }

    public final void holdFaceStill() {
        setFaceHoldStill(true);

        borderView.startHoldAnimation();
    }

    public final void releaseFaceStill() {
        setFaceHoldStill(false);

        borderView.stopHoldAnimation();
    }

    /**
     * Once set, setLightState uses fixed literal colors instead of the theme-loaded ones; nothing
     * in this class clears it.
     */
    public final void lockLightState() {
        lightStateFixed = true;
    }

    /**
     * Divisor 2 makes the half-side half the oval height, so the hint square is as tall as
     * ovalRect: 600 tall gives a 600 side.
     */
    public final void showHintView() {
        showOvalView(hintView, 2f);
    }

    /**
     * Divisor 3 gives a square two thirds of the oval height, e.g. a 400 side for a 600-tall oval.
     */
    public final void showOvalViewLarge() {
        showOvalView(ovalView, 3f);
    }

    /**
     * Hiding also releases the lock taken in showOvalView or startFaceAnimation, so the next oval
     * can be shown.
     */
    public final void hideOvalView() {
        ovalView.setProgressState(false, null);
        ovalView.setVisibility(View.GONE);

        unlockAnimation();
    }

    public final void hideHintView() {
        hintView.setProgressState(false, null);
        hintView.setVisibility(View.GONE);

        unlockAnimation();
    }

    /**
     * Clears every oval rectangle and returns to the normal-stage layout (border shown, bands and
     * target hidden) at once, with no animation.
     */
    public final void resetViews() {
        overlayView.setOvalRectF(null);
        borderView.setOvalRectF(null);
        stillView.setOvalRectF(null);

        borderView.setVisibility(View.VISIBLE);
        for (SectorBandView sectorView : sectorViews) {
            sectorView.setVisibility(View.INVISIBLE);
            sectorView.setOvalRectF(null);
        }
        targetView.setOvalRectF(null);
        targetView.setVisibility(View.INVISIBLE);

        stage = ProcessingStage.eFL_ProcessingStage_Normal;
        invalidate();
    }

    /**
     * Returns false and does nothing when the lock is held or initOvals has not set
     * initialOvalRect. For FitFaceIntoOval the frame-space oval is mapped into view pixels and
     * mirrored, and the animated oval slides from there to initialOvalRect; for any other message
     * it scales about initialOvalRect's center.
     */
    public final boolean startFaceAnimation(RectF ovalRect, FeedbackMessage feedbackMessage, Animator.AnimatorListener listener) {
        if (animationRunning || initialOvalRect == null) {
            return false;
        }

        lockAnimation();

        RectF faceRect = null;
        if (feedbackMessage == FeedbackMessage.eFL_Message_FitFaceIntoOval) {
            final Point ovalSize = new Point();
            ovalSize.x = (int) ovalRect.width() / 2;
            ovalSize.y = (int) ovalRect.height() / 2;
            final Point ovalCenterPoint = new Point();
            ovalCenterPoint.x = (int) ovalRect.centerX();
            ovalCenterPoint.y = (int) ovalRect.centerY();
            // The offsets center the scaled frame inside the view, the same way scaleOval does.
            float xOffset = (this.getWidth() - areaWidth) / 2f;
            float yOffset = (this.getHeight() - areaHeight) / 2f;
            faceRect = new RectF(
                    (ovalCenterPoint.x - ovalSize.x) * scaleX + xOffset,
                    (ovalCenterPoint.y - ovalSize.y) * scaleY + yOffset,
                    (ovalCenterPoint.x + ovalSize.x) * scaleX + xOffset,
                    (ovalCenterPoint.y + ovalSize.y) * scaleY + yOffset);
            // Mirror the face rectangle horizontally
            final float temp = faceRect.right;
            // Mirror about the view width: with width 1080, left 100 and right 400 become left 680
            // and right 980.
            faceRect.right = getWidth() - faceRect.left;
            faceRect.left = getWidth() - temp;
        }

        final RectF finalFaceRect = faceRect;
        RectF initialRect = initialOvalRect;
        // Frames run 1 to 60, so progress goes from 1/60 to 1 and the first update is already
        // slightly advanced.
        ValueAnimator a = ValueAnimator.ofInt(1, 60);
        final int initialRectWidth = (int) (initialRect.right - initialRect.left);
        final int initialRectHeight = (int) (initialRect.bottom - initialRect.top);
        final int initialRectCenterX = (int) (initialRect.left + initialRectWidth / 2);
        final int initialRectCenterY = (int) (initialRect.top + initialRectHeight / 2);

        // MoveAway starts the oval at 1.6 times its size and shrinks it to 1; every other message
        // starts it at half size and grows it to 1.
        final float targetScale = feedbackMessage == FeedbackMessage.eFL_Message_MoveAway ? 1.6f : 0.5f;

        ovalView.setVisibility(View.VISIBLE);

        a.setDuration(1000);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(animation -> updateMoveOval(feedbackMessage, finalFaceRect,
                initialRectWidth, initialRectHeight, targetScale, initialRectCenterX, initialRectCenterY,
                animation));
        a.addListener(new FaceAnimationListener(this,  listener));
        a.start();

        return true;
    }

    /**
     * Draws a square centered on initialRect whose side grows linearly with the frame, side =
     * initialRectWidth × frame / 60, so a 600 side gives 300 at frame 30. Only the overlay and
     * border follow it, not the target view.
     */
    private void updateOvalScale(float initialRectWidth, RectF initialRect, ValueAnimator animation) {
        int animValue = (int) animation.getAnimatedValue();
        float scale = initialRectWidth * animValue / 60.0f;
        float left = initialRect.centerX() - scale / 2.0f;
        float top = initialRect.centerY() - scale / 2.0f;
        float right = initialRect.centerX() + scale / 2.0f;
        float bottom = initialRect.centerY() + scale / 2.0f;

        RectF rectF = new RectF(left, top, right, bottom);
        overlayView.setOvalRectF(rectF);
        borderView.setOvalRectF(rectF);

        invalidate();
    }

    /**
     * Square whose side moves from initialRect.height() by heightDiff. E.g. from 400 with diff
     * -100 gives 350 at frame 30 and 300 at frame 60.
     */
    private void updateOvalHeight(RectF initialRect, float heightDiff, ValueAnimator animation) {
        int animValue = (int) animation.getAnimatedValue();
        float scale = initialRect.height() + heightDiff * animValue / 60.0f;
        float left = initialRect.centerX() - scale / 2.0f;
        float top = initialRect.centerY() - scale / 2.0f;
        float right = initialRect.centerX() + scale / 2.0f;
        float bottom = initialRect.centerY() + scale / 2.0f;

        RectF rectF = new RectF(left, top, right, bottom);
        overlayView.setOvalRectF(rectF);
        targetView.setOvalRectF(rectF);
        borderView.setOvalRectF(rectF);

        invalidate();
    }

    /**
     * FitFaceIntoOval moves the top-left corner from finalFaceRect toward initialOvalRect at the
     * fixed initial size, e.g. left 100 toward 300 is 200 at progress 0.5. Otherwise the
     * half-sizes scale from targetScale to 1 about the initial center: width 400 with targetScale
     * 0.5 gives half-width 200 × (0.5 + 0.5 × 0.5) = 150 at progress 0.5.
     */
    private void updateMoveOval(FeedbackMessage feedbackMessage, RectF finalFaceRect,
                                int initialRectWidth, int initialRectHeight,
                                float targetScale, int initialRectCenterX, int initialRectCenterY,
                                ValueAnimator animation) {
        int animValue = (int) animation.getAnimatedValue();
        float progress = animValue / 60.0f;
        if (feedbackMessage == FeedbackMessage.eFL_Message_FitFaceIntoOval) {
            int newLeft = (int) (finalFaceRect.left + (initialOvalRect.left - finalFaceRect.left) * progress);
            int newTop = (int) (finalFaceRect.top + (initialOvalRect.top - finalFaceRect.top) * progress);
            RectF rect = new RectF(newLeft, newTop, newLeft + initialRectWidth, newTop + initialRectHeight);
            ovalView.setOvalRectF(rect);
        } else {
            float scale = 1 - targetScale;
            float halfWidth = (initialRectWidth / 2f * (targetScale + scale * progress));
            float halfHeight = (initialRectHeight / 2f * (targetScale + scale * progress));
            RectF rect = new RectF(initialRectCenterX - halfWidth, initialRectCenterY - halfHeight,
                    initialRectCenterX + halfWidth, initialRectCenterY + halfHeight);
            ovalView.setOvalRectF(rect);
        }

        ovalView.invalidate();
    }

    public final void animateOvalScale(RectF r) {
        if (r == null) return;

        // The height is used as the side, so the animated shape is a square as tall as r.
        float initialRectWidth = r.height();
        ValueAnimator a = ValueAnimator.ofInt(1, 60);

        a.setDuration(250);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(animation -> updateOvalScale(initialRectWidth, r, animation));
        a.start();
    }

    /**
     * A second call while locked returns early and does not restart the still overlay; the overlay
     * takes ovalRect as it is at lock time.
     */
    public final void lockAnimation() {
        if (animationRunning) {
            return;
        }
        animationRunning = true;

        stillView.setOvalRectF(getOvalRectF());
        stillView.start();
    }

    public final void unlockAnimation() {
        if (!animationRunning) return;
        animationRunning = false;

        stillView.stop();
    }

    /**
     * Does nothing while locked or before initOvals has set ovalRect; otherwise takes the lock,
     * which hideOvalView or hideHintView releases, and shows a square centered on ovalRect with
     * half-side ovalRect.height() / heightScale.
     */
    public final void showOvalView(final FaceOverlayView view, final float heightScale) {
        if (animationRunning || ovalRect == null) {
            return;
        }

        lockAnimation();
        float rectHeightHalf = ovalRect.height() / heightScale;
        RectF rect = new RectF(ovalRect.centerX() - rectHeightHalf,
                ovalRect.centerY() - rectHeightHalf,
                ovalRect.centerX() + rectHeightHalf,
                ovalRect.centerY() + rectHeightHalf);
        view.setOvalRectF(rect);
        view.setProgressState(true, rect);
        view.setVisibility(View.VISIBLE);

        view.invalidate();
    }

    /**
     * Theme values override the literal fallbacks, and the array is recycled in finally even if a
     * lookup throws.
     */
    public final void loadColors(Context context) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(ResourceIds.StyleIds.faceAreaStyle,
                ResourceIds.StyleableIds.faceAreaView);
        try {
            darkOverlayColor = arr.getColor(ResourceIds.StyleableIds.faceAreaDarkOverlayColor,
                    Color.parseColor("#A6000000"));
            lightOverlayColor = arr.getColor(ResourceIds.StyleableIds.faceAreaLightOverlayColor,
                    Color.parseColor("#F0FFFFFF"));
        } finally {
            arr.recycle();
        }
    }

    /**
     * Each coordinate is multiplied by its axis scale and shifted by half the difference between
     * view and image size; left and top come from the scaled differences of the two corners and
     * right and bottom from their scaled sums. A null view gives an all-zero rectangle.
     */
    public static RectF scaleOval(FaceAreaView view, FrameBounds frameBounds, float xScale, float yScale,
                                  int imageWidth, int imageHeight) {
        if (view == null) return new RectF(0, 0, 0, 0);
        float xOffset = (view.getWidth() - imageWidth) / 2f;
        float yOffset = (view.getHeight() - imageHeight) / 2f;
        int ovalHalfWidth = (frameBounds.bottomRight.x - frameBounds.topLeft.x);
        int ovalHalfHeight = (frameBounds.bottomRight.y - frameBounds.topLeft.y);
        return new RectF(
                ovalHalfWidth * xScale + xOffset,
                ovalHalfHeight * yScale + yOffset,
                (frameBounds.bottomRight.x + frameBounds.topLeft.x) * xScale + xOffset,
                (frameBounds.bottomRight.y + frameBounds.topLeft.y) * yScale + yOffset);
    }

    public static AnimatedProgressView getOvalView(FaceAreaView view) {
        return view.ovalView;
    }

    public static RectF getOvalRect(FaceAreaView view) {
        return view.ovalRect;
    }

    public static SectorAnimationView getTargetView(FaceAreaView view) {
        return view.targetView;
    }

    public static List<SectorBandView> getSectorViews(FaceAreaView view) {
        return view.sectorViews;
    }

    public static void animateToOval(Animator.AnimatorListener listener, RectF from, RectF to, FaceAreaView view) {
        view.animateOvalTransition(from, to, false, listener);
    }

    /**
     * Either rectangle null skips the call. The side of the square on overlay, target and border
     * moves from from.height() by heightDiff, e.g. from 600 to 400 gives -200. The end is handled
     * by OvalTransitionListener, which receives both rectangles, this view and the reverse flag.
     */
    public final void animateOvalTransition(RectF from, RectF to, boolean reverse, Animator.AnimatorListener listener) {
        if (from == null || to == null) {
            return;
        }

        float heightDiff = to.height() - from.height();
        ValueAnimator a = ValueAnimator.ofInt(1, 60);

        a.setDuration(250);
        a.setInterpolator(new DecelerateInterpolator());
        a.addUpdateListener(animation -> updateOvalHeight(from, heightDiff, animation));
        a.addListener(new OvalTransitionListener(listener, to, from, this, reverse));
        a.start();
    }

    /**
     * Scale and image size are stored before the check, so they change even when the list is
     * rejected. Exactly two bounds are needed, the first becoming initialOvalRect and the second
     * ovalRect; otherwise an error is logged and both rectangles keep their earlier values.
     */
    public final void initOvals(ArrayList<FrameBounds> ovalArea, float xScale, float yScale,
                                int imageWidth, int imageHeight) {
        scaleX = xScale;
        scaleY = yScale;
        areaWidth = imageWidth;
        areaHeight = imageHeight;
        if (ovalArea == null || ovalArea.size() != 2) {
            FaceSdk.getInstance().logger.logError("Cannot init face area for empty oval area list");
            return;
        }
        FrameBounds initialRect = ovalArea.get(0);
        FrameBounds targetRect = ovalArea.get(1);

        initialOvalRect = scaleOval(this, initialRect, xScale, yScale, imageWidth, imageHeight);
        ovalRect = scaleOval(this, targetRect, xScale, yScale, imageWidth, imageHeight);
    }

    public final void setSectorCount(int numSectors) {
        targetView.setNumSectors(numSectors);
    }

    /**
     * Forwards to overlay, border, target and every band, so one call redraws those layers; the
     * hint, oval and still views are not included.
     */
    @Override
    public final void invalidate() {
        super.invalidate();

        overlayView.invalidate();
        borderView.invalidate();
        targetView.invalidate();
        for (SectorBandView sectorView : sectorViews) {
            sectorView.invalidate();
        }
    }

    /**
     * Add order sets drawing order, with stillView at the bottom and ovalView on top; all six
     * children share one match-parent params object.
     */
    public final void initViews() {
        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        constraintLayout.setLayoutParams(clp);
        overlayView = new OverlayView(getContext());
        borderView = new OvalBorderView(getContext());
        targetView = new SectorAnimationView(getContext());
        ovalView = new AnimatedProgressView(getContext());
        hintView = new AnimatedProgressView(getContext());
        stillView = new StillOverlayView(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        overlayView.setLayoutParams(params);
        hintView.setLayoutParams(params);
        borderView.setLayoutParams(params);
        targetView.setLayoutParams(params);
        ovalView.setLayoutParams(params);
        stillView.setLayoutParams(params);

        constraintLayout.addView(stillView);
        constraintLayout.addView(hintView);
        constraintLayout.addView(overlayView);
        constraintLayout.addView(borderView);
        constraintLayout.addView(targetView);
        constraintLayout.addView(ovalView);
        addView(constraintLayout);
    }

    public void setBackgroundOverlayTransparent(boolean transparent) {
        backgroundOverlayTransparent = transparent;
    }

    /**
     * An index outside 0–7 or equal to the current one is ignored. The band whose number matches
     * the chosen sector gets state 0 and all others state 1; isTarget is the same for every band
     * in one call because it depends only on the chosen sector.
     */
    public void setCurrSector(int currSector) {
        if (currSector < 0 || currSector > 7) {
            return;
        }

        if (this.currSector == currSector) {
            return;
        }

        this.currSector = currSector;
        for (SectorBandView sectorView : sectorViews) {
            int sector = sectorNumbers[currSector];
            boolean isTarget = sector == targetView.getSectorNumber();

            if (sectorView.getSectorNumber() == sector) {
                sectorView.setState(0, isTarget);
            } else {
                sectorView.setState(1, isTarget);
            }

            sectorView.invalidate();
        }
    }

    /**
     * Ignored in the Near stage. Otherwise swaps border color and stroke width between active and
     * normal, applying the stroke to ovalRect.
     */
    public void setFaceHoldStill(boolean held) {
        if (stage == ProcessingStage.eFL_ProcessingStage_Near) {
            return;
        }

        faceHoldStill = held;
        int color = held ? activeStrokeColor : normalStrokeColor;
        this.borderView.setBorderColor(color);

        int strokeWidthId = held ? ResourceIds.DimenIds.heldStrokeWidth : ResourceIds.DimenIds.strokeWidth;
        this.borderView.setStroke(ovalRect, this.getResources().getDimension(strokeWidthId));

        this.borderView.invalidate();
    }

    /**
     * With lightStateFixed the same literals as the fallbacks in loadColors are used, so
     * theme-supplied overlay colors are ignored.
     */
    public void setLightState(boolean light) {
        int color = (lightStateFixed) ? Color.parseColor(light ? "#F0FFFFFF" : "#A6000000")
                                      : light
                                            ? lightOverlayColor
                                            : darkOverlayColor;

        overlayView.setColor(color, backgroundOverlayTransparent);
    }

    /**
     * The previous band layer is found by its tag and removed, so repeated calls do not stack
     * layers. count must not exceed the eight sectorNumbers entries. Bands start at alpha 0, and
     * the layer is added after the main layout, so it draws above it.
     */
    public void setNumSectors(int count) {
        this.removeView(this.findViewWithTag("SectorsConstraintLayout"));
        sectorViews.clear();

        ConstraintLayout constraintLayout = new ConstraintLayout(getContext());
        constraintLayout.setTag("SectorsConstraintLayout");
        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        constraintLayout.setLayoutParams(clp);

        for (int i = 0; i < count; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            SectorBandView sectorView = new SectorBandView(getContext());

            sectorView.setNumSectors(count);
            sectorView.setSectorNumber(sectorNumbers[i]);
            sectorView.setLayoutParams(params);
            sectorView.setColor(activeSectorColor);
            constraintLayout.addView(sectorView);
            sectorView.setAlpha(0f);

            sectorViews.add(sectorView);
        }

        this.addView(constraintLayout);

        invalidate();
    }

    /**
     * The same progress value goes to the border and every band.
     */
    public void setProgress(float progress) {
        this.borderView.setProgress(progress);
        for (SectorBandView sectorView : sectorViews) {
            sectorView.setProgress(progress);
        }
    }

    public void setRotation(int rotation) {
    }

    /**
     * Normal restores the border on ovalRect, hides bands and target, and grows overlay and border
     * with animateOvalScale. Any other stage hides the border, shows the target and animates from
     * ovalRect back to initialOvalRect with reverse set.
     */
    public void setStage(ProcessingStage stage) {
        this.stage = stage;

        if (stage == ProcessingStage.eFL_ProcessingStage_Normal) {
            this.borderView.setOvalRectF(ovalRect);
            this.borderView.setVisibility(View.VISIBLE);

            for (SectorBandView sectorView : sectorViews) {
                sectorView.setVisibility(View.INVISIBLE);
                sectorView.setOvalRectF(null);
            }
            targetView.setOvalRectF(null);
            targetView.setVisibility(View.INVISIBLE);

            animateOvalScale(ovalRect);

            invalidate();
        } else {
            // stage is already assigned, so when it is Near setFaceHoldStill returns early and
            // only the hold animation stops.
            releaseFaceStill();

            this.borderView.setOvalRectF(null);
            this.borderView.setVisibility(View.INVISIBLE);
            targetView.setVisibility(View.VISIBLE);
            animateOvalTransition(ovalRect, initialOvalRect, true, new StageAnimationListener(this));
        }
    }

    /**
     * sector is an index into sectorNumbers (0–7); every band is reset whenever the target
     * changes.
     */
    public void setTargetSector(int sector) {
        this.targetView.setSectorNumber(sectorNumbers[sector]);
        targetView.invalidate();
        for (SectorBandView sectorView : sectorViews) {
            sectorView.reset();
            sectorView.invalidate();
        }
    }

    public int getOverlayColor() {
        return overlayView.getColor();
    }
}
