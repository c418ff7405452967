/*
 * Serializes an image snapshot into a JSON request: fixed JPEG format, source name, the flag as
 * detectAll, and base64 image data.
 */
package face.service;

import org.json.JSONObject;

import core.FaceSdk;
import app.image.ImageSnapshot;

public final class ImageRequestJson {
    public final ImageSnapshot request;

    public ImageRequestJson(ImageSnapshot request) {
        this.request = request;
    }

    public final JSONObject toJson() {
        JSONObject object = new JSONObject();

        try {
            object.put("format", ".JPG");
            object.put("type", request.getSource().getName());
            object.put("detectAll", request.isFlagged());
            object.put("data", request.toBase64());
        } catch (Exception e) {
            FaceSdk.getInstance().log.logException(e);
            return null;
        }

        return object;
    }
}
