/*
 * Holds a rectangle as its top-left and bottom-right corner points.
 */
package face.service;

import android.graphics.Point;

public final class FrameBounds {
    public Point topLeft;
    public Point bottomRight;
}
