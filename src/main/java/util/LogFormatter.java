/*
 * Formats each log record as one line: the record's time to the millisecond, its level, and its
 * message with parameters filled in by formatMessage, ended by a newline.
 */
package util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * One line per record in the SDK's log file: time, level and message.
 */
public class LogFormatter extends Formatter {
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    @Override
    public String format(LogRecord record) {
        return dateFormat.format(new Date(record.getMillis())) + " " + record.getLevel() + " " + formatMessage(record) + "\n";
    }
}
