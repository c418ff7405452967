/*
 * Abstract contract of seven operations over map entries, messages, an ExtensionLookup registry
 * and a ProtoWriter. Implementations supply all behaviour, and f may throw IOException.
 */
package proto;

import java.io.IOException;
import java.util.Map;

public abstract class ExtensionSchema {
	public abstract int a(Map.Entry entry);

	public abstract Object d(ExtensionLookup registry, ProtoMessage message, int number);

	public abstract ExtensionFields b(Object message);

	public abstract ExtensionFields c(Object message);

	public abstract void e(Object message);

	public abstract boolean g(ProtoMessage message);

	public abstract void f(ProtoWriter writer, Map.Entry entry) throws IOException;
}
