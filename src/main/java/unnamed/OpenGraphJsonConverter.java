/*
 * Converts Facebook share Open Graph actions, objects and lists into org.json values. Each key or
 * element goes through toJsonValue, which passes plain values through and recurses into nested
 * Open Graph objects and lists. Photos are handed to a caller-supplied PhotoJsonProcessor, and the
 * same processor is passed down through every level of the recursion.
 */
package unnamed;

import com.facebook.share.model.ShareOpenGraphAction;
import com.facebook.share.model.ShareOpenGraphObject;
import com.facebook.share.model.SharePhoto;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class OpenGraphJsonConverter {

    /**
     * The list is raw, so elements of mixed types are allowed; each one is converted in order, and
     * an unsupported element aborts the whole conversion.
     */
    public static JSONArray toJsonArray(List list, PhotoJsonProcessor photoJsonProcessor) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            array.put(toJsonValue(item, photoJsonProcessor));
        }
        return array;
    }

    public static JSONObject actionToJson(ShareOpenGraphAction action, PhotoJsonProcessor photoJsonProcessor) throws JSONException {
        JSONObject object = new JSONObject();
        for (String key : action.keySet()) {
            object.put(key, toJsonValue(action.get(key), photoJsonProcessor));
        }
        return object;
    }

    public static JSONObject objectToJson(ShareOpenGraphObject object, PhotoJsonProcessor photoJsonProcessor) throws JSONException {
        JSONObject data = new JSONObject();
        for (String key : object.keySet()) {
            data.put(key, toJsonValue(object.get(key), photoJsonProcessor));
        }
        return data;
    }

    public static Object toJsonValue(Object o, PhotoJsonProcessor photoJsonProcessor) throws JSONException {
        if (o == null) {
            return JSONObject.NULL;
        }
        // Strings, booleans and the boxed Double, Float, Integer and Long are returned unchanged;
        // anything else must be a SharePhoto, an Open Graph object or a List, or an
        // IllegalArgumentException is thrown.
        if (!((o instanceof String) || (o instanceof Boolean) || (o instanceof Double) || (o instanceof Float) || (o instanceof Integer) ||
                (o instanceof Long))) {
            if (o instanceof SharePhoto) {
                if (photoJsonProcessor != null) {
                    return photoJsonProcessor.toJson((SharePhoto) o);
                }
                // With no processor a photo becomes Java null, not JSONObject.NULL; JSONArray.put
                // then stores a null element and JSONObject.put removes the key instead of writing
                // it.
                return null;
            } else if (o instanceof ShareOpenGraphObject) {
                return objectToJson((ShareOpenGraphObject) o, photoJsonProcessor);
            } else {
                if (o instanceof List) {
                    return toJsonArray((List) o, photoJsonProcessor);
                }
                throw new IllegalArgumentException("Invalid object found for JSON serialization: " + o.toString());
            }
        }
        return o;
    }

    /**
     * Supplies the JSON form of a SharePhoto; toJsonValue returns its result as the photo's value
     * without checking it.
     */
    public interface PhotoJsonProcessor {
        JSONObject toJson(SharePhoto sharePhoto);
    }
}
