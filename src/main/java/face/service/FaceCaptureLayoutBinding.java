/*
 * Binds the views of the face capture screen's inflated layout. bind looks up each required child
 * by id under the given root, and the constructor stores the twelve views callers use as public
 * final fields. If any lookup returns null, bind throws NullPointerException naming that id's
 * resource, so a layout missing a view fails when it is bound rather than when the view is first
 * used. The root itself must be a ConstraintLayout, because bind casts it to one.
 */
package face.service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding class that holds the views of a layout.
 */
public final class FaceCaptureLayoutBinding implements ViewBinding {
    /**
     * The same object is returned by both getRoot and getRootLayout, kept here with its concrete
     * layout type.
     */
    public final ConstraintLayout rootView;

    public final ImageView logoImage;

    public final TextView titleText;

    public final ImageView guideImage;

    public final TextView hintText;

    public final ImageButton closeButton;

    public final TextView statusText;

    public final TextView messageText;

    public final ImageView faceImage;

    public final TextView instructionText;

    public final ScrollView scrollContainer;

    public final Button confirmButton;

    /**
     * Stores each argument as given and checks none of them, so only bind guarantees that the
     * fields are non-null.
     */
    public FaceCaptureLayoutBinding(
            ConstraintLayout rootView,
            ImageView logoImage,
            TextView titleText,
            ImageView guideImage,
            TextView hintText,
            ImageButton closeButton,
            TextView statusText,
            TextView messageText,
            ImageView faceImage,
            TextView instructionText,
            ScrollView scrollContainer,
            Button confirmButton) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.guideImage = guideImage;
        this.hintText = hintText;
        this.closeButton = closeButton;
        this.statusText = statusText;
        this.messageText = messageText;
        this.faceImage = faceImage;
        this.instructionText = instructionText;
        this.scrollContainer = scrollContainer;
        this.confirmButton = confirmButton;
    }

    /**
     * Satisfies the ViewBinding contract, which expects the root as a plain View.
     */
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as ConstraintLayout so callers need no cast.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Each step writes its resource id into id before searching, so when a break leaves the block,
     * id still holds the id of the view that was missing.
     */
    public static FaceCaptureLayoutBinding bind(View rootView) {
        int id;
        // Every break in this labeled block jumps straight to the throw after it; reaching the
        // return means every lookup succeeded.
        missingId: {
            id = com.ralnevio.facesdk.ResourceIds.ViewIds.logoImage;
            // findChildViewById searches the views under rootView and returns null, rather than
            // throwing, when nothing carries the id.
            ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.titleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.guideImage;
            ImageView guideImage = ViewBindings.findChildViewById(rootView, id);
            if (guideImage == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.hintText;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            // The guidelines and container layouts are required like the views above: bind checks
            // that each one exists but passes only the twelve views on to the constructor.
            id = com.ralnevio.facesdk.ResourceIds.ViewIds.topHorizontalLine;
            Guideline topHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (topHorizontalLine == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.closeButton;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.rightVerticalLine;
            LinearLayout rightVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (rightVerticalLine == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.statusText;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.faceImage;
            ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
            if (faceImage == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.instructionText;
            TextView instructionText = ViewBindings.findChildViewById(rootView, id);
            if (instructionText == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.scrollContainer;
            ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
            if (scrollContainer == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.bottomLayout;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.instructionContainer;
            LinearLayout instructionContainer = ViewBindings.findChildViewById(rootView, id);
            if (instructionContainer == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.bottomHorizontalLine;
            Guideline bottomHorizontalLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomHorizontalLine == null) {
                break missingId;
            }

            id = com.ralnevio.facesdk.ResourceIds.ViewIds.leftVerticalLine;
            LinearLayout leftVerticalLine = ViewBindings.findChildViewById(rootView, id);
            if (leftVerticalLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new FaceCaptureLayoutBinding((ConstraintLayout) rootView,
                    logoImage,
                    titleText,
                    guideImage,
                    hintText,
                    closeButton,
                    statusText,
                    messageText,
                    faceImage,
                    instructionText,
                    scrollContainer,
                    confirmButton);
        }
        // The message ends with the full resource name that getResourceName returns for the last
        // id tried, which is the one whose lookup came back null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
