package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class AnalyticsParams extends BaseEventActivity {
    /** Event attributes by name, in the order they were put; null values are not stored. */
    public final Map<String, Object> values = new LinkedHashMap<>();
    /** Custom dimensions by index, for the trackers that send dimension maps. */
    public final GaDimensionMap dimensions = new GaDimensionMap();

    public AnalyticsParams() {
        // Needs the analytics environment set up; the event base has no members to inject.
        MoeWrapper.INSTANCE.getMoeEngageEnv();
    }

    public AnalyticsParams put(String key, Object value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
        return this;
    }

    public AnalyticsParams put(int index, Object value) {
        dimensions.putNonNullValue(index, value);
        return this;
    }

    public AnalyticsParams putString(String key, String value) {
        return put(key, value);
    }

    public AnalyticsParams putInt(String key, Integer value) {
        return put(key, value);
    }

    public AnalyticsParams putBoolean(String key, Boolean value) {
        return put(key, value);
    }

    public AnalyticsParams putDouble(String key, double value) {
        return put(key, value);
    }

    public AnalyticsParams putArray(String key, JSONArray value) {
        return put(key, value);
    }

    /** A single id sent as a one-element id list. */
    public AnalyticsParams putIds(String key, int id) {
        return put(key, new JSONArray().put(id));
    }

    /** Parses the date string with the given pattern and stores it as epoch milliseconds; an unparsable date is left out. */
    public AnalyticsParams putDate(String key, String date, String pattern) {
        if (date == null || pattern == null) {
            return this;
        }
        try {
            Date parsed = new SimpleDateFormat(pattern, Locale.US).parse(date);
            return put(key, parsed != null ? Long.valueOf(parsed.getTime()) : null);
        } catch (ParseException e) {
            return this;
        }
    }

    /** A date given as yyyy-MM-dd. */
    public AnalyticsParams putDate(String key, String date) {
        return putDate(key, date, "yyyy-MM-dd");
    }

    public AnalyticsParams putLocation(String key, double latitude, double longitude) {
        JSONObject location = new JSONObject();
        try {
            location.put("lat", latitude);
            location.put("lng", longitude);
        } catch (JSONException e) {
            return this;
        }
        return put(key, location);
    }

    /** The attributes as a new JSON object. */
    public JSONObject build() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                DebugLogger2.reportThrowable(e);
            }
        }
        return json;
    }

    // Names the callers use for the methods above.
    public AnalyticsParams add(int index, Object value) { return put(index, value); }
    public AnalyticsParams addString(String key, String value) { return putString(key, value); }
    public AnalyticsParams addAttribute(String key, String value) { return putString(key, value); }
    public AnalyticsParams putAttribute(String key, String value) { return putString(key, value); }
    public AnalyticsParams addInt(String key, Integer value) { return putInt(key, value); }
    public AnalyticsParams putNumber(String key, Number value) { return put(key, value); }
    public AnalyticsParams addLocation(String key, double latitude, double longitude) { return putLocation(key, latitude, longitude); }
    public AnalyticsParams addBoolean(String key, Boolean value) { return putBoolean(key, value); }
    public AnalyticsParams addDouble(String key, double value) { return putDouble(key, value); }
    public AnalyticsParams putAmount(String key, double value) { return putDouble(key, value); }
    public AnalyticsParams putPrice(String key, long value) { return put(key, value); }
    public AnalyticsParams putJsonArray(String key, JSONArray value) { return putArray(key, value); }
    public AnalyticsParams addDate(String key, String date, String pattern) { return putDate(key, date, pattern); }
}
