package app.camera;

/**
 * Default camera configuration values.
 */
@SuppressWarnings({"SpellCheckingInspection", "unused", "WeakerAccess"})
public class CameraDefaults {
    // use 1920x1080 here
    public static final int PICTURE_WIDTH = 1920;
    public static final int PICTURE_HEIGHT = 1080;

    // These are frames per second; selectFpsRange scales them by 1000 to match the Camera API
    // units.
    public static final int FPS_MIN = 30;
    public static final int FPS_MAX = 30;

    /** Default zoom */
    public static final float DEFAULT_ZOOM = 1.0f;

    // maximum zoom
    public static final float MAX_ZOOM = 10.0f;
}
