/*
 * Builder that starts from the shared default FlagMessage instance, whichever constructor is used.
 */
package proto;

public final class FlagBuilder extends BuilderBase implements MessageDispatcher {

	public FlagBuilder() {
		super(FlagMessage.getDefaultInstance());
	}

	public FlagBuilder(FlagMarker marker) {
		super(FlagMessage.getDefaultInstance());
	}
}
