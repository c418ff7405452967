package proto;

public final class ProtoWrapperA extends LiteBuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageA}. */
  public ProtoWrapperA() {
    super(WrappedMessageA.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperA(BuilderTokenA token) {
    super(WrappedMessageA.getDefaultInstance());
  }
}
