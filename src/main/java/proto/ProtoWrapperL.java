package proto;

public final class ProtoWrapperL extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageL}. */
  public ProtoWrapperL() {
    super(WrappedMessageL.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperL(BuilderTokenL token) {
    super(WrappedMessageL.getDefaultInstance());
  }
}
