/*
 * Orders ByteSequence values by walking both with ByteArrayIterator until one runs out or a pair
 * of bytes differs.
 */
package proto;

import java.util.Comparator;

public final class LexicographicByteComparator implements Comparator {
    // Compares byte by byte as unsigned values, then by length.
    @Override // java.util.Comparator
    public final int compare(Object o, Object o1) {
        ByteSequence byteSequence = (ByteSequence) o;
        ByteSequence byteSequence2 = (ByteSequence) o1;
        ByteArrayIterator byteArrayIterator = new ByteArrayIterator(byteSequence);
        ByteArrayIterator byteArrayIterator2 = new ByteArrayIterator(byteSequence2);
        int compareTo;
        while (byteArrayIterator.hasNext() && byteArrayIterator2.hasNext()) {
            // Masking with 0xff turns byte -1 into 255, so it sorts after 0x7f instead of before
            // 0.
            compareTo = Integer.valueOf(byteArrayIterator.nextByte() & 0xff).compareTo(Integer.valueOf(byteArrayIterator2.nextByte() & 0xff));
            if (compareTo != 0) {
                return compareTo;
            }
        }
        // Only reached when the shared prefix is equal, so the shorter sequence comes first; {1,
        // 2} sorts before {1, 2, 3}.
        compareTo = Integer.valueOf(byteSequence.size()).compareTo(Integer.valueOf(byteSequence2.size()));
        return compareTo;
    }
}
