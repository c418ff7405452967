/*
 * Builder for LtMessage, seeded by either constructor with its default instance.
 */
package proto;

public final class LtBuilder extends BuilderBase implements MessageDispatcher { public LtBuilder() { super(LtMessage.getDefaultInstance()); } public LtBuilder(EnumOrdinalMap builder) { super(LtMessage.getDefaultInstance()); } }
