package in.dortarix.godel.util;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelperOsd  {
	public static Object toJSON(Object o) throws JSONException {
		if (o instanceof Map<?, ?>) {
			JSONObject json = new JSONObject();
			Map<?, ?> map = (Map<?, ?>) o;
			for (Object key : map.keySet()) {
				json.put(key.toString(), toJSON(map.get(key)));
			}
			return json;
		} else if (o instanceof Iterable<?>) {
			JSONArray json = new JSONArray();
			Iterable<?> iter = (Iterable<?>) o;
			for (Object object : iter) {
				json.put(toJSON(object));
			}
			return json;
		} else {
			return o;
		}
	}
}
