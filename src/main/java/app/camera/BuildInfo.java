/*
 * Holds fixed build constants: package name, build type, version string and a debug flag, all
 * compile-time values.
 */
package app.camera;

/**
 * Utility class, providing build information
 */
@SuppressWarnings("WeakerAccess")
public final class BuildInfo {

    public static final String PACKAGE = "com.example.common";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION = "7.5.2038";
    public static final boolean DEBUG = false;

}
