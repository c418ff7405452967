package api.model;

import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * {@link MediaFile} extension that might contain some scores indicating its properties.
 */
public class ScoredMedia extends MediaFile {
    public double similarity;
    public double distance;

    /**
     * Convert media file instance into scored media.
     *
     * @param media media file to be used as a basis of this new instance
     */
    public ScoredMedia(MediaFile media) {
        // Copies by reference, so the data array and metadata stay shared with the source media.
        this.id = media.id;
        this.data = media.data;
        this.url = media.url;
        this.path = media.path;
        this.contentType = media.contentType;
        this.createdAt = media.createdAt;
        this.metadata = media.metadata;
    }

    /**
     * Constructs scored media instance from json.
     *
     * @param json json to construct scored media instance from
     * @return constructed instance
     */
    @Nullable
    public static ScoredMedia fromJson(JSONObject json) {
        // A null json returns null. Otherwise the url is already prefixed with the service URL by
        // MediaFile.fromJson.
        MediaFile media = MediaFile.fromJson(json);
        if (media == null) {
            return null;
        }

        ScoredMedia result = new ScoredMedia(media);
        // Missing scores become NaN rather than 0, and any comparison with NaN is false.
        result.similarity = json.optDouble("similarity");
        result.distance = json.optDouble("distance");
        return result;
    }

    /**
     * Get distance of this media.
     *
     * @return distance
     */
    public double getDistance() {
        return distance;
    }

    /**
     * Get similarity of this media.
     *
     * @return media similarity
     */
    public double getSimilarity() {
        return similarity;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setSimilarity(double similarity) {
        this.similarity = similarity;
    }
}
