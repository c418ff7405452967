package proto;

public final class OptionBuilder extends BuilderBase implements MessageDispatcher {

	public OptionBuilder() {
		super(KindMessage.getDefaultInstance());
	}

	public final OptionBuilder setKind(int input) {
		if (needsCopy) {
			copyInstance();
			needsCopy = false;
		}
		// the argument is ignored; the kind is always set to 2
		KindMessage.setKind((KindMessage) instance, 2);
		return this;
	}

	public OptionBuilder(OptionMarker marker) {
		super(KindMessage.getDefaultInstance());
	}

}
