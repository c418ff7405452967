/*
 * Holds one key/value entry with its kinds and computes its size or writes it, key as field 1 and
 * value as field 2; computeSerializedSize adds a tag and a length prefix to that body.
 */
package proto;

import java.io.IOException;

public final class EntryPair {
   public final EntryMetadata first;
   public final Object key;
   public final Object value;

   public EntryPair(FieldKind keyType, Object key, FieldKind valueType, Object value) {
      this.first = new EntryMetadata(keyType, key, valueType, value);
      this.key = key;
      this.value = value;
   }

   public static int computeSizeOf(EntryMetadata metadata, Object key, Object value) {
      int keySize = WireHelper.computeElementSize(metadata.keyType, 1, key);
      int valueSize = WireHelper.computeElementSize(metadata.valueType, 2, value);
      return keySize + valueSize;
   }

   public static void writeTo(CodedWriter writer, EntryMetadata metadata, Object key, Object value) throws IOException {
      // Writes in the same order computeSizeOf measures, key before value, so the two stay
      // consistent.
      WireHelper.writeElement(writer, metadata.keyType, 1, key);
      WireHelper.writeElement(writer, metadata.valueType, 2, value);
   }

   // Tag size, then the length prefix, then the key/value payload.
   public final int computeSerializedSize(int fieldNumber, Object key, Object value) {
      // Only the metadata comes from this pair; the key and value being sized are the arguments,
      // not the stored fields.
      int tagSize = CodedWriter.computeTagSize(fieldNumber);
      int size = computeSizeOf(this.first, key, value);
      // For example, a 1-byte tag and a 10-byte body whose length prefix takes 1 byte give 1 + 1 +
      // 10 = 12.
      return tagSize + CodedWriter.computeUInt32SizeNoTag(size) + size;
   }

   public static EntryPair of(FieldKind keyType, Object key, FieldKind valueType, Object value) {
      return new EntryPair(keyType, key, valueType, value);
   }

   public final EntryMetadata getFirst() {
      return this.first;
   }
}
