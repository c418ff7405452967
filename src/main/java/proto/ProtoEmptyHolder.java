/*
 * Final class that declares no fields, methods or constructors, so it holds no state.
 */
package proto;

public final class ProtoEmptyHolder {
}
