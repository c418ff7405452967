/*
 * Read-only collection base: iteration comes from the subclass's list iterator, and array
 * conversion either copies a slice of a backing array or fills an array through copyInto. Every
 * add, remove and clear method is final and throws UnsupportedOperationException, so the contents
 * cannot change through the Collection interface.
 */
package proto;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public abstract class AbstractRepeatedCollection extends AbstractCollection implements Serializable {
    public static final Object[] EMPTY_ARRAY = {};

    public abstract ReadOnlyIterator createListIterator();

    public int endIndex() {
        throw null;
    }

    public int startIndex() {
        throw null;
    }

    @Override
    public Iterator iterator() {
        return createListIterator();
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] a) {
        // Dereferences the argument so that a null array fails with NullPointerException before
        // any copying.
        a.getClass();
        int sz = size();
        if (a.length < sz) {
            // If the given array is too small and a backing array exists, the startIndex to
            // endIndex slice is copied into a new array of the argument's runtime type. Otherwise
            // a new array of exactly size() elements is allocated.
            Object[] internal = internalArray();
            if (internal != null) {
                return Arrays.copyOfRange(internal, startIndex(), endIndex(), a.getClass());
            }
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), sz);
        } else if (a.length > sz) {
            // A null right after the last element marks the end, as the Collection.toArray
            // contract requires.
            a[sz] = null;
        }

        copyInto(a, 0);
        return a;
    }

    public int copyInto(Object[] dst, int offset) {
        throw null;
    }

    @Nullable
    public Object[] internalArray() {
        throw null;
    }

    @Override
    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(@Nullable Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection newElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection oldElements) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection elementsToKeep) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }
}
