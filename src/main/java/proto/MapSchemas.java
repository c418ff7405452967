/*
 * Provides two MapSchema instances fixed at class initialization. LITE is always a plain new
 * MapSchema. FULL is built by reflection from a named class and is null if any exception arises,
 * so callers of getFull must allow for null.
 */
package proto;

public final class MapSchemas {
	public static final MapSchema FULL = loadSchemaForFullRuntime();
	public static final MapSchema LITE = new MapSchema();

	public static MapSchema getFull() {
		return FULL;
	}

	public static MapSchema getLite() {
		return LITE;
	}

	// null when the full runtime's schema class is not available
	private static MapSchema loadSchemaForFullRuntime() {
		try {
			// Both the class lookup and the no-argument constructor call can throw, and either
			// failure is caught below.
			return (MapSchema) Class.forName("com.google.protobuf.MapFieldSchemaFull").getDeclaredConstructor().newInstance();
		} catch (Exception unused) {
			return null;
		}
	}
}
