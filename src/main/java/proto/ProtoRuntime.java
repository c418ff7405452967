/*
 * Resolves two extension schemas once at class load: a lite one always, and a full one only if its
 * class can be constructed reflectively. Asking for the full schema after that failed throws
 * instead of returning null.
 */
package proto;

public final class ProtoRuntime {
    public static final ExtensionSchema fullSchema;
    public static final ExtensionSchema liteSchema;

    static {
        ExtensionSchema extensionSchema;
        liteSchema = new ExtensionSchemaLite();
        // The full schema is only available when its class can be loaded.
        try {
            Class<?> cls = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            extensionSchema = (ExtensionSchema) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // Any exception, not only a missing class, leaves the full schema null.
            extensionSchema = null;
        }
        fullSchema = extensionSchema;
    }

    public static ExtensionSchema getFullSchema() {
        if (fullSchema != null) {
            return fullSchema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    public static ExtensionSchema getLiteSchema() {
        return liteSchema;
    }
}
