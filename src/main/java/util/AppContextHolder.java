/*
 * Keeps one application context in a static field, set by init, and builds a request's device
 * metadata from it. fill is where the parts meet: any version the caller leaves null is read
 * through the kept context, so init has to run first for those fields to be filled. The camera id
 * is whatever the capture screen last stored in currentCameraId.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

import app.device.SdkVersion;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the application context for code that is handed none, and reads what the requests tell
 * the server and the core about the device and the app.
 */
public final class AppContextHolder {
    private static Context context;
    /**
     * The id of the camera the capture screen uses, or null before one is open.
     */
    public static String currentCameraId;

    private AppContextHolder() {
    }

    /**
     * Keeps the given context's application context.
     */
    public static void init(Context context) {
        // The application context is kept instead of the given one because a static field outlives
        // any activity passed in; a null argument throws here.
        AppContextHolder.context = context.getApplicationContext();
    }

    /**
     * The kept application context, or null when none was given yet.
     */
    public static Context get() {
        return context;
    }

    /**
     * The device's Android API level.
     */
    public static int getOsVersion(Context context) {
        return SdkVersion.sdkInt;
    }

    /**
     * The app's version code, or 0 when the package manager does not know it.
     */
    public static int getAppVersion(Context context) {
        try {
            // Flags 0 asks only for the basic package info, which is enough for versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The display's width in pixels.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The display's height in pixels.
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Adds the API level, the app's version code (each read through the kept context when null),
     * the SDK version, the camera id and the cache flag to a request's metadata.
     */
    public static void fill(Integer osVersion, Integer appVersion, JSONObject metadata, String sdkVersion, boolean useCache) throws JSONException {
        // Without a kept context, a null version stays null and is passed to put as it is.
        if (osVersion == null && context != null) {
            osVersion = getOsVersion(context);
        }
        if (appVersion == null && context != null) {
            appVersion = getAppVersion(context);
        }
        metadata.put("osVersion", osVersion);
        metadata.put("appVersion", appVersion);
        metadata.put("sdkVersion", sdkVersion);
        // Read at call time, so the metadata names the camera open when the request is built, or
        // null when none is open.
        metadata.put("cameraId", currentCameraId);
        metadata.put("useCache", useCache);
    }
}
