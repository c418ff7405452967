package api.model;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An extension of basic {@link Label} model which may contain images and detection properties.
 */
public class AnnotatedLabel extends Label {
    @Nullable
    public List<ScoredMedia> images;
    @Nullable
    public Detection detection;

    /**
     * Fields are copied by reference, so metadata and groups stay shared with the source label.
     */
    public AnnotatedLabel(Label label) {
        this.id = label.id;
        this.name = label.name;
        this.updatedAt = label.updatedAt;
        this.createdAt = label.createdAt;
        this.metadata = label.metadata;
        this.groups = label.groups;
    }

    /**
     * Constructs a new annotated label instance from its json representation.
     *
     * @param json json representation of annotated label model
     * @return constructed annotated label instance
     */
    @Nullable
    public static AnnotatedLabel fromJson(JSONObject json) {
        // A null json makes Label.fromJson return null. The method then returns null before json
        // is read again below.
        Label label = Label.fromJson(json);
        if (label != null) {
            AnnotatedLabel result = new AnnotatedLabel(label);

            // images stays null when the key is absent and is an empty list when the array is
            // empty. Entries that are not objects are skipped, so the list holds no nulls.
            JSONArray images = json.optJSONArray("images");
            if (images != null) {
                result.images = new ArrayList<>();
                for (int i = 0; i < images.length(); i++) {
                    JSONObject imageJson = images.optJSONObject(i);
                    if (imageJson != null)
                        result.images.add(ScoredMedia.fromJson(imageJson));
                }
            }

            // detection stays null when the key is absent.
            JSONObject detection = json.optJSONObject("detection");
            if (detection != null)
                result.detection = Detection.fromJson(detection);

            return result;
        } else
            return null;
    }

    /**
     * Get detection that marks the region in photo associated with this label.
     *
     * @return detection object
     */
    @Nullable
    public Detection getDetection() {
        return detection;
    }

    @Nullable
    public List<ScoredMedia> getImages() {
        return images;
    }

    public void setImages(@Nullable List<ScoredMedia> images) {
        this.images = images;
    }

    /**
     * A region of recognized object.
     */
    public static class Detection {
        public String crop = "";
        /**
         * Stays null unless "roi" is an array of exactly four numbers.
         */
        public Rect roi;
        public double rotationAngle;
        public List<Point> landmarks = new ArrayList<>();

        /**
         * Constructs detection model instance from its json representation.
         *
         * @param detection json representation of detection object
         * @return constructed detection instance
         */
        public static Detection fromJson(JSONObject detection) {
            Detection result = new Detection();

            result.crop = detection.optString("crop");
            // A missing rotationAngle gives NaN, not 0.
            result.rotationAngle = detection.optDouble("rotationAngle");

            // roi is given as [x, y, width, height]
            JSONArray roi = detection.optJSONArray("roi");
            // [x, y, width, height] becomes Rect(left, top, right, bottom). For example, [10, 20,
            // 30, 40] gives Rect(10, 20, 40, 60). Entries that are not numbers read as 0.
            if (roi != null && roi.length() == 4) {
                int startX = roi.optInt(0);
                int startY = roi.optInt(1);
                int endX = startX + roi.optInt(2);
                int endY = startY + roi.optInt(3);
                result.roi = new Rect(startX, startY, endX, endY);
            }

            JSONArray landmarks = detection.optJSONArray("landmarks");
            if (landmarks != null) {
                // Entries that are not two-element arrays are skipped, so there may be fewer
                // landmarks than in the input. The order is kept.
                for (int i = 0; i < landmarks.length(); i++) {
                    JSONArray pos = landmarks.optJSONArray(i);
                    if (pos != null && pos.length() == 2)
                        result.landmarks.add(new Point(pos.optInt(0), pos.optInt(1)));
                }
            }

            return result;
        }

        /**
         * Get detection crop.
         */
        public String getCrop() {
            return crop;
        }

        /**
         * Get landmark points.
         */
        public List<Point> getLandmarks() {
            return landmarks;
        }

        /**
         * Rectangular image area that contains the object.
         */
        public Rect getRoi() {
            // Null when no valid roi was given.
            return roi;
        }

        /**
         * Get rotation angle.
         */
        public double getRotationAngle() {
            return rotationAngle;
        }
    }
}
