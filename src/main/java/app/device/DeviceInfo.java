/*
 * Exposes the device brand and model, copied from Build when the class loads into public static
 * fields that tests may overwrite and the getters return.
 */
package app.device;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public class DeviceInfo {

    @VisibleForTesting
    @Nullable
    public static String brand = Build.BRAND;

    @VisibleForTesting
    @Nullable
    public static String model = Build.MODEL;

    @Nullable
    public static String getBrand() {
        return brand;
    }

    @Nullable
    public static String getModel() {
        return model;
    }
}
