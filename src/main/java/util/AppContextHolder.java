package util;

import android.content.Context;

/**
 * Holds the application context for code that is handed none.
 */
public final class AppContextHolder {
    private static Context context;

    private AppContextHolder() {
    }

    /**
     * Keeps the given context's application context.
     */
    public static void setContext(Context context) {
        AppContextHolder.context = context.getApplicationContext();
    }
}
