/*
 * Wraps a capture error code in a checked exception whose message is just the code's text.
 */
package com.ralnevio.facesdk.exception;

import enums.ErrorCode;

/**
 * Why a face capture ended without a face.
 */
public class FaceCaptureException extends Exception {
    private final ErrorCode errorCode;

    /**
     * An exception for the given reason.
     */
    public FaceCaptureException(ErrorCode errorCode) {
        // String.valueOf keeps a null code from throwing; the message then reads "null".
        super(String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * The reason.
     */
    public ErrorCode getErrorCode() {
        return errorCode;
    }
}
