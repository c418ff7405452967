package proto;

/**
 * A single-method type whose writeTo takes a ProtoWriter and returns nothing.
 */
public interface Writer {
    void writeTo(ProtoWriter writer);
}
