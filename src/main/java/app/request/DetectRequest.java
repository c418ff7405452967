package app.request;

import core.FaceSdk;

import face.service.OutputParams;

import quality.CropRequest;

import n.q0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetectRequest {
    public String[] groupIds;
    public ImageInput image;
    public Integer limit;
    public CropRequest features;
    public Float threshold;
    public boolean detectAll = false;

    @q0_2
    public String[] getGroupIds() {
        return groupIds;
    }

    @q0_2
    public ImageInput getImage() {
        return image;
    }

    @q0_2
    public Integer getLimit() {
        return limit;
    }

    @q0_2
    public CropRequest getFeatures() {
        return features;
    }

    @q0_2
    public Float getThreshold() {
        return threshold;
    }

    public boolean isDetectAll() {
        return detectAll;
    }

    public void setDetectAll(boolean detectAll) {
        this.detectAll = detectAll;
    }

    public void setGroupIds(@q0_2 String[] groupIds) {
        this.groupIds = groupIds;
    }

    public void setImage(@q0_2 ImageInput image) {
        this.image = image;
    }

    public void setLimit(@q0_2 Integer limit) {
        this.limit = limit;
    }

    public void setFeatures(@q0_2 CropRequest features) {
        this.features = features;
    }

    public void setThreshold(@q0_2 Float threshold) {
        this.threshold = threshold;
    }

    /**
     * Errors are logged rather than thrown, so a failure returns whatever keys were already
     * written.
     */
    public String toJson() {
        JSONObject res = new JSONObject();
        if (groupIds != null) {
            JSONArray array = new JSONArray();
            for (String id : groupIds) {
                array.put(id);
            }
            // Caught on its own so that a failure here still lets the remaining fields be written.
            try {
                res.put("groupIds", array);
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.error(e);
            }
        }
        try {
            // Always sent, false unless set.
            res.put("detectAll", detectAll);
            // A null threshold or limit is left out, because JSONObject.put with a null value
            // removes the key.
            res.put("threshold", threshold);
            res.put("limit", limit);
            if (image != null) {
                res.put("image", image.toJson());
            }
            // Output parameters are written straight into res, so their keys sit beside the ones
            // above.
            if (features != null) {
                OutputParams.addOutputParams(res, features);
            }
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.error(e);
        }
        return res.toString();
    }
}
