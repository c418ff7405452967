/*
 * Accumulates faces for one image, then build() packs them with the image index and any error into
 * a Detection. Calls can come in any order, and error and faces are independent, so a detection
 * can carry both.
 */
package matching;

import app.image.ImageSnapshot;

import com.ralnevio.facesdk.exception.MatchFacesException;
import com.ralnevio.facesdk.exception.UnderlineException;

import enums.MatchErrorCode;

import java.util.ArrayList;

/**
 * Builds the Detection of one image, face by face.
 */
public class DetectionBuilder {
    private final int imageIndex;
    private final ImageSnapshot image;
    /**
     * build() hands this same list to the Detection, so faces added after build() also appear in
     * that Detection.
     */
    private final ArrayList<FaceInDetection> faces = new ArrayList<>();
    private MatchFacesException exception;

    public DetectionBuilder(int imageIndex, ImageSnapshot image) {
        this.imageIndex = imageIndex;
        this.image = image;
    }

    /**
     * Marks the image as failed with the code and message.
     */
    public DetectionBuilder setError(MatchErrorCode errorCode, String message) {
        this.exception = new MatchFacesException(errorCode, new UnderlineException(message));
        return this;
    }

    public DetectionBuilder addFace(FaceInDetection face) {
        this.faces.add(face);
        return this;
    }

    public Detection build() {
        return new Detection(imageIndex, image, faces, exception);
    }
}
