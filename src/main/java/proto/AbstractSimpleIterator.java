package proto;

public abstract class AbstractSimpleIterator implements ValueIterator { @Override public final Object next() { return nextValue(); } @Override public final void remove() { throw new UnsupportedOperationException(); } }
