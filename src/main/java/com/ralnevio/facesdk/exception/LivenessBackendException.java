package com.ralnevio.facesdk.exception;

import enums.LivenessErrorCode;

/**
 * The liveness server's reason for rejecting a session.
 */
public class LivenessBackendException extends Exception {
    private final LivenessErrorCode errorCode;

    public LivenessBackendException(LivenessErrorCode errorCode) {
        this(errorCode, null);
    }

    public LivenessBackendException(LivenessErrorCode errorCode, String message) {
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public LivenessErrorCode getErrorCode() {
        return errorCode;
    }
}
