package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Key-value store over SharedPreferences. getInstance() is the application's default store;
 * forName/getNamed give a store of that file name. Missing keys read as null, false or 0.
 */
public final class PreferenceStore {
    private static final Map<String, PreferenceStore> NAMED = new HashMap<>();
    private static PreferenceStore defaultStore;

    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static synchronized PreferenceStore getInstance() {
        if (defaultStore == null) {
            defaultStore = forContext(AppContextHolder.INSTANCE.getContext());
        }
        return defaultStore;
    }

    public static PreferenceStore forContext(Context context) {
        return new PreferenceStore(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public static PreferenceStore forName(String name) {
        return getNamed(name, AppContextHolder.INSTANCE.getContext());
    }

    public static synchronized PreferenceStore getNamed(String name, Context context) {
        PreferenceStore store = NAMED.get(name);
        if (store == null) {
            store = new PreferenceStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
            NAMED.put(name, store);
        }
        return store;
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public int getInt(String key) {
        return prefs.getInt(key, 0);
    }

    public long getLong(String key) {
        return prefs.getLong(key, 0L);
    }

    public Object getValue(String key) {
        return prefs.getAll().get(key);
    }

    /**
     * Stores the value under the preference type of its class; a null value removes the key.
     */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.apply();
    }

    public void store(String key, Object value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    /**
     * Writes synchronously, for values that must be on disk before the process may end.
     */
    public void putStringCommit(String key, String value) {
        prefs.edit().putString(key, value).commit();
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
