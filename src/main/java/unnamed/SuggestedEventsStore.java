/*
 * Keeps a key-to-string map of suggested events in memory, mirrored as JSON in private
 * SharedPreferences and loaded from there once. Saving loads first, writes the entry and then
 * persists the whole map. getViewHierarchyJson builds JSON from a view and each of its ancestors
 * and returns only a hash of that JSON.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public final class SuggestedEventsStore {
    private static final String SUGGESTED_EVENTS_HISTORY = "SUGGESTED_EVENTS_HISTORY";
    private static final String SUGGESTED_EVENTS_PREF_STORE = "com.facebook.internal.SUGGESTED_EVENTS_HISTORY";
    /**
     * Null until loadSuggestedEvents runs; saveSuggestedEvent loads first so that it has
     * preferences to write to.
     */
    public static SharedPreferences preferences;
    public static final Map<String, String> suggestedEvents = new HashMap<>();
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    public static void saveSuggestedEvent(String key, String value) {
        if (!initialized.get()) {
            loadSuggestedEvents();
        }
        Map<String, String> map = suggestedEvents;
        map.put(key, value);
        // The full map is rewritten on each save, and apply performs the disk write
        // asynchronously.
        preferences.edit().putString(SUGGESTED_EVENTS_HISTORY, SdkUtils.mapToJsonString(map)).apply();
    }

    public static String getViewHierarchyJson(View view) {
        JSONObject object = new JSONObject();
        // The walk climbs through parents until getParentView yields null, adding each view's info
        // to the same object.
        while (view != null) {
            ViewHierarchyWriter.appendViewInfo(view, object);
            view = ViewTreeUtils.getParentView(view);
        }
        return SdkUtils.hashString(object.toString());
    }

    public static void loadSuggestedEvents() {
        AtomicBoolean atomicBoolean = initialized;
        if (atomicBoolean.get()) {
            return;
        }
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(SUGGESTED_EVENTS_PREF_STORE, 0);
        preferences = sharedPreferences;
        suggestedEvents.putAll(SdkUtils.jsonStringToMap(sharedPreferences.getString(SUGGESTED_EVENTS_HISTORY, "")));
        atomicBoolean.set(true);
    }

    /**
     * Does not trigger loading, so before any load or save it returns null for every key.
     */
    public static String getSuggestedEvent(String key) {
        Map<String, String> map = suggestedEvents;
        if (map.containsKey(key)) {
            return map.get(key);
        }
        return null;
    }
}
