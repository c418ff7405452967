package proto;

public final class ProtoWrapperB extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageB}. */
  public ProtoWrapperB() {
    super(WrappedMessageB.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperB(BuilderTokenB token) {
    super(WrappedMessageB.getDefaultInstance());
  }
}
