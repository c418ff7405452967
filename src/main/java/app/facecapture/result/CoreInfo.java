package app.facecapture.result;

import n.o0_2;
import n.q0_2;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreInfo {
    @q0_2 public final String sdkVersion;
    @q0_2 public final String coreVersion;
    @q0_2 public final String coreMode;

    /**
     * sdkVersion is fixed here and never read from the input. Only the two core fields come from
     * parsing.
     */
    public CoreInfo(String coreVersion, String coreMode) {
        this.sdkVersion = "6.4.3456";
        this.coreVersion = coreVersion;
        this.coreMode = coreMode;
    }

    /**
     * Returns null for null input, malformed JSON or a missing "coreInfo" object. It also returns
     * null when either key is missing, because getString throws and the exception is swallowed.
     */
    public static @q0_2 CoreInfo parse(@o0_2 String authResultData) {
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

    public @q0_2 String getSdkVersion() {
        return sdkVersion;
    }

    public @q0_2 String getCoreVersion() {
        return coreVersion;
    }

    public @q0_2 String getCoreMode() {
        return coreMode;
    }
}
