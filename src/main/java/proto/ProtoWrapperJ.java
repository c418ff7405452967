package proto;

public final class ProtoWrapperJ extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageJ}. */
  public ProtoWrapperJ() {
    super(WrappedMessageJ.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperJ(BuilderTokenJ token) {
    super(WrappedMessageJ.getDefaultInstance());
  }
}
