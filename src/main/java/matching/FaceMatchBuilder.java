/*
 * Collects the four values of a FaceMatch through setData and passes them on in build(); values
 * left unset give 0 indexes and null objects.
 */
package matching;

import app.image.ImageSnapshot;

/**
 * Builds a FaceMatch.
 */
public class FaceMatchBuilder {
    private int imageIndex;
    private ImageSnapshot image;
    private int faceIndex;
    private FaceInDetection face;

    public FaceMatchBuilder setData(int imageIndex, ImageSnapshot image, int faceIndex, FaceInDetection face) {
        this.imageIndex = imageIndex;
        this.image = image;
        this.faceIndex = faceIndex;
        this.face = face;
        return this;
    }

    public FaceMatch build() {
        return new FaceMatch(imageIndex, image, faceIndex, face);
    }
}
