/*
 * Turns an iterator over Map.Entry objects into an iterator over their values.
 */
package vision.logging;

import java.util.Iterator;
import java.util.Map;

import proto.TransformingIterator;

public final class ValueIterator extends TransformingIterator {
	public final Object transform(Object from) {
		// Any element that is not a Map.Entry causes a ClassCastException.
		return ((Map.Entry) from).getValue();
	}

	public ValueIterator(Iterator backingIterator) {
		super(backingIterator);
	}
}
