/*
 * A generic contract for turning a Gson JsonElement into a T, with a JsonElementDeserializer as
 * context; failures are reported as JsonParseException.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface TreeDeserializer<T> {

    public T deserialize(JsonElement json, Type typeOfT, JsonElementDeserializer context) throws JsonParseException;

}
