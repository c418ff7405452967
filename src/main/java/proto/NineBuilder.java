/*
 * Builder for NineMessage, seeded by either constructor with its default instance.
 */
package proto;

public final class NineBuilder extends BuilderBase implements MessageDispatcher { public NineBuilder() { super(NineMessage.getDefaultInstance()); } public NineBuilder(SwitchMap8 builder) { super(NineMessage.getDefaultInstance()); } }
