/*
 * Exception that carries an integer error code, which getCode reads back.
 */
package face.service;

public final class ErrorCodeException extends Exception {
    public final int code;
    public ErrorCodeException(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
