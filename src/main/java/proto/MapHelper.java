/*
 * Helpers for map fields: one sums a per-entry size, the other folds one map into another.
 */
package proto;

import java.util.Map;
import java.util.Set;

public final class MapHelper {
    public static final int computeSize(int i, Object obj, Object obj2) {
        e0_2 entryPair = (e0_2) obj2;
        f0_2 mapField = (f0_2) obj;
        int i2 = 0;
        // An empty map returns 0 without calling entryPair at all.
        if (mapField.isEmpty()) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) mapField.entrySet()) {
            i2 += entryPair.a(i, entry.getKey(), entry.getValue());
        }
        return i2;
    }

    public static final Object mergeMap(Object obj, Object obj2) {
        f0_2 mapField = (f0_2) obj;
        f0_2 mapField2 = (f0_2) obj2;
        if (!mapField2.isEmpty()) {
            if (!mapField.e()) {
                mapField = mapField.b();
            }
            mapField.d(mapField2);
        }
        // The result can be a different object from obj when mapField.b() replaced it, so callers
        // must keep the return value.
        return mapField;
    }
}
