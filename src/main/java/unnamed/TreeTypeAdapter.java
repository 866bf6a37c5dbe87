package unnamed;

import com.google.gson.JsonSerializationContext;

import com.google.gson.JsonSerializer;

import com.google.gson.Gson;

import com.google.gson.JsonDeserializationContext;

import com.google.gson.JsonDeserializer;

import com.google.gson.JsonElement;

import com.google.gson.JsonParseException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Adapts a tree-style adapter as a streaming TypeAdapter. Since the tree
 * adapter may be serialization-only or deserialization-only, this class has a
 * facility to lookup a delegate type adapter on demand.
 */
public final class TreeTypeAdapter<T> extends TypeAdapter<T> {
    public final JsonSerializer<T> serializer;
    public final JsonDeserializer<T> deserializer;
    public final Gson gson;
    public final TypeToken<T> typeToken;
    public final TypeAdapterFactory factory;
    public final GsonContextImpl gsonContext = new GsonContextImpl();

    /**
     * The delegate is created lazily, only when it is needed.
     */
    public TypeAdapter<T> delegate;

    public TreeTypeAdapter(JsonSerializer<T> serializer,
                           JsonDeserializer<T> deserializer, Gson gson, TypeToken<T> typeToken,
                           TypeAdapterFactory factory) {
        this.serializer = serializer;
        this.deserializer = deserializer;
        this.gson = gson;
        this.typeToken = typeToken;
        this.factory = factory;
    }

    @Override
    public T read(JsonReader in) throws IOException {
        // Without a deserializer, reading falls through to the next adapter Gson finds for this
        // type.
        if (deserializer == null) {
            return delegateAdapter().read(in);
        }
        // The whole value is parsed into a tree first, because the deserializer works on trees and
        // not on the stream.
        JsonElement value = Streams.parse(in);
        if (value.o()) {
            return null;
        }
        return deserializer.deserialize(value, typeToken.getType(), gsonContext);
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        final JsonSerializer<T> serializer = this.serializer;
        if (serializer == null) {
            delegateAdapter().write(out, value);
            return;
        }
        // Nulls are written here directly, so the serializer never receives null.
        if (value == null) {
            out.nullValue();
            return;
        }
        JsonElement tree = serializer.serialize(value, typeToken.getType(), gsonContext);
        Streams.write(tree, out);
    }

    /**
     * Looked up lazily and cached. getDelegateAdapter skips the given factory, so the delegate is
     * never this same adapter.
     */
    public final TypeAdapter<T> delegateAdapter() {
        TypeAdapter<T> d = delegate;
        return (d != null)
                ? d
                : (delegate = gson.getDelegateAdapter(factory, typeToken));
    }

    /**
     * Returns a new factory that will match each type against {@code exactType}.
     */
    public static TypeAdapterFactory newFactory(TypeToken<?> exactType, Object typeAdapter) {
        // Raw-type matching is on only when the token is not generic. For example,
        // TypeToken<String> qualifies, but List<String> matches only exactly.
        return new SingleTypeFactory(typeAdapter, exactType, exactType.getType() == exactType.getRawType(), null);
    }

    public final class GsonContextImpl implements JsonSerializationContext, JsonDeserializationContext {
        @Override
        public JsonElement serialize(Object src) {
            return gson.z(src);
        }

        @Override
        public <R> R deserialize(JsonElement json, Type typeOfT) throws JsonParseException {
            // Nested values go back through the full Gson instance, so other registered adapters
            // apply to them.
            return gson.fromJson(json, typeOfT);
        }
    }

    /**
     * A factory that creates a {@link TreeTypeAdapter} for the types it matches.
     */
    public static final class SingleTypeFactory implements TypeAdapterFactory {
        public final JsonSerializer<?> serializer;

        public final JsonDeserializer<?> deserializer;

        /**
         * The type that will be matched. For types like {@code List} that are
         * generic, this specifies a generic type.
         */
        public final TypeToken<?> typeToken;

        /**
         * When true, a type whose raw type is the type of {@link #typeToken}
         * also matches.
         */
        public final boolean matchRawType;

        /**
         * Used when {@link #typeToken} is null: this class and its subtypes match.
         */
        public final Class<?> rawType;

        /**
         * typeAdapter may implement either interface or both. If it implements neither,
         * checkArgument throws.
         */
        public SingleTypeFactory(Object typeAdapter, TypeToken<?> typeToken,
                          boolean matchRawType, Class<?> rawType) {
            this.serializer = typeAdapter instanceof JsonSerializer
                    ? (JsonSerializer<?>) typeAdapter
                    : null;
            this.deserializer = typeAdapter instanceof JsonDeserializer
                    ? (JsonDeserializer<?>) typeAdapter
                    : null;
            $Gson$Preconditions.checkArgument(serializer != null || deserializer != null);
            this.typeToken = typeToken;
            this.matchRawType = matchRawType;
            this.rawType = rawType;
        }

        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // With a token, the type must be equal, or the raw type must match when that is
            // allowed. Without a token, rawType and any subtype match. A null result lets Gson try
            // the next factory.
            boolean matches =
                    typeToken != null
                            ? typeToken.equals(type) || matchRawType && typeToken.getType() == type.getRawType()
                            : rawType.isAssignableFrom(type.getRawType());
            return matches
                    ? new TreeTypeAdapter<>((JsonSerializer<T>) serializer, (JsonDeserializer<T>) deserializer, gson, type, this)
                    : null;
        }
    }
}
