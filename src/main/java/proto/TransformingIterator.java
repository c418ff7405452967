/*
 * Wraps a non-null iterator and passes each element through the subclass's transform as next is
 * called. hasNext delegates directly, and remove always throws UnsupportedOperationException.
 */
package proto;

import java.util.Iterator;
import java.util.Objects;

public abstract class TransformingIterator implements Iterator {
    public final Iterator source;

    public abstract Object transform(Object element);

    public TransformingIterator(Iterator it) {
        Objects.requireNonNull(it);
        this.source = it;
    }

    @Override
    public final boolean hasNext() {
        return this.source.hasNext();
    }

    @Override
    public final Object next() {
        // The source advances first, so its NoSuchElementException when exhausted surfaces before
        // transform runs.
        return transform(this.source.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
