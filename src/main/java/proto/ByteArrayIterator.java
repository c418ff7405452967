/*
 * Walks a ByteSequence one byte at a time from index 0, moving position forward after each read
 * until it reaches limit.
 */
package proto;

import java.util.NoSuchElementException;

public final class ByteArrayIterator extends AbstractSimpleIterator {
    public final ByteSequence bytes;
    public int position = 0;
    public final int limit;

    public ByteArrayIterator(ByteSequence bytes) {
        this.bytes = bytes;
        // The size is read once here, so reads stop at this length.
        this.limit = bytes.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.limit;
    }

    @Override
    public final byte nextByte() {
        int i = this.position;
        if (i >= this.limit) {
            throw new NoSuchElementException();
        }
        this.position = i + 1;
        return this.bytes.byteAt(i);
    }
}
