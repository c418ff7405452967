/*
 * Presents the keys of a BackingMap as a Set. When the map has a delegate map, iteration and
 * removal go through that map's keySet. Otherwise they use BackingIterator and
 * BackingMap.removeKey. Clear, contains and size always ask the BackingMap directly.
 */
package vision.logging;

import androidx.annotation.Nullable;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class KeySetView extends AbstractSet {
	public final BackingMap backingMap;

	public final Iterator iterator() {
		BackingMap backing = this.backingMap;
		Map map = backing.delegateMap();
		// The delegate is checked on each call, so an iterator follows whichever storage is active
		// at that moment.
		return map != null ? map.keySet().iterator() : new BackingIterator(backing);
	}

	public final boolean remove(@Nullable Object o) {
		Map map = this.backingMap.delegateMap();
		boolean removed = false;
		if (map != null) {
			removed = map.keySet().remove(o);
		} else {
			// anything other than the not-found marker means the key was present and is now removed
			if (BackingMap.removeKey(this.backingMap, o) != BackingMap.notFoundMarker()) {
				removed = true;
			}

		}
		return removed;
	}

	/**
	 * The view holds no keys of its own, so changes to the map show through it at once.
	 */
	public KeySetView(BackingMap backingMap) {
		this.backingMap = backingMap;
	}

	public final void clear() {
		this.backingMap.clear();
	}

	public final boolean contains(@Nullable Object o) {
		return this.backingMap.containsKey(o);
	}

	public final int size() {
		return this.backingMap.size();
	}
}
