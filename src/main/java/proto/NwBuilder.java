/*
 * Builder for NwMessage, seeded by either constructor with its default instance.
 */
package proto;

public final class NwBuilder extends BuilderBase implements MessageDispatcher { public NwBuilder() { super(NwMessage.getDefaultInstance()); } public NwBuilder(NwOrdinalMap builder) { super(NwMessage.getDefaultInstance()); } }
