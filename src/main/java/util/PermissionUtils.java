/*
 * Answers permission checks through the context and treats a missing context as granted;
 * checkCallingOrSelfPermission covers the app's own process as well as an IPC caller.
 */
package util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Checks the app's permissions.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /**
     * Whether the app holds the permission. Without a context nothing can be checked, and the
     * request is let through to fail, if at all, on its own.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context == null || context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
