/*
 * Builder for ExtensionMessage2; both constructors start from that message's default instance.
 */
package proto;

public final class ExtensionBuilder2 extends BuilderBase implements MessageDispatcher { public ExtensionBuilder2() { super(ExtensionMessage2.getDefaultInstance()); } public ExtensionBuilder2(ExtensionOrdinalMap2 builder) { super(ExtensionMessage2.getDefaultInstance()); } }
