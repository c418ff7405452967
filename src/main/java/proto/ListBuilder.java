/*
 * Builder for ListMessage; both constructors start from its default instance.
 */
package proto;

public final class ListBuilder extends LiteBuilderBase implements MessageDispatcher { public ListBuilder() { super(ListMessage.getDefaultInstance()); } public ListBuilder(EnumOrdinalMapB2 builder) { super(ListMessage.getDefaultInstance()); } }
