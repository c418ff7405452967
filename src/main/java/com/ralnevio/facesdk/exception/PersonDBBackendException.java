/*
 * Turns a person database error answer into a RegulaException carrying the server's numeric status
 * and message.
 */
package com.ralnevio.facesdk.exception;

import com.ralnevio.common.exception.RegulaException;

/**
 * An error answer of the person database: the server's status code and message.
 */
public class PersonDBBackendException extends RegulaException {

    /**
     * An exception for the given reason.
     */
    public PersonDBBackendException(int errorCode, String message) {
        // Both values pass unchanged to the RegulaException constructor.
        super(errorCode, message);
    }
}
