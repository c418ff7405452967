/*
 * Builder over KindMessage's default instance whose setKind writes through KindMessage.setKind and
 * returns the builder for chaining.
 */
package proto;

public final class OptionBuilder extends BuilderBase implements MessageDispatcher {

	public OptionBuilder() {
		super(KindMessage.getDefaultInstance());
	}

	public final OptionBuilder setKind(int input) {
		// Copies at most once per pending flag; needsCopy is cleared right after, so later setKind
		// calls write to the same instance.
		if (needsCopy) {
			copyInstance();
			needsCopy = false;
		}
		KindMessage.setKind((KindMessage) instance, input);
		return this;
	}

	public OptionBuilder(OptionMarker marker) {
		super(KindMessage.getDefaultInstance());
	}

}
