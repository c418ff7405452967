/*
 * Caches one SchemaHandle per message class in a concurrent map, creating missing handles through
 * a DefaultSchemaSource; a single shared registry is built at class load.
 */
package proto;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public final class SchemaRegistry
{
    public static final int RESERVED;
    public static final SchemaRegistry DEFAULT_REGISTRY;
    public final ConcurrentMap schemaCache = new ConcurrentHashMap<>();
    public final SchemaSource schemaFactory;

    static
    {
        RESERVED = 0;
        DEFAULT_REGISTRY = new SchemaRegistry();
    }

    public SchemaRegistry()
    {
        try
        {
            schemaFactory = new DefaultSchemaSource();
        }
        catch (Throwable thrown)
        {
            // rethrow passes on whatever the DefaultSchemaSource construction throws, checked or
            // not, with no throws clause on this constructor.
            throw rethrow(thrown);
        }
    }

    public final SchemaHandle schemaFor(Class messageType)
    {
        ProtoUtil.checkNotNullWithMessage(messageType, "messageType");
        SchemaHandle schema = (SchemaHandle) schemaCache.get(messageType);
        if (schema == null)
        {
            schema = schemaFactory.createSchema(messageType);
            ProtoUtil.checkNotNullWithMessage(messageType, "messageType");
            ProtoUtil.checkNotNullWithMessage(schema, "schema");
            // If two threads create a schema at once, putIfAbsent keeps the first and the other
            // thread returns that one, so every caller sees the same handle per class.
            SchemaHandle existing = (SchemaHandle) schemaCache.putIfAbsent(messageType, schema);
            if (existing != null)
            {
                return existing;
            }
        }
        return schema;
    }

    public static SchemaRegistry getInstance()
    {
        return DEFAULT_REGISTRY;
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
