/*
 * Describes a liveness session that ended without a verdict, using a code plus either a plain
 * message or a wrapped server rejection. All three constructors build the message as code, colon,
 * detail, or the code alone without detail; only the one taking a LivenessBackendException sets
 * the Java cause and the underlying field.
 */
package com.ralnevio.facesdk.exception;

import enums.LivenessErrorCode2;

/**
 * Why a liveness session ended without a verdict; a server rejection carries the server's
 * LivenessBackendException.
 */
public class LivenessErrorException extends Exception {
    private final LivenessErrorCode2 errorCode;
    private final LivenessBackendException underlyingException;

    /**
     * An exception for the given reason.
     */
    public LivenessErrorException(LivenessErrorCode2 errorCode) {
        // The String cast selects the message constructor, since a bare null would be ambiguous
        // between it and the backend one.
        this(errorCode, (String) null);
    }

    /**
     * An exception for the given reason.
     */
    public LivenessErrorException(LivenessErrorCode2 errorCode, String message) {
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
        // Message-only errors have no server rejection, so getUnderlyingException returns null for
        // them.
        this.underlyingException = null;
    }

    /**
     * An error caused by the server's rejection, which it carries as its underlying exception.
     */
    public LivenessErrorException(LivenessErrorCode2 errorCode, LivenessBackendException underlyingException) {
        // The underlying exception must be non-null here, because its message is read
        // unconditionally and a null would throw NullPointerException during construction.
        super(errorCode + ": " + underlyingException.getMessage(), underlyingException);
        this.errorCode = errorCode;
        this.underlyingException = underlyingException;
    }

    /**
     * The reason.
     */
    public LivenessErrorCode2 getErrorCode() {
        return errorCode;
    }

    /**
     * The server's rejection behind this error, or null.
     */
    public LivenessBackendException getUnderlyingException() {
        return underlyingException;
    }
}
