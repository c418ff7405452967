/*
 * An immutable reference to one face in one image. It holds both indexes and the objects they
 * point to, so a MatchResult can name each side of its pair either way.
 */
package matching;

import app.image.ImageSnapshot;

/**
 * One side of a compared pair: the image and the face in it.
 */
public class FaceMatch {
    private final int imageIndex;
    private final ImageSnapshot image;
    private final int faceIndex;
    /**
     * May be null while faceIndex still holds a number.
     */
    private final FaceInDetection face;

    /**
     * Package-private; outside code gets instances from FaceMatchBuilder.build.
     */
    FaceMatch(int imageIndex, ImageSnapshot image, int faceIndex, FaceInDetection face) {
        this.imageIndex = imageIndex;
        this.image = image;
        this.faceIndex = faceIndex;
        this.face = face;
    }

    /**
     * The image's index in the request.
     */
    public int getImageIndex() {
        return imageIndex;
    }

    public ImageSnapshot getImage() {
        return image;
    }

    /**
     * The face's index within its image.
     */
    public int getFaceIndex() {
        return faceIndex;
    }

    /**
     * The detected face, or null when the detections do not hold it.
     */
    public FaceInDetection getFace() {
        return face;
    }
}
