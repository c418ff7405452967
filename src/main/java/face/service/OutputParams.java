package face.service;

import org.json.JSONException;
import org.json.JSONObject;

import quality.CropRequest;
import core.FaceSdk;

public abstract class OutputParams {
    public static void addOutputParams(JSONObject jSONObject, CropRequest cropRequest) {
        if (cropRequest != null) {
            try {
                JSONObject jSONObject2 = new JSONObject();
                JsonRequestWriter.writeColor(jSONObject2, "backgroundColor", cropRequest.getLimit());
                JsonRequestWriter.writeCrop(jSONObject2, cropRequest.getCropParams());
                if (jSONObject2.length() != 0) {
                    jSONObject.put("outputImageParams", jSONObject2);
                }
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.logException(e);
            }
        }
    }
}
