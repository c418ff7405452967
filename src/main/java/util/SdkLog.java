/*
 * Forwards static log calls to one ResultHolder, chosen at each call: the delegate if one was set,
 * or else the FaceSdk instance's helper. All the string methods reach log, and both throwable
 * methods reach logError.
 */
package util;

import core.FaceSdk;

/**
 * Static access to the SDK's logger for code that has no FaceSdk at hand. Messages go to the
 * delegate that file logging sets, or else to the SDK's own logger, which follows its console
 * logging switch.
 */
public final class SdkLog {
    /**
     * Volatile, so a delegate set on one thread is seen by callers on other threads.
     */
    private static volatile ResultHolder delegate;

    private SdkLog() {
    }

    public static void setDelegate(ResultHolder holder) {
        delegate = holder;
    }

    private static ResultHolder target() {
        // Read into a local once, so a concurrent setDelegate(null) cannot slip in between the
        // null check and the return.
        ResultHolder holder = delegate;
        return holder != null ? holder : FaceSdk.getInstance().helper;
    }

    public static void log(String message) {
        target().log(message);
    }

    public static void v(String message) {
        target().log(message);
    }

    public static void debug(String message) {
        target().log(message);
    }

    public static void logWarning(String message) {
        target().log(message);
    }

    public static void warn(String message) {
        target().log(message);
    }

    public static void error(Throwable throwable) {
        target().logError(throwable);
    }

    public static void logException(Throwable throwable) {
        target().logError(throwable);
    }
}
