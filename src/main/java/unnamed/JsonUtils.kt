/*
 * Copies key-value pairs into a Gson JsonObject, and turns a JSON string into a JsonObject,
 * falling back to an empty one.
 */
package unnamed

import com.google.gson.JsonObject

object JsonUtils : AppUtils() {
    /**
     * This method appends entries to an existing JSONObject from
     * a given list of pairs. Nulls and unsupported values are added as JSON null
     */
    fun appendEntries(entries: List<Pair<String, Any?>>?, jsonObject: JsonObject): JsonObject {
        // A null list adds nothing and returns the same object unchanged. A repeated key keeps the
        // later value. Any type other than the five listed, such as Boolean, is written as JSON
        // null.
        entries?.run {
            for (entry in this) {
                val fieldValue = entry.second

                when (fieldValue) {
                    is String ->
                        jsonObject.addProperty(entry.first, fieldValue)
                    is Int ->
                        jsonObject.addProperty(entry.first, fieldValue)
                    is Long ->
                        jsonObject.addProperty(entry.first, fieldValue)
                    is Double ->
                        jsonObject.addProperty(entry.first, fieldValue)
                    is Float ->
                        jsonObject.addProperty(entry.first, fieldValue)
                    else -> jsonObject.add(entry.first, null)
                }
            }
        }

        return jsonObject
    }

    fun parseJsonObject(jsonStr: String?): JsonObject {
        // Whenever the conversion returns null, callers still get a fresh empty JsonObject rather
        // than null.
        return ConfigCopier.fromJson(jsonStr, JsonObject::class.java) ?: JsonObject()
    }
}
