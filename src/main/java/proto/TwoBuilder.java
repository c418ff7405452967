/*
 * Builder for MessageResolver messages; both constructors start from its default instance.
 */
package proto;

public final class TwoBuilder extends BuilderBase implements MessageDispatcher { public TwoBuilder() { super(MessageResolver.getDefaultInstance()); } public TwoBuilder(TwoOrdinalMap builder) { super(MessageResolver.getDefaultInstance()); } }
