/*
 * Carries a detection error code as a checked exception, keeping the code for callers and folding
 * it into the message.
 */
package com.ralnevio.facesdk.exception;

import enums.DetectErrorCode;

/**
 * Why a face detection request failed.
 */
public class DetectFacesErrorException extends Exception {
    private final DetectErrorCode errorCode;

    /**
     * An exception for the given reason.
     */
    public DetectFacesErrorException(DetectErrorCode errorCode, String message) {
        // With a message the text reads code, colon, message; with a null message it is the code
        // alone, or "null" if the code is null too.
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * The reason.
     */
    public DetectErrorCode getErrorCode() {
        return errorCode;
    }
}
