package proto;

public final class ProtoWrapperK extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageK}. */
  public ProtoWrapperK() {
    super(WrappedMessageK.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperK(BuilderTokenK token) {
    super(WrappedMessageK.getDefaultInstance());
  }
}
