/*
 * Holds version details of a face capture core, parsed from an authentication result's JSON,
 * together with a fixed SDK version string. parse reads the nested coreInfo object and builds an
 * instance, and the getters return the stored fields.
 */
package app.facecapture.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreInfo {
    @Nullable public final String sdkVersion;
    @Nullable public final String coreVersion;
    @Nullable public final String coreMode;

    public CoreInfo(String coreVersion, String coreMode) {
        // The SDK version is a constant set on every instance and is never read from the parsed
        // data.
        this.sdkVersion = "6.4.3456";
        this.coreVersion = coreVersion;
        this.coreMode = coreMode;
    }

    /**
     * Returns null when the text is not valid JSON, has no coreInfo object, or that object lacks
     * coreMode or coreVersion (getString throws and the catch swallows it). For
     * {"coreInfo":{"coreMode":"m","coreVersion":"v"}} it yields coreVersion v and coreMode m.
     */
    public static @Nullable CoreInfo parse(@NonNull String authResultData) {
        // @NonNull is not enforced at run time, so a null argument is answered with null here.
        if (authResultData == null) return null;
        try {
            JSONObject authResultJson = new JSONObject(authResultData);
            JSONObject coreInfoJson = authResultJson.optJSONObject("coreInfo");
            if (coreInfoJson != null) {
                String coreMode = coreInfoJson.getString("coreMode");
                String coreVersion = coreInfoJson.getString("coreVersion");
                return new CoreInfo(coreVersion, coreMode);
            }
        } catch (JSONException ignored) {
        }
        return null;
    }

    public @Nullable String getSdkVersion() {
        return sdkVersion;
    }

    public @Nullable String getCoreVersion() {
        return coreVersion;
    }

    public @Nullable String getCoreMode() {
        return coreMode;
    }
}
