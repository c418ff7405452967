package app.device;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "io.flutter.plugins.camera";
    public static final String BUILD_TYPE = "release";
}
