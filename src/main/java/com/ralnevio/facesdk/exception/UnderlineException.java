package com.ralnevio.facesdk.exception;

import com.ralnevio.common.exception.RegulaException;

/**
 * The error underneath a MatchFacesException: the server's or core's code and message.
 */
public class UnderlineException extends RegulaException {

    public UnderlineException(String message) {
        super(message);
    }

    public UnderlineException(int errorCode, String message) {
        super(errorCode, message);
    }
}
