/*
 * Comparable contract for a numbered field that reports its kind, value type and repeated and
 * packed flags, and combines values or merges messages.
 */
package proto;

public interface ComparableProtoValue extends Comparable {
    FieldValue combine(FieldValue first, FieldValue second);

    ProtoMessageLite mergeInto(ProtoMessageLite target, ProtoMessage source);

    ValueType valueType();

    boolean isRepeated();

    boolean isPacked();

    int number();

    FieldKind fieldKind();
}
