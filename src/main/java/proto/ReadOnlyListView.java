/*
 * Wraps a ProtoList and forwards size, get, getRaw and getUnderlyingList to it. Iteration goes
 * through ReadOnlyIterator and ReadOnlyListIterator. Element-changing methods are not overridden,
 * so AbstractList's defaults throw UnsupportedOperationException.
 */
package proto;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListView extends AbstractList implements RandomAccess, ProtoList {
    public final ProtoList delegate;

    public ReadOnlyListView(ProtoList protoList) {
        // The delegate is held by reference, so later changes to it show through this view.
        this.delegate = protoList;
    }

    /**
     * A static accessor that lets other classes reach the wrapped list without an instance method.
     */
    public static ProtoList getDelegate(ReadOnlyListView readOnlyListView) {
        return readOnlyListView.delegate;
    }

    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final Object get(int i) {
        return this.delegate.get(i);
    }

    @Override
    public final Iterator iterator() {
        return new ReadOnlyIterator(this);
    }

    @Override
    public final ListIterator listIterator(int i) {
        return new ReadOnlyListIterator(this, i);
    }

    @Override
    public final ProtoList asReadOnly() {
        return this;
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final List getUnderlyingList() {
        return this.delegate.getUnderlyingList();
    }
}
