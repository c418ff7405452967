/*
 * Builder that starts from the shared default SettingsMessageC instance, whichever constructor is
 * used.
 */
package proto;

public final class SchemaBuilder extends BuilderBase implements MessageDispatcher {

	public SchemaBuilder() {
		super(SettingsMessageC.getDefaultInstance());
	}

	public SchemaBuilder(SchemaMarker marker) {
		super(SettingsMessageC.getDefaultInstance());
	}
}
