/*
 * An immutable value holding what a face match needs: the image list and three optional parts. All
 * fields are final and set once in the constructor. The list is stored as given, not copied, so
 * later changes the caller makes to it show through getImages.
 */
package match;

import app.image.ImageSnapshot;

import org.json.JSONObject;

import quality.CropRequest;

import java.util.List;

/**
 * The images to match with each other, with optional crop parameters for the detected faces, a tag
 * that comes back in the response, and metadata sent along.
 */
public class MatchRequest {
    /**
     * Not checked for null or size here.
     */
    private final List<ImageSnapshot> images;
    private final CropRequest outputParams;
    private final String tag;
    private final JSONObject metadata;

    /**
     * A request to match the given images, with no crop parameters, tag or metadata.
     */
    public MatchRequest(List<ImageSnapshot> images) {
        // Delegates with nulls for crop parameters, tag and metadata, so both constructors build
        // the same shape of request.
        this(images, null, null, null);
    }

    /**
     * A request to match the given images; the others may be null.
     */
    public MatchRequest(List<ImageSnapshot> images, CropRequest outputParams, String tag, JSONObject metadata) {
        this.images = images;
        this.outputParams = outputParams;
        this.tag = tag;
        this.metadata = metadata;
    }

    /**
     * The images, in the order the response's indexes refer to.
     */
    public List<ImageSnapshot> getImages() {
        return images;
    }

    /**
     * How to crop the detected faces, or null for no crops.
     */
    public CropRequest getOutputParams() {
        return outputParams;
    }

    /**
     * The tag that comes back in the response, or null.
     */
    public String getTag() {
        return tag;
    }

    /**
     * Metadata sent with the request, or null.
     */
    public JSONObject getMetadata() {
        return metadata;
    }
}
