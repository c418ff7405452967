/*
 * Represents a liveness server rejection as a checked exception holding the error code;
 * LivenessErrorException may wrap it as its underlying cause.
 */
package com.ralnevio.facesdk.exception;

import enums.LivenessErrorCode;

/**
 * The liveness server's reason for rejecting a session.
 */
public class LivenessBackendException extends Exception {
    private final LivenessErrorCode errorCode;

    /**
     * An exception for the given reason.
     */
    public LivenessBackendException(LivenessErrorCode errorCode, String message) {
        // The message is code, colon and the server's text, or just the code when the server gave
        // no text.
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * The reason.
     */
    public LivenessErrorCode getErrorCode() {
        return errorCode;
    }
}
