/*
 * Holds the parameters of a face detection request and turns them into a JSON string with toJson.
 * Callers fill the fields through setters or directly, then call toJson. The image is nested
 * through ImageInput.toJson, and the crop features are handed to OutputParams.addOutputParams
 * together with the same object. JSON errors are logged through the FaceSdk singleton's logger,
 * not thrown.
 */
package app.request;

import core.FaceSdk;

import face.service.OutputParams;

import quality.CropRequest;

import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetectRequest {
    public String[] groupIds;
    public ImageInput image;
    public Integer limit;
    public CropRequest features;
    public Float threshold;
    /**
     * A primitive that defaults to false, so toJson writes detectAll even when it was never set.
     */
    public boolean detectAll = false;

    @Nullable
    public String[] getGroupIds() {
        return groupIds;
    }

    @Nullable
    public ImageInput getImage() {
        return image;
    }

    @Nullable
    public Integer getLimit() {
        return limit;
    }

    @Nullable
    public CropRequest getFeatures() {
        return features;
    }

    @Nullable
    public Float getThreshold() {
        return threshold;
    }

    public boolean isDetectAll() {
        return detectAll;
    }

    public void setDetectAll(boolean detectAll) {
        this.detectAll = detectAll;
    }

    public void setGroupIds(@Nullable String[] groupIds) {
        this.groupIds = groupIds;
    }

    public void setImage(@Nullable ImageInput image) {
        this.image = image;
    }

    public void setLimit(@Nullable Integer limit) {
        this.limit = limit;
    }

    public void setFeatures(@Nullable CropRequest features) {
        this.features = features;
    }

    public void setThreshold(@Nullable Float threshold) {
        this.threshold = threshold;
    }

    public String toJson() {
        JSONObject res = new JSONObject();
        // The groupIds key has its own try, so a failure here is logged and the other keys are
        // still written.
        if (groupIds != null) {
            JSONArray array = new JSONArray();
            for (String id : groupIds) {
                array.put(id);
            }
            try {
                res.put("groupIds", array);
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.error(e);
            }
        }
        try {
            res.put("detectAll", detectAll);
            // In org.json, putting a null value removes the key, so an unset threshold or limit is
            // left out of the output.
            res.put("threshold", threshold);
            res.put("limit", limit);
            if (image != null) {
                res.put("image", image.toJson());
            }
            if (features != null) {
                // Passes res itself rather than a nested object.
                OutputParams.addOutputParams(res, features);
            }
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.error(e);
        }
        return res.toString();
    }
}
