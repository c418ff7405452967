package proto;

public final class ProtoWrapperF extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageF}. */
  public ProtoWrapperF() {
    super(WrappedMessageF.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperF(BuilderTokenF token) {
    super(WrappedMessageF.getDefaultInstance());
  }
}
