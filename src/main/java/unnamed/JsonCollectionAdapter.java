/*
 * Builds Gson tree values. Lists become JsonArray, maps become JsonObject, and every nested value
 * is handled by the cache's shared element adapter, whether it is a list item or a named field.
 */
package unnamed;

import com.google.gson.JsonArray;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

public class JsonCollectionAdapter<T> extends JsonTypeAdapter<T> {

    public JsonCollectionAdapter(ConcurrentCache concurrentCache) {
        super(concurrentCache);
    }

    @Override
    public JsonTypeAdapter<JsonElement> getObjectAdapter(String jsonName) {
        // This returns the same adapter as getFieldAdapter, so the JSON name plays no part in the
        // choice.
        return cache.elementAdapter;
    }

    @Override
    public Object createObject() {
        return new JsonArray();
    }

    @Override
    public void addToList(Object list, Object item) {
        ((JsonArray) list).add(item);
    }

    @Override
    public void putInMap(Object map, String key, Object value) {
        ((JsonObject) map).put(key, value);
    }

    @Override
    public JsonTypeAdapter<JsonElement> getFieldAdapter(String jsonName) {
        return cache.elementAdapter;
    }

    @Override
    public Object createMap() {
        return new JsonObject();
    }
}
