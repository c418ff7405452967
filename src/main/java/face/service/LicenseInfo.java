/*
 * Holds the result of a license check. The defaults mark it unchecked, invalid and corrupted until
 * parseLicense reads a JSON response that contains a nested license object.
 */
package face.service;

import androidx.annotation.Nullable;

import enums.LicenseErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public final class LicenseInfo {

    public String message;
    public boolean valid;
    public LicenseErrorCode errorCode;

    /**
     * Creates LicenseInfo
     */
    public LicenseInfo() {
        this.errorCode = LicenseErrorCode.LICENSE_CORRUPTED;
        this.valid = false;
        this.message = "Not checked";
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    /**
     * parse license response and fill LicenseInfo object
     *
     * @param response - license response json
     */
    public final void parseLicense(@Nullable String response) {
        // A null or empty response, text that is not JSON, or a missing license object leaves
        // every field as it was.
        if (response == null || response.isEmpty())
            return;
        JSONObject license;
        try {
            license = new JSONObject(response).optJSONObject("license");
            if (license == null)
                return;
            this.message = license.optString("message", "Not checked");
            // Missing keys fall back to the same defaults the constructor sets.
            this.valid = license.optBoolean("status", false);
            LicenseErrorCode[] errorCodes = LicenseErrorCode.values();
            // errorCode is read as an ordinal. A missing key gives LICENSE_CORRUPTED, and an
            // out-of-range value, e.g. -1, keeps the previous code.
            int codeIndex = license.optInt("errorCode", LicenseErrorCode.LICENSE_CORRUPTED.ordinal());
            if (codeIndex >= 0 && codeIndex < errorCodes.length)
                this.errorCode = LicenseErrorCode.values()[codeIndex];

        } catch (JSONException ignored) {
        }
    }

    @Nullable
    public final LicenseErrorCode getErrorCode() {
        return errorCode;
    }

    public final boolean isValid() {
        return valid;
    }
}
