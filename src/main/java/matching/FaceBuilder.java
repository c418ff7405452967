/*
 * Mutable holder that FaceInDetection's constructor reads field by field; setData fills the
 * location data and setCrop the optional crop, in either order.
 */
package matching;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;

/**
 * Builds a FaceInDetection.
 */
public class FaceBuilder {
    int faceIndex;
    Double rotationAngle;
    ArrayList<Point> landmarks;
    Rect roi;
    Rect originalRect;
    Bitmap crop;

    /**
     * Calling setData again overwrites all five values, while a crop set earlier is kept.
     */
    public FaceBuilder setData(int faceIndex, Double rotationAngle, ArrayList<Point> landmarks, Rect roi, Rect originalRect) {
        this.faceIndex = faceIndex;
        this.rotationAngle = rotationAngle;
        this.landmarks = landmarks;
        this.roi = roi;
        this.originalRect = originalRect;
        return this;
    }

    public FaceBuilder setCrop(Bitmap crop) {
        this.crop = crop;
        return this;
    }

    public FaceInDetection build() {
        return new FaceInDetection(this);
    }
}
