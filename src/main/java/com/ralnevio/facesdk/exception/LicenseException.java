/*
 * Holds a licence error code and the core's explanatory text as a checked exception, which
 * InitException can carry as its cause.
 */
package com.ralnevio.facesdk.exception;

import enums.LicenseErrorCode;

/**
 * The native core's refusal of a licence, with its message.
 */
public class LicenseException extends Exception {
    private final LicenseErrorCode errorCode;

    /**
     * An exception for the given reason.
     */
    public LicenseException(LicenseErrorCode errorCode, String message) {
        // A non-null message is appended after the code and a colon; a null message leaves just
        // the code's text, with no trailing "null" added.
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    /**
     * The reason.
     */
    public LicenseErrorCode getErrorCode() {
        return errorCode;
    }
}
