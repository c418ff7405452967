package views;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * A class that holds the views of one inflated layout.
 */
public interface LayoutBinding {
    /**
     * Returns the outermost view of the layout.
     */
    @NonNull
    View getRoot();
}
