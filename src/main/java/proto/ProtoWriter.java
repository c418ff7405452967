/*
 * Sink for protobuf field values. Each method takes the field number first and may fail with
 * IOException. Scalar writers take one value of the matching protobuf type. List writers take a
 * List, and most add a packed flag. Groups, nested messages and maps have their own methods, with
 * messages and groups written through a SerializationSchema.
 */
package proto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface ProtoWriter {
	public abstract void writeString(int fieldNumber, String value) throws IOException;

	public abstract void writeBool(int fieldNumber, boolean value) throws IOException;

	/**
	 * Fixed32 and SFixed32 are the wire format's fixed four-byte encodings, unsigned and signed,
	 * unlike the variable-length Int32 and UInt32.
	 */
	public abstract void writeFixed32(int fieldNumber, int value) throws IOException;

	/**
	 * The value stays in a Java int even for unsigned types, so callers pass the bit pattern
	 * unchanged.
	 */
	public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

	public abstract void writeSFixed32(int fieldNumber, int value) throws IOException;

	public abstract void writeMessage(int fieldNumber, Object value) throws IOException;

	public abstract void writeInt32(int fieldNumber, int value) throws IOException;

	/**
	 * Fixed64 and SFixed64 are the fixed eight-byte counterparts of the 32-bit fixed writers,
	 * taking a long.
	 */
	public abstract void writeFixed64(int fieldNumber, long value) throws IOException;

	public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

	public abstract void writeSFixed64(int fieldNumber, long value) throws IOException;

	public abstract void writeInt64(int fieldNumber, long value) throws IOException;

	public abstract void writeBytes(int fieldNumber, ByteSequence value) throws IOException;

	/**
	 * SInt types use the wire format's zigzag encoding, which keeps small negative numbers short.
	 */
	public abstract void writeSInt32(int fieldNumber, int value) throws IOException;

	public abstract void writeSInt64(int fieldNumber, long value) throws IOException;

	public abstract void writeEnum(int fieldNumber, int value) throws IOException;

	public abstract void writeFloat(int fieldNumber, float value) throws IOException;

	public abstract void writeDouble(int fieldNumber, double value) throws IOException;

	/**
	 * Opens a group; a matching writeEndGroup with the same field number must follow it.
	 */
	@Deprecated
	public abstract void writeStartGroup(int fieldNumber) throws IOException;

	@Deprecated
	public abstract void writeEndGroup(int fieldNumber) throws IOException;

	@Deprecated
	public abstract void writeGroup(int fieldNumber, Object value, SerializationSchema schema) throws IOException;

	/**
	 * Nested messages are written through the schema supplied by the caller.
	 */
	public abstract void writeMessageField(int fieldNumber, Object value, SerializationSchema schema) throws IOException;

	/**
	 * String and bytes lists take no packed flag, since the wire format packs only scalar numeric
	 * types.
	 */
	public abstract void writeStringList(int fieldNumber, List values) throws IOException;

	/**
	 * The packed flag chooses between the wire format's packed encoding and one tagged field per
	 * element.
	 */
	public abstract void writeBoolList(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeFixed32List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeUInt32List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeSFixed32List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeInt32List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeFixed64List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeBytesList(int fieldNumber, List values) throws IOException;

	public abstract void writeUInt64List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeSFixed64List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeInt64List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeSInt32List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeSInt64List(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeEnumList(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeFloatList(int fieldNumber, List values, boolean packed) throws IOException;

	public abstract void writeDoubleList(int fieldNumber, List values, boolean packed) throws IOException;

	/**
	 * Map fields take MapEntryMetadata describing the entries, plus the Map whose pairs are
	 * written.
	 */
	public abstract void writeMap(int fieldNumber, MapEntryMetadata metadata, Map data) throws IOException;
}
