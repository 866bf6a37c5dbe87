/*
 * Stand-in for the payment SDK's OTP helper; only its null check and its JSON to map conversion,
 * which the SDK's config service and fragment config use on config values.
 */
package in.dortarix.godel.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class OtpUtil {

    private OtpUtil() {
    }

    /** Whether a value is present: neither null nor JSON's null. */
    public static boolean isNotNull(Object value) {
        return value != null && value != JSONObject.NULL;
    }

    /** The object's members as a map, nested objects as maps and arrays as lists. */
    public static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
