/*
 * Describes an image either as raw bytes or as a URL and turns it into a JSONObject for a request
 * body.
 */
package app.request;

import android.util.Base64;

import core.FaceSdk;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageInput {

    public byte[] content;
    public String imageUrl;

    @Nullable
    public byte[] getContent() {
        return content;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setContent(@Nullable byte[] content) {
        this.content = content;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public JSONObject toJson() {
        JSONObject res = new JSONObject();
        try {
            // Content takes priority: if both are set, only the Base64 bytes are written, and
            // NO_WRAP keeps line breaks out. If neither is set, an empty object is returned.
            if (content != null) {
                res.put("content", Base64.encodeToString(content, Base64.NO_WRAP));
            } else if (imageUrl != null) {
                res.put("imageUrl", imageUrl);
            }
        } catch (JSONException e) {
            FaceSdk.getInstance().logger.error(e);
        }
        return res;
    }
}
