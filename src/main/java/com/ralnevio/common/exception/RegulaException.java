package com.ralnevio.common.exception;

public class RegulaException extends Exception {

    /**
     * Stays 0 unless a constructor sets it, so 0 means no code was given. It is public, so callers
     * can change it after construction.
     */
    public int errorCode = 0;

    /**
     * Creates a new instance of <code>RegulaException</code> without detail message.
     */
    public RegulaException() {
    }

    /**
     * The detail message stays null.
     */
    public RegulaException(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Constructs an instance of <code>RegulaException</code> with the specified error code and detail message.
     *
     * @param errorCode the error code.
     * @param msg the detail message.
     */
    public RegulaException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    /**
     * Constructs an instance of <code>RegulaException</code> with the specified detail message.
     *
     * @param msg the detail message.
     */
    public RegulaException(String msg) {
        super(msg);
    }

    /**
     * Creates a new instance of <code>RegulaException</code> with a detail message and a cause.
     */
    public RegulaException(String msg, Throwable rootCause) {
        super(msg, rootCause);
    }

    /**
     * Creates a new instance of <code>RegulaException</code> with a cause.
     */
    public RegulaException(Throwable rootCause) {
        // Throwable takes the cause's toString() as the detail message, or null when cause is
        // null.
        super(rootCause);
    }

    public int getErrorCode() {
        return errorCode;
    }

}
