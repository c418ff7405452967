/*
 * Final ProtoReader implementation that declares no members of its own.
 */
package proto;

public final class ProtoReaderA implements ProtoReader {
}
