package app.device;

import android.os.Build;

import n.m1_2;
import n.q0_2;

public class DeviceInfo {

    /**
     * Read once at class load and left public and non-final, so callers can overwrite them.
     */
    @m1_2
    @q0_2
    public static String brand = Build.BRAND;

    @m1_2
    @q0_2
    public static String model = Build.MODEL;

    @q0_2
    public static String getBrand() {
        return brand;
    }

    @q0_2
    public static String getModel() {
        return model;
    }
}
