/*
 * Adds an optional "outputImageParams" object to a request from the crop request's background
 * colour and crop settings. Nothing is added when there is no crop request or nothing was written,
 * and JSON errors are logged instead of thrown.
 */
package face.service;

import org.json.JSONException;
import org.json.JSONObject;

import quality.CropRequest;
import core.FaceSdk;

public abstract class OutputParams {
    public static void addOutputParams(JSONObject json, CropRequest cropRequest) {
        if (cropRequest != null) {
            try {
                JSONObject imageParams = new JSONObject();
                // getLimit supplies the background colour value.
                JsonRequestWriter.writeColor(imageParams, "backgroundColor", cropRequest.getLimit());
                JsonRequestWriter.writeCrop(imageParams, cropRequest.getCropParams());
                // An empty params object is left out so the request carries no empty key.
                if (imageParams.length() != 0) {
                    json.put("outputImageParams", imageParams);
                }
            } catch (JSONException e) {
                FaceSdk.getInstance().logger.logException(e);
            }
        }
    }
}
