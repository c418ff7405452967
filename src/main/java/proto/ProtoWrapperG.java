package proto;

public final class ProtoWrapperG extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageG}. */
  public ProtoWrapperG() {
    super(WrappedMessageG.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperG(BuilderTokenG token) {
    super(WrappedMessageG.getDefaultInstance());
  }
}
