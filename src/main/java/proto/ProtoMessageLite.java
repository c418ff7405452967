/*
 * Cloneable dispatcher contract that builds full or partial messages and merges a message in.
 */
package proto;

public interface ProtoMessageLite extends Cloneable, MessageDispatcher {
    ProtoMessage create();

    ProtoMessageLite mergeWith(ProtoMessage message);

    ProtoMessage createPartial();
}
