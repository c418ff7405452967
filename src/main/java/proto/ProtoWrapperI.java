package proto;

public final class ProtoWrapperI extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageI}. */
  public ProtoWrapperI() {
    super(WrappedMessageI.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperI(BuilderTokenI token) {
    super(WrappedMessageI.getDefaultInstance());
  }
}
