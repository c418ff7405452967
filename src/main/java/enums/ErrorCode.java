/*
 * Lists each reason a capture can end without a face, including a user cancel.
 */
package enums;

/**
 * Why a face capture ended without a face.
 */
public enum ErrorCode {
    CONTEXT_IS_NULL, NOT_INITIALIZED, IN_PROGRESS_ALREADY, CANCEL, TIMEOUT, CAMERA_NOT_AVAILABLE, CAMERA_NO_PERMISSION, SESSION_START_FAILED
}
