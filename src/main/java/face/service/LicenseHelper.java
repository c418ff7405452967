/*
 * Builds and sends the license setup request to the core service. It gets a stored or newly
 * derived user ID, then packs the license bytes, device details and storage paths into a JSON
 * request. It logs a copy without the license and runs the SetLicense command with the resource
 * bytes, timing the call.
 */
package face.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Base64;

import java.io.File;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import core.FaceSdk;
import config.License;

public abstract class LicenseHelper {
    public static DetectorResponse setLicense(Context context, License license, byte[] resources) {
        // Returns null without contacting anything when no service instance exists or the license
        // has no data.
        if (isCoreMissing() || license == null || license.getData() == null)
            return null;

        //region Get user id
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        String userID = preferences.getString("RGLUserID", null);
        if (userID == null) {
            String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // nameUUIDFromBytes gives a name-based UUID, so the same device ID always maps to the
            // same user ID; saving it lets later calls reuse it.
            userID = UUID.nameUUIDFromBytes(android_id.getBytes()).toString();
            preferences.edit().putString("RGLUserID", userID).apply();
        }
        //endregion

        Boolean licenseUpdate = license.getUpdate();

        //region Create systemInfo json object
        JSONObject systemInfo = new JSONObject();
        try {
            systemInfo.put("license", Base64.encodeToString(license.getData(), Base64.NO_WRAP));
            if (licenseUpdate != null)
                systemInfo.put("licenseUpdate", licenseUpdate);
            systemInfo.put("userID", userID);
            systemInfo.put("apiVersion", "6.4.3456");
            String deviceModel = Build.BRAND + " " + Build.MODEL;
            systemInfo.put("deviceModel", deviceModel);
        } catch (JSONException e) {
            FaceSdk.getInstance().log.error(e);
        }
        //endregion

        //region Create request json object

        String storagePath = new File(context.getExternalFilesDir(null), "Regula").getPath();
        String applicationPath = new File(context.getFilesDir(), "Regula").getPath();

        JSONObject jsonRequest = new JSONObject();
        try {
            jsonRequest.put("systemInfo", systemInfo);
            jsonRequest.put("resourceDatSize", resources.length);
            jsonRequest.put("applicationPath", applicationPath);
            jsonRequest.put("storagePath", storagePath);
        } catch (JSONException e) {
            FaceSdk.getInstance().log.error(e);
        }
        //endregion

        String requestString = jsonRequest.toString();
        // keep the license key out of the log
        systemInfo.remove("license");
        // The request string was captured before the removal, so the command still gets the
        // license; jsonRequest shares this systemInfo object, so the logged text lacks it.
        FaceSdk.getInstance().log.debug("SetLicense with: " + jsonRequest);

        long start = System.currentTimeMillis();
        DetectorResponse response = ServiceLocator.getInstance().execute(context, FaceCommand.SetLicense, resources, requestString);
        // Measures wall-clock time of the command alone, which is logged along with its response.
        long elapsedTime = System.currentTimeMillis() - start;
        FaceSdk.getInstance().log.debug("SetLicense result, " + elapsedTime + " ms: " + response);
        return response;
    }

    public static boolean isCoreMissing() {
        return ServiceLocator.getInstance() == null;
    }
}
