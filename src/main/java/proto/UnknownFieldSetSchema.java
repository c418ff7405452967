/*
 * Adapts UnknownFields to the UnknownFieldHandler methods: they cast their Object arguments to
 * UnknownFields or Message and delegate, reading or replacing a message's unknownFields field
 * directly.
 */
package proto;

import java.io.IOException;

public final class UnknownFieldSetSchema extends UnknownFieldHandler {
   @Override
   public final Object merge(Object fields, Object other) {
      UnknownFields empty = UnknownFields.emptyInstance();
      UnknownFields otherFields = (UnknownFields)other;
      // An empty other returns fields as the same object, without casting or merging it.
      if (otherFields.equals(empty)) {
         return fields;
      } else {
         return UnknownFields.merged((UnknownFields)fields, otherFields);
      }
   }

   @Override
   public final void freeze(Object message) {
      ((Message)message).unknownFields.freeze();
   }

   @Override
   public final int sizeAsMessageSet(Object fields) {
      return ((UnknownFields)fields).sizeAsMessageSet();
   }

   @Override
   public final int serializedSize(Object fields) {
      return ((UnknownFields)fields).serializedSize();
   }

   /**
    * Returns the message's own unknownFields object; no copy is made here.
    */
   @Override
   public final Object fieldsOf(Object message) {
      return ((Message)message).unknownFields;
   }

   @Override
   public final Object newFields() {
      return UnknownFields.create();
   }

   /**
    * Wire tag is number << 3 with wire type 2 in the low three bits: number 5 gives 42; numbers of
    * 2^28 or more do not fit the int.
    */
   @Override
   public final void addLengthDelimited(Object fields, int number, ByteSequence value) {
      ((UnknownFields)fields).store(number << 3 | 2, value);
   }

   /**
    * Wire type 0 leaves the low bits clear, so number 5 gives tag 40.
    */
   @Override
   public final void addVarint(Object fields, int number, long value) {
      ((UnknownFields)fields).store(number << 3, value);
   }

   @Override
   public final void setBuilderFields(Object message, Object fields) {
      ((Message)message).unknownFields = (UnknownFields)fields;
   }

   @Override
   public final void setFields(Object message, Object fields) {
      ((Message)message).unknownFields = (UnknownFields)fields;
   }

   @Override
   public final void write(Object fields, ProtoWriter writer) throws IOException {
      ((UnknownFields)fields).write(writer);
   }

   @Override
   public final void writeAsMessageSet(Object fields, ProtoWriter writer) throws IOException {
      ((UnknownFields)fields).writeAsMessageSet(writer);
   }
}
