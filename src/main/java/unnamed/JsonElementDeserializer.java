/*
 * Contract for turning a Gson JsonElement into a value of the requested Type, where the caller's T
 * chooses the result type and parse failures surface as JsonParseException.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public interface JsonElementDeserializer {
	public <T> T deserialize(JsonElement json, Type type) throws JsonParseException;
}
