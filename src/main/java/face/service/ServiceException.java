/*
 * Checked exception that carries a numeric error code and the message text given. An optional
 * wrapped cause can be set after construction.
 */
package face.service;

public final class ServiceException extends Exception {
    public int errorCode;
    public Exception wrappedException;

    public ServiceException(int i, String str) {
        super(str);
        this.errorCode = i;
    }

    public final int getErrorCode() {
        return this.errorCode;
    }

    public final Exception getWrappedException() {
        return this.wrappedException;
    }

    /**
     * Stored separately from Throwable's cause, so getCause does not return it.
     */
    public final void setWrappedException(Exception exc) {
        this.wrappedException = exc;
    }
}
