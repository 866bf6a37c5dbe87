package cn.symerel.android.core.ui.track;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * A tracker whose fields are the properties of its analytics event: track() sends every non-null
 * instance field, under the field's own name, with the event named getSensorsTrackName(), and the
 * screen that customScreenName() names as "$screen_name".
 */
public abstract class SensorsTracker {

    public abstract String getSensorsTrackName();

    public void track() {
        SensorsDataAPI.sharedInstance().track(getSensorsTrackName(), getProperties());
    }

    /** The screen this event is reported for; null, the default, sends no screen name. */
    public String customScreenName() {
        return null;
    }

    /** Fields of subclasses come first; a name is taken from the class that declares it lowest. */
    public JSONObject getProperties() {
        JSONObject properties = new JSONObject();
        for (Class<?> type = getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic() || properties.has(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(this);
                    if (value != null) {
                        properties.put(field.getName(), value);
                    }
                } catch (IllegalAccessException | JSONException ignored) {
                    // a field that cannot be read or held is left out of the event
                }
            }
        }
        String screenName = customScreenName();
        if (screenName != null) {
            try {
                properties.put("$screen_name", screenName);
            } catch (JSONException ignored) {
                // a name that cannot be held is left out of the event
            }
        }
        return properties;
    }
}
