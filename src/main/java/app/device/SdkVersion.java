/*
 * Answers API-level questions against one static sdkInt, read from Build.VERSION.SDK_INT when the
 * class loads. Each method compares it with a fixed level, so reassigning sdkInt changes every
 * answer.
 */
package app.device;

import android.annotation.SuppressLint;
import android.os.Build;

import androidx.annotation.ChecksSdkIntAtLeast;
import androidx.annotation.VisibleForTesting;

public class SdkVersion {

    /**
     * Left mutable so tests can simulate another device; the checks read it on each call, so a new
     * value applies at once.
     */
    @SuppressLint("AnnotateVersionCheck")
    @VisibleForTesting
    public static int sdkInt = Build.VERSION.SDK_INT;

    /**
     * Api >= 28
     *
     * @return Api >= 28
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    public static boolean isAtLeastApi28() {
        return sdkInt >= 28;
    }

    /**
     * Api >= 26
     *
     * @return Api >= 26
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
    public static boolean isAtLeastApi26() {
        return sdkInt >= 26;
    }

    /**
     * Api >= 31
     *
     * @return Api >= 31
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.S)
    public static boolean isAtLeastApi31() {
        return sdkInt >= 31;
    }

    /**
     * Api >= 23
     *
     * @return Api >= 23
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.M)
    public static boolean isAtLeastApi23() {
        return sdkInt >= 23;
    }

    /**
     * Api >= 28
     *
     * @return Api >= 28
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.P)
    public static boolean isAtLeastApi28Strict() {
        // Same comparison as isAtLeastApi28: sdkInt 28 or above gives true, 27 gives false.
        return sdkInt >= 28;
    }

    /**
     * Api >= 24
     *
     * @return Api >= 24
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.N)
    public static boolean isAtLeastApi24() {
        return sdkInt >= 24;
    }

    /**
     * Api >= 30
     *
     * @return Api >= 30
     */
    @ChecksSdkIntAtLeast(api = Build.VERSION_CODES.R)
    public static boolean isAtLeastApi30() {
        return sdkInt >= 30;
    }
}
