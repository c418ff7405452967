package proto;

public final class ProtoWrapperD extends BuilderBase implements MessageDispatcher {
  /** Constructs a new builder for {@link WrappedMessageD}. */
  public ProtoWrapperD() {
    super(WrappedMessageD.getDefaultInstance());
  }

  /** The token argument is ignored. */
  public ProtoWrapperD(BuilderTokenD token) {
    super(WrappedMessageD.getDefaultInstance());
  }
}
