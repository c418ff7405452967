/*
 * Writes to android.util.Log under one fixed tag: every level method checks isLoggable first;
 * info, verbose and warn prefix the text with a bracketed name for the source object, while error
 * formats plainly and attaches the throwable.
 */
package proto;

import androidx.annotation.NonNull;

public final class VisionLog {

    public final String tag;

    public VisionLog(String tag, int level) {
        // The tag is fixed; the arguments are not used.
        this.tag = "VisionKit";
    }


    public static final VisionLog INSTANCE = new VisionLog("VisionKit", 2);

    public final boolean isLoggable(int priority) {
        return android.util.Log.isLoggable(this.tag, priority);
    }

    public final void info(@NonNull Object obj, String msg, Object... args) {
        // Checked before formatting, so disabled levels never pay for String.format.
        if (this.isLoggable(android.util.Log.INFO)) {
            android.util.Log.i(this.tag, formatWithSource(obj, msg, args));
        }
    }

    public final void verbose(@NonNull Object obj, String msg, Object... args) {
        if (this.isLoggable(android.util.Log.VERBOSE)) {
            android.util.Log.v(this.tag, formatWithSource(obj, msg, args));
        }
    }

    public final void warn(@NonNull Object obj, String msg, Object... args) {
        if (this.isLoggable(android.util.Log.WARN)) {
            android.util.Log.w(this.tag, formatWithSource(obj, msg, args));
        }
    }

    public final void error(Throwable th, String msg, Object... args) {
        if (this.isLoggable(android.util.Log.ERROR)) {
            android.util.Log.e(this.tag, format(msg, args), th);
        }
    }

    public static final String format(String msg, Object... args) {
        // String.format runs only with arguments, so "100%" passed alone comes back unchanged
        // instead of throwing.
        return args.length > 0 ? String.format(msg, args) : msg;
    }

    public static final String formatWithSource(Object source, String msg, Object... args) {
        String formatted = format(msg, args);
        String sourceClass;
        if (source instanceof String) {
            sourceClass = (String)source;
        } else {
            // A null source reaches getClass here and throws NullPointerException.
            String className = source.getClass().getName();
            // A Class source reports its own name, not java.lang.Class.
            String classNameFromClass = source instanceof Class ? ((Class)source).getName() : className;
            // Take last segment after '.'
            String[] parts = classNameFromClass.split("\\.");
            // Example: a.b.Outer$Inner becomes Outer$Inner, giving a prefix of "[Outer$Inner] ".
            sourceClass = parts.length == 0 ? "" : parts[parts.length - 1];
        }
        return "[" + sourceClass + "] " + formatted;
    }
    
}
