// Stand-in for Firebase Remote Config's ConfigGetParameterHandler (firebase-config, not served), under
// the name the remote config controller uses: a key's value comes from the activated values, else from
// the defaults, else it is the empty string.
package unnamed;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigValueStore {

    private final ConfigCache activatedConfigs;
    private final ConfigCache defaultConfigs;

    public ConfigValueStore(ConfigCache activatedConfigs, ConfigCache defaultConfigs) {
        this.activatedConfigs = activatedConfigs;
        this.defaultConfigs = defaultConfigs;
    }

    public String getString(String key) {
        String value = valueIn(activatedConfigs, key);
        if (value == null) {
            value = valueIn(defaultConfigs, key);
        }
        return value == null ? "" : value;
    }

    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> values = new HashMap<>();
        addAll(values, defaultConfigs, FirebaseRemoteConfigValue.VALUE_SOURCE_DEFAULT);
        addAll(values, activatedConfigs, FirebaseRemoteConfigValue.VALUE_SOURCE_REMOTE);
        return values;
    }

    private static void addAll(Map<String, FirebaseRemoteConfigValue> values, ConfigCache cache, int source) {
        JSONObject configs = configsIn(cache);
        if (configs == null) {
            return;
        }
        for (Iterator<String> keys = configs.keys(); keys.hasNext(); ) {
            String key = keys.next();
            values.put(key, new FirebaseRemoteConfigValue(configs.optString(key), source));
        }
    }

    private static String valueIn(ConfigCache cache, String key) {
        JSONObject configs = configsIn(cache);
        return configs == null || !configs.has(key) ? null : configs.optString(key);
    }

    /** The values the cache holds; a cache that can't be read counts as empty. */
    private static JSONObject configsIn(ConfigCache cache) {
        try {
            ConfigContainer configs = cache.getBlocking();
            return configs == null ? null : configs.getConfigs();
        } catch (IOException | JSONException e) {
            return null;
        }
    }
}
