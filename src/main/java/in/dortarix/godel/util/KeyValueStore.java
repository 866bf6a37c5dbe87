/*
 * Wraps one private SharedPreferences file, and every write commits synchronously before
 * returning. The timestamped put methods also store the write time under the key with
 * TIME_KEY_PREFIX in front. The IfFresh getters read that time to treat a value older than
 * expiryTime milliseconds as missing.
 */
package in.dortarix.godel.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStore {
	
	public final SharedPreferences prefs;
	
	public KeyValueStore(Context context) {
		prefs = context.getSharedPreferences(
			      PREFERENCES_SHARED_EXASH_PREFERENCES, Context.MODE_PRIVATE);
	}
	
	public void putString(final String key, final String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// commit writes to disk before returning; its success result is not checked.
		editor.commit();
	}

	/**
	 * Returns null when the timestamp or the value is missing or the entry is stale. For example,
	 * a value written at 1000 with an expiry of 500 is returned at 1400, because 1500 > 1400, but
	 * not at 1500, because the comparison is strict.
	 */
	public Boolean getBooleanIfFresh(final String key, final long expiryTime) {
		final String timeKey = TIME_KEY_PREFIX + key;
		if (prefs.contains(timeKey)
				&& prefs.getLong(timeKey, 0) + expiryTime > System
						.currentTimeMillis()
				&& prefs.contains(key)) { return getBoolean(key, false); }
		return null;
	}

	public String getString(final String key, final String defaultValue) {
		return prefs.getString(key, defaultValue);
	}
	
	/**
	 * The Long is unboxed for the editor, so a null value throws NullPointerException.
	 */
	public void putLong(final String key, final Long value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		editor.commit();
	}
	
	public boolean contains(String key) {
		return prefs.contains(key);
	}
	
	public void putStringWithTimestamp(final String key, final String value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		// The value and its timestamp go into one editor and are committed together.
		editor.putLong(TIME_KEY_PREFIX + key, System.currentTimeMillis());
		editor.commit();
	}
	
	/**
	 * The Boolean is unboxed for the editor, so a null value throws NullPointerException.
	 */
	public void putBoolean(final String key, final Boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	public void putBooleanWithTimestamp(final String key, final Boolean value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		editor.putLong(TIME_KEY_PREFIX + key, System.currentTimeMillis());
		editor.commit();
	}
	
	/**
	 * Uses the same freshness rule as getBooleanIfFresh, but returns "" instead of null when the
	 * entry is stale or missing, so a stored empty string looks the same as an absent one.
	 */
	public String getStringIfFresh(final String key,final long expiryTime) {
		final String timeKey=TIME_KEY_PREFIX + key;
    	if (prefs.contains(timeKey)&&(prefs.getLong(timeKey, 0) + expiryTime) > System.currentTimeMillis()) {
  			if (prefs.contains(key)) {
  				return getString(key, "");
  			}
  		}
    	return "";
    }
	
	public void putInt(final String key, final int value) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public int getInt(final String key, final int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	public void remove(String key) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(key);
		editor.commit();
	}

	public long getLong(final String key, final long defaultValue) {
		return prefs.getLong(key, defaultValue);
	}
	
	public Boolean getBoolean(final String key, final boolean defaultValue) {
		return prefs.getBoolean(key, defaultValue);
	}
	
	/**
	 * Every KeyValueStore instance opens this same file, so they all share one set of keys.
	 */
	private static final String PREFERENCES_SHARED_EXASH_PREFERENCES = "DortarixPreferences";
	private static final String TIME_KEY_PREFIX = "key_entry_time_";

}
