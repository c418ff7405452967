/*
 * Routes every message, whatever the method name, to log, which writes to the console and to a
 * file logger under two separate public switches. The many alias methods only forward: the string
 * ones go to log, and the throwable ones go to logError, which first turns the stack trace into
 * text.
 */
package util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.Logger;

/**
 * The SDK's one logger. It writes to the console while console logging is on, and to the file
 * logger that FaceSdkBase.startLogging hands it while file logging is on.
 */
public class ResultHolder {
    private static final String TAG = "FaceSDK";

    /**
     * Console output is on by default; file output stays off until fileLogging is set and a logger
     * is given.
     */
    public boolean consoleLogging = true;
    public boolean fileLogging;

    private Logger logger;

    /**
     * Sets the logger that receives file output, or null to stop it.
     */
    public void setLogger(Logger logger) {
        this.logger = logger;
    }

    /**
     * Logs one message.
     */
    public void log(String message) {
        if (consoleLogging) {
            // String.valueOf turns a null message into the text null before it reaches Log.d.
            Log.d(TAG, String.valueOf(message));
        }
        // The field is read once, so a setLogger(null) from another thread between the check and
        // the call cannot leave a null logger to call.
        Logger fileLogger = this.logger;
        if (fileLogger != null && fileLogging) {
            fileLogger.info(message);
        }
    }

    /**
     * Logs a throwable with its stack trace.
     */
    public void logError(Throwable throwable) {
        StringWriter trace = new StringWriter();
        // A null throwable logs an empty string.
        if (throwable != null) {
            throwable.printStackTrace(new PrintWriter(trace));
        }
        log(trace.toString());
    }

    public void logError(String message) {
        log(message);
    }

    public void info(String message) {
        log(message);
    }

    public void debug(String message) {
        log(message);
    }

    public void logDebug(String message) {
        log(message);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logWarning(String message) {
        log(message);
    }

    public void warning(String message) {
        log(message);
    }

    public void warn(String message) {
        log(message);
    }

    public void warn(Throwable throwable) {
        logError(throwable);
    }

    public void error(Throwable throwable) {
        logError(throwable);
    }

    public void logException(Throwable throwable) {
        logError(throwable);
    }

    public void report(Throwable throwable) {
        logError(throwable);
    }

    public void reportException(Throwable throwable) {
        logError(throwable);
    }
}
