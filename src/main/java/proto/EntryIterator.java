/*
 * Iterates a SmallSortedMap's entries in two phases: first the entry list by index, then the
 * overflow entries through a delegate iterator that is created on first use. position tracks the
 * list index. It starts at -1 and moves past the list size once the overflow phase begins.
 * canRemove allows at most one remove per next call.
 */
package proto;

import java.util.Iterator;

public final class EntryIterator implements Iterator {
	public boolean canRemove;
	public Iterator delegateIterator;
	public final SmallSortedMap owner;
	/**
	 * Index of the entry last returned from the entry list; a value at or above the list size
	 * means the last entry came from the overflow iterator.
	 */
	public int position;

	public EntryIterator(SmallSortedMap input, SortedMapMarker input2) {
		this.owner = input;
		// Starts before the first entry, so the first next call raises it to 0.
		this.position = -1;
	}

	// lazily created iterator over the overflow entries
	public final Iterator delegate() {
		if (this.delegateIterator == null) {
			this.delegateIterator =
					SmallSortedMap.overflowOf(this.owner).entrySet().iterator();
		}
		return this.delegateIterator;
	}

	@Override
	public final boolean hasNext() {
		if (this.position + 1 < SmallSortedMap.entryListOf(this.owner).size()) {
			return true;
		}
		// Checks for emptiness first, so the overflow iterator is created only when there is
		// something to iterate.
		if (!SmallSortedMap.overflowOf(this.owner).isEmpty()) {
			return this.delegate().hasNext();
		}
		return false;
	}

	@Override
	public final Object next() {
		this.canRemove = true;
		if (++this.position < SmallSortedMap.entryListOf(this.owner).size()) {
			return SmallSortedMap.entryListOf(this.owner).get(this.position);
		}
		return this.delegate().next();
	}

	@Override
	public final void remove() {
		if (this.canRemove) {
			this.canRemove = false;
			SmallSortedMap.checkMutable(this.owner);
			if (this.position < SmallSortedMap.entryListOf(this.owner).size()) {
				// Steps position back before removing, so the entry that shifts into this slot is
				// the one the next call returns; for example, after returning index 2, removal
				// sets position to 1 and the following next reads index 2 again.
				int nextPosition = this.position;
				this.position = nextPosition - 1;
				SmallSortedMap.removeAt(this.owner, nextPosition);
			} else {
				this.delegate().remove();
			}
			return;
		}
		// Reached when next has not been called, or when remove already ran since the last next.
		throw new IllegalStateException("remove() was called before next()");
	}
}
