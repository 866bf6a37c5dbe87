/*
 * Gson adapter for values declared only as Object. Reading builds plain Java values from whatever
 * JSON token comes next, and writing hands each value to the adapter Gson picks for its runtime
 * class. A factory supplies the adapter only when the requested raw type is exactly Object, and it
 * carries the number strategy that decides how JSON numbers are read.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.TypeAdapter;
import com.google.gson.Gson;
import com.google.gson.ToNumberPolicy;
import com.google.gson.ToNumberStrategy;
import com.google.gson.internal.LinkedTreeMap;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Adapts types whose static type is only 'Object'. Uses getClass() on
 * serialization and a primitive/Map/List on deserialization.
 */
public final class ObjectTypeAdapter extends TypeAdapter<Object> {

  /**
   * Shared factory for the DOUBLE policy, so numbers are read as Double unless another strategy is
   * chosen.
   */
  public static final TypeAdapterFactory FACTORY = newFactory(ToNumberPolicy.DOUBLE);

  public final Gson gson;
  public final ToNumberStrategy numberStrategy;

  public ObjectTypeAdapter(Gson gson, ToNumberStrategy numberStrategy) {
    this.gson = gson;
    this.numberStrategy = numberStrategy;
  }

  public static TypeAdapterFactory factoryFor(ToNumberStrategy numberReader) {
    // Reuses the shared factory for DOUBLE and builds a fresh one for any other strategy.
    return numberReader == ToNumberPolicy.DOUBLE ? FACTORY : newFactory(numberReader);
  }

  public static TypeAdapterFactory newFactory(final ToNumberStrategy numberStrategy) {
    return new TypeAdapterFactory() {
      @SuppressWarnings("unchecked")
      @Override
      public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        if (type.getRawType() == Object.class) {
          return (TypeAdapter<T>) new ObjectTypeAdapter(gson, numberStrategy);
        }
        // Returning null tells Gson this factory does not handle the type, so it keeps searching
        // other factories.
        return null;
      }
    };
  }

  @Override
  public Object read(JsonReader in) throws IOException {
    JsonToken token = in.peek();
    // Recurses for each array element and object value, so nested JSON becomes nested Lists and
    // Maps; under DOUBLE, {"a":[1,true]} gives a map whose key a holds the list [1.0, true].
    switch (token) {
      case BEGIN_ARRAY:
        List<Object> list = new ArrayList<>();
        in.beginArray();
        while (in.hasNext()) {
          list.add(read(in));
        }
        in.endArray();
        return list;

      case BEGIN_OBJECT:
        // LinkedTreeMap keeps keys in the order they appear in the JSON.
        Map<String, Object> map = new LinkedTreeMap<>();
        in.beginObject();
        while (in.hasNext()) {
          map.put(in.nextName(), read(in));
        }
        in.endObject();
        return map;

      case STRING:
        return in.nextString();

      case NUMBER:
        return numberStrategy.readNumber(in);

      case BOOLEAN:
        return in.nextBoolean();

      case NULL:
        in.nextNull();
        return null;

      default:
        // Reached for END_ARRAY, END_OBJECT, NAME or END_DOCUMENT, none of which starts a value.
        throw new IllegalStateException();
    }
  }

  @Override
  public void write(JsonWriter out, Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }

    @SuppressWarnings("unchecked")
    TypeAdapter<Object> typeAdapter = (TypeAdapter<Object>) gson.getAdapter(value.getClass());
    // The runtime class is plain Object; writing an empty object here stops the value from being
    // handed back to this adapter without end.
    if (typeAdapter instanceof ObjectTypeAdapter) {
      out.beginObject();
      out.endObject();
      return;
    }

    typeAdapter.write(out, value);
  }
}
