package proto;

public final class ProtoWrapperH extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageH}. */
  public ProtoWrapperH() {
    super(WrappedMessageH.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperH(BuilderTokenH token) {
    super(WrappedMessageH.getDefaultInstance());
  }
}
