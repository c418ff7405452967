/*
 * The two constants separate an unavailable camera from a missing permission.
 */
package model;

/**
 * Why the camera could not be used.
 */
public enum CameraError {
    CAMERA_NOT_AVAILABLE, CAMERA_NO_PERMISSION
}
