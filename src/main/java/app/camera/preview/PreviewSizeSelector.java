/*
 * Ranks candidate sizes against a viewfinder size and returns the top one: chooseBestSize sorts
 * through sortByPreference, which orders the list in place by descending score; subclasses supply
 * calculatePreviewRect and may override score.
 */
package app.camera.preview;

import android.graphics.Rect;
import android.util.Log;
import android.util.Size;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class PreviewSizeSelector {
    public static final String TAG;

    static {
        TAG = "t";
    }

    public abstract Rect calculatePreviewRect(Size size, Size size2);

    /**
     * Returns the highest-scoring size, or the list's first element unchanged when viewfinderSize
     * is null; an empty list makes get(0) throw IndexOutOfBoundsException.
     */
    public Size chooseBestSize(List<Size> list, Size viewfinderSize) {
        final List<Size> sortedSizes = sortByPreference(list, viewfinderSize);
        Log.i(TAG, "Viewfinder size: " + viewfinderSize);
        Log.i(TAG, "Preview in order of preference: " + sortedSizes);
        return sortedSizes.get(0);
    }

    public List<Size> sortByPreference(List<Size> list, final Size viewfinderSize) {
        if (viewfinderSize == null)
            return list;
        // Highest score first
        Collections.sort(list, new Comparator<Size>() {
            @Override
            public int compare(Size size, Size size2) {
                float firstScore = score(size, viewfinderSize);
                // Arguments are swapped so higher scores come first: scores 0.9 and 0.4 give
                // Float.compare(0.4, 0.9) = -1, placing the 0.9 size ahead.
                return Float.compare(score(size2, viewfinderSize), firstScore);
            }
        });
        return list;
    }

    /**
     * Every size scores 0.5 here, so the stable sort keeps the input order unless a subclass
     * overrides this.
     */
    public float score(Size size, Size viewfinderSize) {
        return 0.5f;
    }
}
