/*
 * Holds typed references to the views of the face capture layout. inflate inflates the layout
 * without a parent and looks up each required child by ID, one after another. It wraps the bottom
 * view with FaceCaptureLayoutBinding.bind and passes everything to the constructor. If any lookup
 * returns null, the nested checks fall through and a NullPointerException names the first missing
 * ID. getRoot and getRootLayout both return the view stored as rootLayout.
 */
package face.service;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnevio.facesdk.ResourceIds;
import com.ralnevio.facesdk.view.FaceAreaView;
import com.ralnevio.facesdk.view.animation.AnimationSurfaceView;

public final class FaceCaptureBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AnimationSurfaceView animationSurface;

    @NonNull
    public final ConstraintLayout faceLayout;

    @NonNull
    public final FaceAreaView faceArea;

    @NonNull
    public final FrameLayout overlayFrame;

    @NonNull
    public final FrameLayout progressFrame;

    @NonNull
    public final FrameLayout previewFrame;

    @NonNull
    public final ConstraintLayout controlsLayout;

    @NonNull
    public final ConstraintLayout hintLayout;

    /**
     * Binding for the included bottom section, produced by FaceCaptureLayoutBinding.bind in
     * inflate.
     */
    @NonNull
    public final FaceCaptureLayoutBinding bottomBinding;

    @NonNull
    public final ConstraintLayout resultLayout;

    @NonNull
    public final LinearLayout infoPanel;

    /**
     * The parameters come in a different order from the field declarations, so callers must follow
     * this signature, not the field list.
     */
    public FaceCaptureBinding(@NonNull ConstraintLayout rootLayout,
                              @NonNull AnimationSurfaceView animationSurface,
                              @NonNull ConstraintLayout faceLayout,
                              @NonNull FrameLayout overlayFrame,
                              @NonNull ConstraintLayout controlsLayout,
                              @NonNull LinearLayout infoPanel,
                              @NonNull FaceAreaView faceArea,
                              @NonNull FaceCaptureLayoutBinding bottomBinding,
                              @NonNull FrameLayout previewFrame,
                              @NonNull ConstraintLayout resultLayout,
                              @NonNull ConstraintLayout hintLayout,
                              @NonNull FrameLayout progressFrame) {
        this.rootLayout = rootLayout;
        this.animationSurface = animationSurface;
        this.faceLayout = faceLayout;
        this.overlayFrame = overlayFrame;
        this.controlsLayout = controlsLayout;
        this.infoPanel = infoPanel;
        this.faceArea = faceArea;
        this.bottomBinding = bottomBinding;
        this.previewFrame = previewFrame;
        this.resultLayout = resultLayout;
        this.hintLayout = hintLayout;
        this.progressFrame = progressFrame;
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // Satisfies ViewBinding by returning the root passed to the constructor.
        return rootLayout;
    }

    @NonNull
    public static FaceCaptureBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated view is not attached anywhere;
        // the caller must add the root to its own hierarchy.
        View root = inflater.inflate(ResourceIds.LayoutIds.faceCapture, null, false);
        // id is reassigned before every lookup, so after a failed lookup it still holds that
        // view's ID and the error at the end names exactly that view. For example, if overlayFrame
        // is missing, the lookups for later views never run.
        int id = ResourceIds.ViewIds.animationSurface;
        AnimationSurfaceView animationSurface = ViewBindings.findChildViewById(root, id);
        if (animationSurface != null) {
            id = ResourceIds.ViewIds.faceLayout;
            ConstraintLayout faceLayout = ViewBindings.findChildViewById(root, id);
            if (faceLayout != null) {
                id = ResourceIds.ViewIds.overlayFrame;
                FrameLayout overlayFrame = ViewBindings.findChildViewById(root, id);
                if (overlayFrame != null) {
                    // The layout's root view itself is cast to ConstraintLayout. Inflating a
                    // layout with a different root type therefore throws ClassCastException here
                    // instead of the missing-view error.
                    ConstraintLayout hintLayout = (ConstraintLayout) root;

                    id = ResourceIds.ViewIds.infoPanel;
                    LinearLayout infoPanel = ViewBindings.findChildViewById(root, id);
                    if (infoPanel != null) {

                        id = ResourceIds.ViewIds.infoText;
                        // The info text view must exist for inflate to succeed; if it is missing,
                        // it is reported like any other required view.
                        TextView infoText = ViewBindings.findChildViewById(root, id);
                        if (infoText != null) {

                            id = ResourceIds.ViewIds.faceArea;
                            FaceAreaView faceArea = ViewBindings.findChildViewById(root, id);
                            if (faceArea != null) {

                                id = ResourceIds.ViewIds.bottomLayout;
                                View bottom = ViewBindings.findChildViewById(root, id);
                                if (bottom != null) {
                                    // The bottom view is not stored directly; it is wrapped in its
                                    // own binding through FaceCaptureLayoutBinding.bind, which is
                                    // called before the remaining lookups.
                                    FaceCaptureLayoutBinding bottomBinding = FaceCaptureLayoutBinding.bind(bottom);

                                    id = ResourceIds.ViewIds.previewFrame;
                                    FrameLayout previewFrame = ViewBindings.findChildViewById(root, id);
                                    if (previewFrame != null) {

                                        id = ResourceIds.ViewIds.resultLayout;
                                        ConstraintLayout resultLayout = ViewBindings.findChildViewById(root, id);
                                        if (resultLayout != null) {

                                            id = ResourceIds.ViewIds.controlsLayout;
                                            ConstraintLayout controlsLayout = ViewBindings.findChildViewById(root, id);
                                            if (controlsLayout != null) {

                                                id = ResourceIds.ViewIds.progressFrame;
                                                FrameLayout progressFrame = ViewBindings.findChildViewById(root, id);
                                                if (progressFrame != null) {
                                                    // Reached only when every lookup above found its
                                                    // view; the arguments follow the constructor's
                                                    // parameter order.
                                                    return new FaceCaptureBinding(hintLayout,
                                                            animationSurface,
                                                            faceLayout,
                                                            overlayFrame,
                                                            controlsLayout,
                                                            infoPanel,
                                                            faceArea,
                                                            bottomBinding,
                                                            previewFrame,
                                                            resultLayout,
                                                            controlsLayout,
                                                            progressFrame);
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/name form of the ID, and throws
        // Resources.NotFoundException if these resources do not know the ID.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
