/*
 * Contract for a key/value message entry that serializes itself and exposes its unknown fields.
 */
package proto;

import java.io.IOException;

public interface MessageOrBuilder extends MessageDispatcher { ProtoMessageLite getKey(); ProtoMessageLite getValue(); void writeTo(CodedOutput output) throws IOException; int getSerializedSize(); ByteData getUnknownFields(); }
