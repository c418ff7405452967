/*
 * Picks, among a camera fragment's zoom ratios, the index of the one nearest a zoom factor.
 */
package bs;

import app.camera.CameraFragment;

import java.util.List;

/**
 * Zoom lookups for the camera fragments.
 */
public final class ZoomUtils {

    private ZoomUtils() {
    }

    /**
     * Returns the index of the fragment's zoom ratio (in hundredths) nearest to the zoom factor,
     * or 0 when the fragment has no ratios.
     */
    public static int findZoomIndex(CameraFragment fragment, float zoom) {
        List<Integer> ratios = fragment.getZoomRatios();
        // Ratios are in hundredths, so 1.5 becomes 150; with ratios 100, 150, 200 the answer is 1.
        // On a tie the lower index stays, and an empty or null list gives 0.
        int target = Math.round(zoom * 100.0f);
        int best = 0;
        for (int i = 1; ratios != null && i < ratios.size(); i++) {
            if (Math.abs(ratios.get(i) - target) < Math.abs(ratios.get(best) - target)) {
                best = i;
            }
        }
        return best;
    }
}
