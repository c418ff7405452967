/*
 * Presents a backing list and a Transformer as one sequential list. Its size comes from the
 * backing list, and iteration goes through a MappingListIterator that wraps the backing list's
 * iterator. clear is rejected.
 */
package proto;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class TransformedList extends AbstractSequentialList implements Serializable {
    public final List backingList;
    public final Transformer transform;

    public TransformedList(List list, Transformer function) {
        // The getClass calls throw NullPointerException at construction if the list or the
        // function is null.
        list.getClass();
        this.backingList = list;
        function.getClass();
        this.transform = function;
    }

    @Override
    public final ListIterator listIterator(int i) {
        // The position i is passed straight to the backing list, so bounds checks follow that
        // list's rules.
        return new MappingListIterator(this, this.backingList.listIterator(i));
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int size() {
        return this.backingList.size();
    }
}
