/*
 * Puts SharedPreferences behind KeyValueStore: writes branch on the runtime type of the value, and
 * reads branch on the requested class. putNow commits synchronously and putAsync applies in the
 * background; apart from that the two write the same way.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.SharedPreferences

class SharedPreferencesStore(sharedPrefs: SharedPreferences) : KeyValueStore {

    private val prefs: SharedPreferences = sharedPrefs

    @SuppressLint("ApplySharedPref")
    override fun putNow(key: String?, value: Any?) {
        val editor: SharedPreferences.Editor = prefs.edit()
        // Strings are trimmed of leading and trailing characters up to and including space. A null
        // value, or a value of any other type, adds nothing, yet the editor is still committed.
        when (value) {
            is String -> editor.putString(key, value.trim { it <= ' ' })
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
        }
        editor.commit()
    }

    @SuppressLint("ApplySharedPref")
    override fun remove(key: String?) {
        // A null key is ignored and nothing is committed.
        if (key != null) {
            val editor: SharedPreferences.Editor = prefs.edit()
            editor.remove(key)
            editor.commit()
        }
    }

    override fun putAsync(key: String?, value: Any?) {
        val editor: SharedPreferences.Editor = prefs.edit()
        when (value) {
            is String -> editor.putString(key, value.trim { it <= ' ' })
            is Boolean -> editor.putBoolean(key, value)
            is Float -> editor.putFloat(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Set<*> -> editor.putStringSet(key, value as Set<String>)
        }
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T> getValue(key: String?, classType: Class<T>, defaultValue: T?): T? {
        var value: Any? = null
        // Int::class.java and the like are primitive classes, so a boxed class object matches no
        // branch, and any unmatched class returns null. A null default becomes the type's zero
        // value, while Set ignores the default and returns null when the key is absent.
        when (classType) {
            String::class.java -> value = prefs.getString(key, defaultValue as String? ?: "")
            Boolean::class.java -> value = prefs.getBoolean(key, defaultValue as Boolean? ?: false)
            Int::class.java -> value = prefs.getInt(key, defaultValue as Int? ?: 0)
            Float::class.java -> value = prefs.getFloat(key, defaultValue as Float? ?: 0f)
            Long::class.java -> value = prefs.getLong(key, defaultValue as Long? ?: 0L)
            Set::class.java -> value = prefs.getStringSet(key, null)
        }
        return value as T?
    }
}
