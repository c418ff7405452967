/*
 * The two directions a camera can face, as reported by the camera fragments.
 */
package camera;

/**
 * The direction a camera faces, as the camera fragments report it.
 */
public enum CameraFacing {
    FRONT,
    BACK
}
