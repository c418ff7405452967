package util;

/**
 * Static access to the SDK's logger for code that has no FaceSdk at hand. Messages go to the
 * delegate that file logging sets, or else to a console-only logger.
 */
public final class Logger2 {
    private static final ResultHolder CONSOLE = new ResultHolder();
    private static volatile ResultHolder delegate;

    private Logger2() {
    }

    public static void setDelegate(ResultHolder holder) {
        delegate = holder;
    }

    private static ResultHolder target() {
        ResultHolder holder = delegate;
        return holder != null ? holder : CONSOLE;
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
