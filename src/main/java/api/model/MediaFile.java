package api.model;

import android.text.TextUtils;
import android.util.Base64;

import core.FaceSdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Media file model. Contains data of the file and some properties.
 */
public class MediaFile extends BaseEntity {
    /**
     * Has no default and may be null. Only toJson reads it.
     */
    public byte[] data;
    public String url = "";
    public String path = "";
    public String contentType = "";

    /**
     * Empty constructor.
     */
    public MediaFile() {
    }

    /**
     * Constructs media file model from json representation.
     *
     * @param json json representation of media file
     * @return constructed instance of media file model
     */
    @Nullable
    public static MediaFile fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }

        MediaFile result = new MediaFile();
        fillFrom(result, json);

        result.path = json.optString("path");

        // A relative url is joined to the service URL by plain concatenation, with no separator
        // added: service URL S and url "/a" give "S/a". An empty url stays "" and gets no prefix.
        // getServiceUrl answers null for the default service, which is then named here.
        String url = json.optString("url");
        if (!TextUtils.isEmpty(url)) {
            String serviceUrl = FaceSdk.getInstance().getServiceUrl();
            url = String.format("%1$s%2$s", serviceUrl != null ? serviceUrl : "https://faceapi.regulaforensics.com", url);
        }
        result.url = url;

        result.contentType = json.optString("contentType");
        return result;
    }

    /**
     * Get the content type of the file.
     *
     * @return file content type
     */
    @NonNull
    public String getContentType() {
        return contentType;
    }

    /**
     * Get the path of this file.
     *
     * @return file path
     */
    @NonNull
    public String getPath() {
        return path;
    }

    /**
     * Get url to fetch this file.
     *
     * @return url to fetch the file
     */
    @NonNull
    public String getUrl() {
        return url;
    }

    public void setContentType(@NonNull String contentType) {
        this.contentType = contentType;
    }

    public void setPath(@NonNull String path) {
        this.path = path;
    }

    public void setUrl(@NonNull String url) {
        this.url = url;
    }

    /**
     * Gets the json object representing this model. Returns null if serialization fails for some reason.
     *
     * @return json object representing model
     */
    @Nullable
    @Override
    public JSONObject toJson() {
        JSONObject result = null;

        try {
            // Encoding runs before result is created, so a failure here makes toJson return null.
            // Only contentType, content and metadata are written, not url or path.
            String content = Base64.encodeToString(this.data, Base64.NO_WRAP);

            result = new JSONObject();
            result.put("contentType", contentType);
            result.put("content", content);

            if (metadata != null)
                result.put("metadata", metadata);
        } catch (Exception e) {
            FaceSdk.getInstance().log.warn(e);
        }

        return result;
    }
}
