/*
 * Adds no state of its own: both constructors pass straight to RegulaException, one with only a
 * message, the other also with the numeric error code.
 */
package com.ralnevio.facesdk.exception;

import com.ralnevio.common.exception.RegulaException;

/**
 * The error underneath a MatchFacesException: the server's or core's code and message.
 */
public class UnderlineException extends RegulaException {

    /**
     * An exception for the given reason.
     */
    public UnderlineException(String message) {
        super(message);
    }

    /**
     * An exception for the given reason.
     */
    public UnderlineException(int errorCode, String message) {
        super(errorCode, message);
    }
}
