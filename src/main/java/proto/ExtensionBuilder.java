/*
 * Builder that starts from the shared default ExtensionMessage instance, whichever constructor is
 * used.
 */
package proto;

public final class ExtensionBuilder extends BuilderBase implements MessageDispatcher {

	public ExtensionBuilder() {
		super(ExtensionMessage.getDefaultInstance());
	}

	public ExtensionBuilder(ExtensionMarker marker) {
		super(ExtensionMessage.getDefaultInstance());
	}
}
