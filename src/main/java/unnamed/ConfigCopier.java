package unnamed;

import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Reader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * JSON helpers over one shared Gson: serialising, parsing, and copies of configs made by a JSON round
 * trip, so that a copy shares no objects with its source and may be read as a related class.
 * Parsing that fails gives null rather than throwing.
 */
public final class ConfigCopier {

    private static final String TAG = "ConfigCopier";

    /** With the app's own adapters (widgets, wallets, payment page items and the rest). */
    private static final Gson GSON = withAppAdapters();

    private ConfigCopier() {
    }

    private static Gson withAppAdapters() {
        GsonBuilder builder = new GsonBuilder();
        for (Pair<Type, Object> adapter : ModelDeserializers.getTypeAdapters()) {
            builder.registerTypeAdapter(adapter.first, adapter.second);
        }
        return builder.create();
    }

    // ---- to JSON ----

    public static String toJson(Object source) {
        return GSON.toJson(source);
    }

    public static String toJsonString(Object source) {
        return toJson(source);
    }

    public static JsonElement toJsonElement(Object source) {
        return GSON.toJsonTree(source);
    }

    public static JsonElement toJsonTree(Object source) {
        return toJsonElement(source);
    }

    /** A string, number or boolean as a JSON primitive; null as JSON null. */
    public static JsonElement wrap(Object value) {
        if (value == null) {
            return JsonNull.INSTANCE;
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }

    /** The object's fields as a JSON object; null when it does not serialise to an object. */
    public static JsonObject toJsonObject(Object source) {
        JsonElement element = toJsonElement(source);
        return element.isJsonObject() ? element.getAsJsonObject() : null;
    }

    /** The JSON text as an org.json object; null when it is no JSON object. */
    public static JSONObject toJsonObject(String json) {
        return parseJsonObject(json);
    }

    public static JSONArray toJsonArray(Collection<?> values) {
        return values == null ? new JSONArray() : new JSONArray(values);
    }

    /** The JSON text as an org.json object; null when it is no JSON object. */
    public static JSONObject parseJsonObject(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "not a JSON object", e);
            return null;
        }
    }

    /** The object's class and fields, for logs. */
    public static String toDebugString(Object source) {
        return source == null ? "null" : source.getClass().getSimpleName() + toJson(source);
    }

    /** One frame a line, as in a printed stack trace. */
    public static String stackTraceToString(StackTraceElement[] frames) {
        StringBuilder builder = new StringBuilder();
        for (StackTraceElement frame : frames) {
            builder.append("\tat ").append(frame).append('\n');
        }
        return builder.toString();
    }

    // ---- from JSON ----

    public static <T> T fromJson(String json, Class<T> type) {
        return fromJson(json, (Type) type);
    }

    public static <T> T fromJson(JSONObject json, Class<T> type) {
        return json == null ? null : fromJson(json.toString(), type);
    }

    public static <T> T fromJson(Reader json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + type, e);
            return null;
        }
    }

    public static <T> T parseJson(String json, Class<T> type) {
        return fromJson(json, type);
    }

    public static <T> T fromJsonWithType(String json, TypeToken<T> type) {
        return fromJson(json, type.getType());
    }

    public static <T> T fromJson(String json, Type type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + type, e);
            return null;
        }
    }

    public static <T> T fromJsonObject(JsonElement json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            Log.w(TAG, "cannot read " + type, e);
            return null;
        }
    }

    /** The JSON array read as a list of the type; null when the text is missing or unreadable. */
    public static <T> List<T> fromJsonList(String json, Class<T> type) {
        return fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static <T> List<T> parseJsonList(String json, Class<T> type) {
        return fromJsonList(json, type);
    }

    public static <T> List<T> fromJsonToList(String json, Class<T> type) {
        return fromJsonList(json, type);
    }

    // ---- copies ----

    /** A deep copy of the source read as the given type, through JSON; null for a null source. */
    public static <T> T copy(Object source, Class<T> type) {
        if (source == null) {
            return null;
        }
        return GSON.fromJson(GSON.toJsonTree(source), type);
    }

    public static <T> T deepCopy(Object source, Class<T> type) {
        return copy(source, type);
    }

    public static <T> T getCopy(Object source, Class<T> type) {
        return copy(source, type);
    }

    public static <T> T copyOf(Object source, Class<T> type) {
        return copy(source, type);
    }

    public static <T> T copyAs(Object source, Class<T> type) {
        return copy(source, type);
    }

    public static <T> T copyConfig(Object source, Class<T> type) {
        return copy(source, type);
    }

    /** Each item deep-copied as the type; null for a null list. */
    public static <T> List<T> copyList(List<?> source, Class<T> type) {
        if (source == null) {
            return null;
        }
        List<T> copies = new ArrayList<>(source.size());
        for (Object item : source) {
            copies.add(copy(item, type));
        }
        return copies;
    }

    /** A new list holding the same items; an empty one for null. */
    public static <T> List<T> copy(Iterable<? extends T> source) {
        List<T> items = new ArrayList<>();
        if (source != null) {
            for (T item : source) {
                items.add(item);
            }
        }
        return items;
    }

    public static <T> List<T> copyOf(Iterable<? extends T> source) {
        return copy(source);
    }

    public static <T> List<T> toSequence(Iterable<? extends T> source) {
        return copy(source);
    }

    /** The items that are instances of the type, in order. */
    public static <R> List<R> filterByType(Iterable<?> source, Class<R> type) {
        List<R> items = new ArrayList<>();
        if (source != null) {
            for (Object item : source) {
                if (type.isInstance(item)) {
                    items.add(type.cast(item));
                }
            }
        }
        return items;
    }

    public static <R> List<R> filterByClass(Iterable<?> source, Class<R> type) {
        return filterByType(source, type);
    }

    public static <R> List<R> asListOf(Iterable<?> source, Class<R> type) {
        return filterByType(source, type);
    }
}
