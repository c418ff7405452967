/*
 * Implements ComparableProtoValue, but every method throws.
 */
package proto;

public final class UnsupportedComparable implements ComparableProtoValue {
    @Override
    public final MutableMessage mergeFrom(MutableMessage mutableMessage, MutableMessage mutableMessage2) {
        // throw null raises a NullPointerException; the other seven methods do the same.
        throw null;
    }

    @Override
    public final ProtoMessageLite mergeFields(ProtoMessageLite protoMessageLite, SourceMessage sourceMessage) {
        throw null;
    }

    @Override
    public final FieldKind getParserForType() {
        throw null;
    }

    @Override
    public final boolean hasUnknownFields() {
        throw null;
    }

    @Override
    public final boolean isInitialized() {
        throw null;
    }

    @Override
    public final int compareTo(Object obj) {
        throw null;
    }

    @Override
    public final int readByte() {
        throw null;
    }

    @Override
    public final ValueKind getFieldsMap() {
        throw null;
    }
}
