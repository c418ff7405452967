/*
 * Presents a SmallSortedMap's entries as a live set: add, remove, clear and size act directly on
 * the backing map, and iteration walks it through an EntryIterator. Membership means the key maps
 * to an equal value, not merely that the key exists.
 */
package proto;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class EntrySetView extends AbstractSet {
    public final SmallSortedMap backingMap;

    public EntrySetView(SmallSortedMap smallSortedMap, EntrySetMarker entrySetMarker) {
        this.backingMap = smallSortedMap;
    }

    @Override
    public final boolean add(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        // An entry already present with an equal value returns false and changes nothing;
        // otherwise its key, cast to Comparable, is put with its value.
        if (!contains(entry)) {
            this.backingMap.putEntry((Comparable) entry.getKey(), entry.getValue());
            return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        this.backingMap.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        Object key = ((Map.Entry) obj).getKey();
        Object stored = this.backingMap.get(key);
        Object value = ((Map.Entry) obj).getValue();
        // The same reference, both null included, counts as a match; otherwise stored must be
        // non-null and equal to value.
        if (stored != value) {
            if (stored == null || !stored.equals(value)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return new EntryIterator(this.backingMap, null);
    }

    @Override
    public final boolean remove(Object obj) {
        Map.Entry entry = (Map.Entry) obj;
        if (contains(entry)) {
            this.backingMap.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public final int size() {
        return this.backingMap.size();
    }
}
