/*
 * An immutable snapshot of the values a FaceBuilder held at build time. Later reassignments of the
 * builder's fields do not reach it, though the landmark list and rectangles are the same objects
 * the builder held.
 */
package matching;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

/**
 * One face found in an image: where it is, its landmarks and its crop.
 */
public class FaceInDetection {
    private final int faceIndex;
    private final Double rotationAngle;
    /**
     * Typed as List but filled from the builder's ArrayList, which getLandmarks returns directly.
     */
    private final List<Point> landmarks;
    private final Rect roi;
    private final Rect originalRect;
    private final Bitmap crop;

    /**
     * Protected, so faces come from FaceBuilder.build, from subclasses or from package code.
     */
    protected FaceInDetection(FaceBuilder builder) {
        this.faceIndex = builder.faceIndex;
        this.rotationAngle = builder.rotationAngle;
        this.landmarks = builder.landmarks;
        this.roi = builder.roi;
        this.originalRect = builder.originalRect;
        this.crop = builder.crop;
    }

    /**
     * The face's index within its image.
     */
    public int getFaceIndex() {
        return faceIndex;
    }

    /**
     * The face's rotation in degrees, or null when not given.
     */
    public Double getRotationAngle() {
        return rotationAngle;
    }

    public List<Point> getLandmarks() {
        return landmarks;
    }

    /**
     * The face's rectangle in the image.
     */
    public Rect getRoi() {
        return roi;
    }

    /**
     * The face's rectangle in the original image when a crop was asked for, or null.
     */
    public Rect getOriginalRect() {
        return originalRect;
    }

    /**
     * The face cut out of the image, or null when none was asked for.
     */
    public Bitmap getCrop() {
        return crop;
    }
}
