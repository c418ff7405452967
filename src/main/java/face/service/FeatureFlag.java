/*
 * Keeps a static, process-wide registry of named flags, each with its own enabled and visible
 * state. Lookups match names case-insensitively and return the first hit. Queries on an unknown or
 * null name answer false, and setters on such a name do nothing. So a flag must be registered
 * before it can be turned on.
 */
package face.service;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeatureFlag {
    /**
     * Shared mutable list with no synchronization; every static method reads or edits it directly.
     */
    public static ArrayList<FeatureFlag> entries = new ArrayList<>();
    public boolean enabled;
    public String name;
    public boolean visible;

    public FeatureFlag(String name) {
        this.name = name;
    }

    public static void clearAll() {
        entries.clear();
    }

    /**
     * Returns the earliest registered flag whose name matches. For example, after registering
     * "Video" and then "VIDEO", findByName("video") returns the "Video" entry.
     */
    public static FeatureFlag findByName(String name) {
        if (name == null) {
            return null;
        }
        Iterator<FeatureFlag> it = entries.iterator();
        while (it.hasNext()) {
            FeatureFlag flag = it.next();
            if (flag.name.equalsIgnoreCase(name)) {
                return flag;
            }
        }
        return null;
    }

    /**
     * Unregistered names report false, so absence reads the same as disabled.
     */
    public static boolean isEnabled(String name) {
        FeatureFlag flag = findByName(name);
        if (flag == null) {
            return false;
        }
        return flag.enabled;
    }

    public static boolean isVisible(String name) {
        FeatureFlag flag = findByName(name);
        if (flag == null) {
            return false;
        }
        return flag.visible;
    }

    /**
     * Duplicates are allowed, and a new flag starts with enabled and visible both false.
     */
    public static void register(String name) {
        entries.add(new FeatureFlag(name));
    }

    /**
     * Removes only the first match. An unknown name makes remove(null) find nothing, so the list
     * stays unchanged.
     */
    public static void unregister(String name) {
        entries.remove(findByName(name));
    }

    /**
     * The change applies only to the first matching flag; later duplicates keep their old values.
     */
    public static void setEnabled(String name, boolean enabled) {
        FeatureFlag flag = findByName(name);
        if (flag == null) {
            return;
        }
        flag.enabled = enabled;
    }

    public static void setVisible(String name, boolean visible) {
        FeatureFlag flag = findByName(name);
        if (flag == null) {
            return;
        }
        flag.visible = visible;
    }
}
