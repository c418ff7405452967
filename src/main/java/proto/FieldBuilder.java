/*
 * Builder that starts from the shared default FieldMessage instance, whichever constructor is
 * used.
 */
package proto;

public final class FieldBuilder extends BuilderBase implements MessageDispatcher {

	public FieldBuilder() {
		super(FieldMessage.getDefaultInstance());
	}

	public FieldBuilder(SchemaMarker marker) {
		super(FieldMessage.getDefaultInstance());
	}
}
