package proto;

/**
 * Pairs each field kind with its default value; ENUM and MESSAGE carry null.
 */
public enum FieldType {
    INT(0),
    /**
     * 0L boxes to a Long, so it never equals INT's Integer 0.
     */
    LONG(0L),
    FLOAT(Float.valueOf(0.0f)),
    DOUBLE(Double.valueOf(0.0d)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteSequence.DEFAULT),
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    FieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
