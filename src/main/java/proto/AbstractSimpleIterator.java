/*
 * Byte iterator adapter: next() boxes nextByte(), and remove is unsupported.
 */
package proto;

public abstract class AbstractSimpleIterator implements ByteIterator { @Override public final Object next() { return nextByte(); } @Override public final void remove() { throw new UnsupportedOperationException(); } }
