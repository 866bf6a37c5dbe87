package unnamed;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Reader;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Registry of schemas used to read and write data from wire format. Schemas are created on demand
 * and cached per message type.
 */
public final class SchemaRegistry2 {

    public final ConcurrentMap<Class<?>, ProviderResult<?>> schemaCache = new ConcurrentHashMap<>();

    public final TypedProvider schemaFactory = new ReflectionSchemaFactory();

    /** Caches the schema unless one is already registered; returns the previously registered schema or null. */
    public ProviderResult<?> registerSchema(
            Class<?> messageType, ProviderResult<?> schema) {
        Internal.checkNotNull(messageType, "messageType");
        Internal.checkNotNull(schema, "schema");
        // putIfAbsent keeps the first schema registered for a type; later calls never replace it.
        return this.schemaCache.putIfAbsent(messageType, schema);
    }

    public <T> ProviderResult<T> schemaForMessage(T message) {
        // The runtime class is the key, so each subclass gets its own entry; a null message
        // throws.
        return schemaFor(message.getClass());
    }

    /**
     * Returns the schema for the given message type.
     */
    public <T> ProviderResult<T> schemaFor(Class<T> messageType) {
        Internal.checkNotNull(messageType, "messageType");
        ProviderResult<T> schema = (ProviderResult) this.schemaCache.get(messageType);
        if (schema != null) {
            return schema;
        }
        // Two threads can both build a schema here; only the first is cached.
        ProviderResult<T> newSchema = this.schemaFactory.get(messageType);
        ProviderResult<T> result = (ProviderResult) registerSchema(messageType, newSchema);
        // Returns the cached schema if another thread won, so every caller gets the same instance.
        return result != null ? result : newSchema;
    }

    /**
     * Returns the singleton instance of the {@link SchemaRegistry2}.
     */
    public static SchemaRegistry2 getInstance() {
        return DEFAULT;
    }

    public static final SchemaRegistry2 DEFAULT = new SchemaRegistry2();

    public <T> void mergeFrom(T message, Reader reader, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        this.schemaForMessage(message).mergeFrom(message, reader, extensionRegistry);
    }
}
