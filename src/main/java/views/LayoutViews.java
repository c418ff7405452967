package views;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * View lookups for the binding classes.
 */
public final class LayoutViews {
    private LayoutViews() {
    }

    /**
     * Finds the first descendant of rootView's children with the given id, or null. rootView
     * itself is not matched.
     */
    @Nullable
    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
