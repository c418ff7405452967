/*
 * Logs an uncaught throwable, then hands it to the default handler that was in place when this
 * object was built.
 */
package util;

/**
 * Writes an uncaught exception to the SDK's log before the previous handler takes it.
 */
public class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        SdkLog.logException(throwable);
        // Another UncaughtExceptionLogger is skipped so that the same throwable is not logged
        // twice.
        if (previous != null && !(previous instanceof UncaughtExceptionLogger)) {
            previous.uncaughtException(thread, throwable);
        }
    }
}
