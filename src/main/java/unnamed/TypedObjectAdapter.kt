/*
 * A Gson adapter that wraps every value as an object holding its runtime class name under
 * CLASSNAME and its serialized form under DATA. Reading reverses this: it loads the named class,
 * checks that it fits the requested type, and hands DATA to Gson for that class. A value declared
 * as a supertype therefore comes back as its concrete class.
 */
package unnamed

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/*
    Stores the class name next to the serialized data so that the object can be restored as the same class.
*/
class TypedObjectAdapter : JsonDeserializer<Any>, JsonSerializer<Any> {

    @Throws(JsonParseException::class)
    fun loadClass(className: String): Class<*> = try {
        // The false argument loads the class without running its static initializers. An unknown
        // name is rethrown as JsonParseException.
        Class.forName(className, false, TypedObjectAdapter::class.java.classLoader)
    } catch (e: ClassNotFoundException) {
        throw JsonParseException(e.message)
    }

    @Throws(JsonParseException::class)
    override fun deserialize(jsonElement: JsonElement, type: Type, jsonDeserializationContext: JsonDeserializationContext): Any {
        val jsonObject = jsonElement.asJsonObject
        // The input must be a JSON object with a string CLASSNAME. A non-object, or a missing key,
        // fails with an exception before any class is loaded.
        val className = (jsonObject.get(TYPE_NAME_KEY) as JsonPrimitive)
                .asString

        val objectClass = loadClass(className)
        val expectedClass = TypeToken.get(type).rawType
        // Rejects a stored class that is neither the requested type nor a subtype of it, so the
        // JSON cannot select an unrelated class.
        if (!expectedClass.isAssignableFrom(objectClass)) {
            throw JsonParseException("$className is not a subtype of ${expectedClass.name}")
        }
        return jsonDeserializationContext.deserialize(jsonObject.get(DATA), objectClass)
    }

    override fun serialize(jsonElement: Any, type: Type, jsonSerializationContext: JsonSerializationContext): JsonElement {
        val result = JsonObject()
        result.addProperty(TYPE_NAME_KEY, jsonElement.javaClass.name)
        result.add(DATA, jsonSerializationContext.serialize(jsonElement))
        return result
    }

    companion object {
        const val TYPE_NAME_KEY = "CLASSNAME"
        const val DATA = "DATA"
    }
}
