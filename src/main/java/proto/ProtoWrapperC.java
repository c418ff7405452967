package proto;

public final class ProtoWrapperC extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageC}. */
  public ProtoWrapperC() {
    super(WrappedMessageC.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperC(BuilderTokenC token) {
    super(WrappedMessageC.getDefaultInstance());
  }
}
