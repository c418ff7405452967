/*
 * Iterable that delegates every iterator() call to IteratorFactory.create().
 */
package proto;

import java.util.Iterator;

public final class EnumIterable implements Iterable {

    @Override
    public final Iterator iterator() {
        return IteratorFactory.create();
    }
}
