/*
 * Gson factory that reads and writes any Collection type as a JSON array. create finds the element
 * type, gets that type's adapter from Gson and pairs it with a constructor for the concrete
 * collection class. Reading fills a fresh collection with the decoded elements in array order, and
 * writing emits one array entry per element. JSON null and a null collection map to each other in
 * both directions.
 */
package unnamed;

import com.google.gson.internal.ConstructorConstructor;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Collection;

public final class CollectionTypeAdapterFactory implements TypeAdapterFactory {
    public final ConstructorConstructor constructorConstructor;

    public CollectionTypeAdapterFactory(ConstructorConstructor constructorConstructor) {
        this.constructorConstructor = constructorConstructor;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
        Type type = typeToken.getType();
        Class<? super T> rawType = typeToken.getRawType();
        // Returning null tells Gson this factory does not handle the type, so Gson asks its other
        // factories.
        if (!Collection.class.isAssignableFrom(rawType)) {
            return null;
        }
        Type elementType = TypeUtils.getCollectionElementType(type, rawType);
        TypeAdapter<?> typeAdapter = gson.getAdapter(TypeToken.get(elementType));
        return new CollectionTypeAdapter(gson, elementType, typeAdapter, this.constructorConstructor.get(typeToken));
    }

    public static final class CollectionTypeAdapter<E> extends TypeAdapter<Collection<E>> {
        public final TypeAdapter<E> elementAdapter;
        public final ValueSupplier<? extends Collection<E>> constructor;

        public CollectionTypeAdapter(Gson gson, Type type, TypeAdapter<E> typeAdapter, ValueSupplier<? extends Collection<E>> valueSupplier) {
            // Elements pass through ArrayAdapter2, built from the element adapter and the declared
            // element type, not through the element adapter directly.
            this.elementAdapter = new ArrayAdapter2(gson, typeAdapter, type);
            this.constructor = valueSupplier;
        }

        @Override
        public Collection<E> read(JsonReader jsonReader) throws IOException {
            // JSON null is consumed and yields a null collection, not an empty one.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Each read takes its collection from the supplier before consuming the array.
            Collection<E> provideValue = this.constructor.provideValue();
            jsonReader.beginArray();
            while (jsonReader.hasNext()) {
                provideValue.add(this.elementAdapter.read(jsonReader));
            }
            jsonReader.endArray();
            return provideValue;
        }

        @Override
        public void write(JsonWriter jsonWriter, Collection<E> collection) throws IOException {
            if (collection == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginArray();
            for (E e : collection) {
                this.elementAdapter.write(jsonWriter, e);
            }
            jsonWriter.endArray();
        }
    }
}
