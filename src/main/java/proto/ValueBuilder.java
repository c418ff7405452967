/*
 * Builder that starts from the shared default ValueMessage instance, whichever constructor is
 * used.
 */
package proto;

public final class ValueBuilder extends BuilderBase implements MessageDispatcher {

	public ValueBuilder() {
		super(ValueMessage.getDefaultInstance());
	}

	public ValueBuilder(ValueMarker marker) {
		super(ValueMessage.getDefaultInstance());
	}
}
