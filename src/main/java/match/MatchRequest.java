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
    private final List<ImageSnapshot> images;
    private final CropRequest outputParams;
    private final String tag;
    private final JSONObject metadata;

    public MatchRequest(List<ImageSnapshot> images) {
        this(images, null, null, null);
    }

    public MatchRequest(List<ImageSnapshot> images, CropRequest outputParams, String tag, JSONObject metadata) {
        this.images = images;
        this.outputParams = outputParams;
        this.tag = tag;
        this.metadata = metadata;
    }

    public List<ImageSnapshot> getImages() {
        return images;
    }

    public CropRequest getOutputParams() {
        return outputParams;
    }

    public String getTag() {
        return tag;
    }

    public JSONObject getMetadata() {
        return metadata;
    }
}
