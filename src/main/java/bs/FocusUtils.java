/*
 * Builds one weighted focus area around a touched point for the camera fragments: the point is
 * scaled from the frame into the camera's -1000 to 1000 space and the square around it is clipped
 * to that space.
 */
package bs;

import android.graphics.Rect;

import app.camera.CameraFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Focus and metering areas for the camera fragments.
 */
public final class FocusUtils {
    // Half the side of a focus area, in the camera's -1000..1000 space (a tenth of the frame).
    private static final int AREA_HALF_SIZE = 100;
    /**
     * Every area gets this same weight, since there is only ever one area.
     */
    private static final int AREA_WEIGHT = 1000;

    private FocusUtils() {
    }

    /**
     * Returns one focus area around the point, in the camera's -1000..1000 space and clipped to
     * it. The point is taken in a frame of the given width and height that is already turned to
     * the sensor's orientation and mirrored back for front cameras (the screen does both with
     * ImageUtils.rotatePoint), so the camera kind and the rotations are not applied again. Before
     * the preview is laid out (a size of 0) there is no area.
     */
    public static List<CameraFragment.FocusArea> calculateFocusAreas(int x, int y, int width, int height, boolean frontCamera, boolean camera2, int displayRotation, int sensorOrientation) {
        List<CameraFragment.FocusArea> areas = new ArrayList<>();
        if (width <= 0 || height <= 0) {
            return areas;
        }
        // Maps 0..width to -1000..1000; e.g. x 150 in a width of 300 gives 0, so the area is -100
        // to 100. A point at x 0 gives -1000, and its area clips to -1000..-900.
        int centerX = x * 2000 / width - 1000;
        int centerY = y * 2000 / height - 1000;
        Rect area = new Rect(clamp(centerX - AREA_HALF_SIZE), clamp(centerY - AREA_HALF_SIZE), clamp(centerX + AREA_HALF_SIZE), clamp(centerY + AREA_HALF_SIZE));
        areas.add(new CameraFragment.FocusArea(area, AREA_WEIGHT));
        return areas;
    }

    private static int clamp(int value) {
        return Math.max(-1000, Math.min(1000, value));
    }
}
