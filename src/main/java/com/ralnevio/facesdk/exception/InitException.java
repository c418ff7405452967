/*
 * Reports an initialization failure as a code, optionally chained to a LicenseException that
 * becomes both the Java cause and a separately readable field. The one-argument constructor
 * delegates to the two-argument one, so the message rule lives in one place.
 */
package com.ralnevio.facesdk.exception;

import enums.InitErrorCode;

/**
 * Why the SDK could not be initialized; a licence refusal carries the core's LicenseException.
 */
public class InitException extends Exception {
    private final InitErrorCode errorCode;
    private final LicenseException underlyingException;

    /**
     * An exception for the given reason.
     */
    public InitException(InitErrorCode errorCode) {
        // A null cause here means the message is the code alone and getUnderlyingException returns
        // null.
        this(errorCode, (LicenseException) null);
    }

    /**
     * An exception for the given reason.
     */
    public InitException(InitErrorCode errorCode, LicenseException underlyingException) {
        // With a cause the message becomes code, colon and the cause's message, which itself
        // starts with the licence code, so both codes appear in the text.
        super(underlyingException != null ? errorCode + ": " + underlyingException.getMessage() : String.valueOf(errorCode), underlyingException);
        this.errorCode = errorCode;
        this.underlyingException = underlyingException;
    }

    /**
     * The exception that caused this one, or null.
     */
    public LicenseException getUnderlyingException() {
        return underlyingException;
    }

    /**
     * The reason.
     */
    public InitErrorCode getErrorCode() {
        return errorCode;
    }
}
