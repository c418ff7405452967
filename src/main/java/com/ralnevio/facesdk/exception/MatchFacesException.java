/*
 * Reports a failed match, image or pair as a match error code chained to an UnderlineException,
 * which serves both as the Java cause and as the value of getUnderlyingException; either may be
 * null.
 */
package com.ralnevio.facesdk.exception;

import enums.MatchErrorCode;

/**
 * A failed face match, or a failed image or pair within one, with the underlying error.
 */
public class MatchFacesException extends Exception {
    private final MatchErrorCode errorCode;
    private final UnderlineException underlyingException;

    /**
     * An exception for the given reason.
     */
    public MatchFacesException(MatchErrorCode errorCode, UnderlineException underlyingException) {
        // Without a cause the message is the code alone; with one it is code, colon and the
        // cause's own message, so the full reason reads in one line.
        super(underlyingException != null ? errorCode + ": " + underlyingException.getMessage() : String.valueOf(errorCode), underlyingException);
        this.errorCode = errorCode;
        this.underlyingException = underlyingException;
    }

    /**
     * The exception that caused this one, or null.
     */
    public UnderlineException getUnderlyingException() {
        return underlyingException;
    }

    /**
     * The reason.
     */
    public MatchErrorCode getErrorCode() {
        return errorCode;
    }
}
