package face.service;

import java.util.ArrayList;
import java.util.Iterator;

public final class FeatureFlag {
    public static ArrayList<FeatureFlag> entries = new ArrayList<>();
    public boolean enabled;
    public String name;
    public boolean visible;

    public FeatureFlag(String str) {
        this.name = str;
    }

    public static void clearAll() {
        entries.clear();
    }

    public static FeatureFlag findByName(String str) {
        if (str == null) {
            return null;
        }
        Iterator<FeatureFlag> it = entries.iterator();
        while (it.hasNext()) {
            FeatureFlag next = it.next();
            if (next.name.equalsIgnoreCase(str)) {
                return next;
            }
        }
        return null;
    }

    public static boolean isEnabled(String str) {
        FeatureFlag findByName = findByName(str);
        if (findByName == null) {
            return false;
        }
        return findByName.enabled;
    }

    public static boolean isVisible(String str) {
        FeatureFlag findByName = findByName(str);
        if (findByName == null) {
            return false;
        }
        return findByName.visible;
    }

    public static void register(String str) {
        entries.add(new FeatureFlag(str));
    }

    public static void unregister(String str) {
        entries.remove(findByName(str));
    }

    public static void setEnabled(String str, boolean z) {
        FeatureFlag findByName = findByName(str);
        if (findByName == null) {
            return;
        }
        findByName.enabled = z;
    }

    public static void setVisible(String str, boolean z) {
        FeatureFlag findByName = findByName(str);
        if (findByName == null) {
            return;
        }
        findByName.visible = z;
    }
}
