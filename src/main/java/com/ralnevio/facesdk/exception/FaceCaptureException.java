package com.ralnevio.facesdk.exception;

import enums.ErrorCode;

/**
 * Why a face capture ended without a face.
 */
public class FaceCaptureException extends Exception {
    private final ErrorCode errorCode;

    public FaceCaptureException(ErrorCode errorCode) {
        this(errorCode, null);
    }

    public FaceCaptureException(ErrorCode errorCode, String message) {
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
