package com.ralnevio.facesdk.exception;

import enums.LicenseErrorCode;

/**
 * The native core's refusal of a licence, with its message.
 */
public class LicenseException extends Exception {
    private final LicenseErrorCode errorCode;

    public LicenseException(LicenseErrorCode errorCode) {
        this(errorCode, null);
    }

    public LicenseException(LicenseErrorCode errorCode, String message) {
        super(message != null ? errorCode + ": " + message : String.valueOf(errorCode));
        this.errorCode = errorCode;
    }

    public LicenseErrorCode getErrorCode() {
        return errorCode;
    }
}
