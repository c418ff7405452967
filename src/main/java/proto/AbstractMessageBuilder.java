/*
 * Base for builders typed by their message and by themselves; setUnknownFields accepts a message
 * only when it is an instance of the class of getDefaultInstanceForType(), and then hands it to
 * the subclass's mergeFromMessage.
 */
package proto;

public abstract class AbstractMessageBuilder<MessageType extends ExtendableMessage<MessageType, BuilderType>, BuilderType extends AbstractMessageBuilder<MessageType, BuilderType>> implements ProtoMessageBuilder {

    @Override
    public abstract AbstractMessageBuilder clone();

    public abstract AbstractMessageBuilder mergeFromMessage(ExtendableMessage extendableMessage);

    @Override
    public final ProtoMessageBuilder setUnknownFields(ProtoMessageLite message) {
        // isInstance is false for null, so a null message also reaches the exception; a subclass
        // of the default instance's class passes the check.
        if (getDefaultInstanceForType().getClass().isInstance(message)) {
            return mergeFromMessage((ExtendableMessage) message);
        }
        throw new IllegalArgumentException("mergeFrom(MessageLite) can only merge messages of the same type.");
    }
}
