/*
 * Converts Map values to and from JSON for Gson in two shapes. Reading accepts either a JSON
 * object, whose names are turned into values so the key adapter can parse them, or an array of
 * two-element [key, value] arrays. Writing produces an object with stringified keys. If
 * complexMapKeys is set and at least one key serializes to an array or object, the whole map is
 * written as an array of pairs instead. create supplies the key and value adapters and a map
 * constructor for the declared type.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonPrimitive;

import com.google.gson.Gson;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MapTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;
    /**
     * When false, keys are written with String.valueOf and never pass through the key adapter.
     */
    public final boolean complexMapKeys;

    public MapTypeAdapterFactory(ConstructorConstructor constructorConstructor, boolean complexMapKeys) {
        this.constructorConstructor = constructorConstructor;
        this.complexMapKeys = complexMapKeys;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Type runtimeType = type.getType();

        Class<? super T> rawType = type.getRawType();
        // Returning null for non-Map types lets Gson try its next factory.
        if (!Map.class.isAssignableFrom(rawType)) {
            return null;
        }

        // Index 0 holds the key type and index 1 the value type, both resolved against the runtime
        // type.
        Type[] keyAndValueTypes = GsonTypes.mapKeyValueTypes(runtimeType, GsonTypes.getRawType(runtimeType));
        TypeAdapter<?> keyAdapter = adapterFor(gson, keyAndValueTypes[0]);
        TypeAdapter<?> valueAdapter = gson.getAdapter(TypeToken.get(keyAndValueTypes[1]));
        ValueSupplier<T> constructor = constructorConstructor.get(type);

        return new MapTypeAdapter2(gson, keyAndValueTypes[0], keyAdapter,
                keyAndValueTypes[1], valueAdapter, constructor);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final TypeAdapter<?> adapterFor(Gson gson, Type type) {
        // Boolean keys use booleanAsString, because in object form they arrive as names such as
        // "true" rather than as JSON booleans.
        if (type == boolean.class || type == Boolean.class) {
            return TypeAdapters.booleanAsString;
        } else {
            return gson.getAdapter(TypeToken.get(type));
        }
    }

    public final class MapTypeAdapter2<K, V> extends TypeAdapter<Map<K, V>> {
        public final TypeAdapter<K> keyAdapter;
        public final TypeAdapter<V> valueAdapter;
        public final ValueSupplier<? extends Map<K, V>> constructor;

        public MapTypeAdapter2(
                Gson context, Type keyType, TypeAdapter<K> keyTypeAdapter,
                Type valueType, TypeAdapter<V> valueTypeAdapter,
                ValueSupplier<? extends Map<K, V>> constructor) {
            this.keyAdapter = new ArrayAdapter2<>(
                    context, keyTypeAdapter, keyType);
            this.valueAdapter = new ArrayAdapter2<>(
                    context, valueTypeAdapter, valueType);
            this.constructor = constructor;
        }

        /**
         * The number 1.5 gives "1.5", boolean true gives "true", the string "a" stays "a" and JSON
         * null gives "null". Arrays and objects throw AssertionError, but write only calls this
         * once it has found that no key is an array or object.
         */
        public final String keyToString(JsonElement keyElement) {
            if (keyElement.isJsonPrimitive()) {
                JsonPrimitive primitive = keyElement.getAsJsonPrimitive();
                if (primitive.isNumber()) {
                    return String.valueOf(primitive.getAsNumber());
                } else if (primitive.isBoolean()) {
                    return Boolean.toString(primitive.getAsBoolean());
                } else if (primitive.isString()) {
                    return primitive.getAsString();
                } else {
                    throw new AssertionError();
                }
            } else if (keyElement.isJsonNull()) {
                return "null";
            } else {
                throw new AssertionError();
            }
        }

        @Override
        public Map<K, V> read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            // The map is created before any entry is read, so an empty object or array returns an
            // empty map of the constructor's type.
            Map<K, V> map = constructor.provideValue();

            if (token == JsonToken.BEGIN_ARRAY) {
                in.beginArray();
                while (in.hasNext()) {
                    in.beginArray();
                    K key = keyAdapter.read(in);
                    V value = valueAdapter.read(in);
                    // put returns the earlier value, so a repeated key is rejected whenever its
                    // first value was non-null.
                    V replaced = map.put(key, value);
                    if (replaced != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                    in.endArray();
                }
                in.endArray();
            } else {
                in.beginObject();
                while (in.hasNext()) {
                    // Makes the pending name readable as a value, so keyAdapter parses a name such
                    // as "3" the same way it parses a key in the array form.
                    JsonNamePromoter.INSTANCE.promoteNameToValue(in);
                    K key = keyAdapter.read(in);
                    V value = valueAdapter.read(in);
                    V replaced = map.put(key, value);
                    if (replaced != null) {
                        throw new JsonSyntaxException("duplicate key: " + key);
                    }
                }
                in.endObject();
            }
            return map;
        }

        @Override
        public void write(JsonWriter out, Map<K, V> map) throws IOException {
            if (map == null) {
                out.nullValue();
                return;
            }

            if (!complexMapKeys) {
                out.beginObject();
                for (Map.Entry<K, V> entry : map.entrySet()) {
                    // For example, {1:"a", null:"b"} is written as {"1":"a","null":"b"}.
                    out.name(String.valueOf(entry.getKey()));
                    valueAdapter.write(out, entry.getValue());
                }
                out.endObject();
                return;
            }

            boolean hasComplexKeys = false;
            // keys and values are filled in the same order, so index i pairs them again in the
            // second pass.
            List<JsonElement> keys = new ArrayList<>(map.size());

            List<V> values = new ArrayList<>(map.size());
            for (Map.Entry<K, V> entry : map.entrySet()) {
                JsonElement keyElement = keyAdapter.toJsonTree(entry.getKey());
                keys.add(keyElement);
                values.add(entry.getValue());
                // A single array or object key switches the whole map to pair form. For example, a
                // key serialized as {"x":1} gives [[{"x":1},value]].
                hasComplexKeys |= keyElement.isJsonArray() || keyElement.isJsonObject();
            }

            if (hasComplexKeys) {
                out.beginArray();
                for (int i = 0, size = keys.size(); i < size; i++) {
                    out.beginArray(); // entry array
                    JsonElementWriter.write(keys.get(i), out);
                    valueAdapter.write(out, values.get(i));
                    out.endArray();
                }
                out.endArray();
            } else {
                out.beginObject();
                for (int i = 0, size = keys.size(); i < size; i++) {
                    JsonElement keyElement = keys.get(i);
                    out.name(keyToString(keyElement));
                    valueAdapter.write(out, values.get(i));
                }
                out.endObject();
            }
        }
    }
}
