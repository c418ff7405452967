/*
 * An immutable per-image detection result: the request index and image, the faces found and an
 * exception. The constructor is package-private, so only matching-package code creates one, with
 * DetectionBuilder as the usual path.
 */
package matching;

import app.image.ImageSnapshot;

import com.ralnevio.facesdk.exception.MatchFacesException;

import java.util.List;

/**
 * The faces found in one image of a match request, or why none were.
 */
public class Detection {
    private final int imageIndex;
    private final ImageSnapshot image;
    /**
     * Holds the list passed in, not a copy.
     */
    private final List<FaceInDetection> faces;
    private final MatchFacesException exception;

    Detection(int imageIndex, ImageSnapshot image, List<FaceInDetection> faces, MatchFacesException exception) {
        this.imageIndex = imageIndex;
        this.image = image;
        this.faces = faces;
        this.exception = exception;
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

    public List<FaceInDetection> getFaces() {
        return faces;
    }

    /**
     * Why the image's faces could not be found, or null.
     */
    public MatchFacesException getException() {
        return exception;
    }
}
