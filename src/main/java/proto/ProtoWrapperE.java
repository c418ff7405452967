package proto;

public final class ProtoWrapperE extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageE}. */
  public ProtoWrapperE() {
    super(WrappedMessageE.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperE(BuilderTokenE token) {
    super(WrappedMessageE.getDefaultInstance());
  }
}
