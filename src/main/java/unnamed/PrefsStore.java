/*
 * Thin synchronized wrapper over one SharedPreferences instance. Every method locks on this
 * object, and each write commits immediately, so writes are synchronous.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.util.Map;

public final class PrefsStore {
    public SharedPreferences prefs;

    public PrefsStore(SharedPreferences sharedPreferences) {
        this.prefs = sharedPreferences;
    }

    public synchronized String getString(String key) {
        // Returns null when the key is absent.
        return this.prefs.getString(key, null);
    }

    public synchronized void clear() {
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        editorEdit.clear();
        // commit writes synchronously, so clear returns only after the store is emptied.
        editorEdit.commit();
    }

    public synchronized void putLong(String key, long value) {
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        editorEdit.putLong(key, value);
        editorEdit.commit();
    }

    public synchronized void putString(String key, String value) {
        SharedPreferences.Editor editorEdit = this.prefs.edit();
        editorEdit.putString(key, value);
        editorEdit.commit();
    }

    // Total UTF-8 byte length of all stored values.
    public synchronized long sizeInBytes() throws UnsupportedEncodingException {
        // Keys are not counted; each value's toString is concatenated. For example, the values
        // "ab" and 5L give "ab5", which is 3 bytes.
        StringBuilder sb = new StringBuilder();
        Map<String, ?> all = this.prefs.getAll();
        if (all != null) {
            for (Map.Entry<String, ?> entry : all.entrySet()) {
                sb.append(entry.getValue().toString());
            }
            return sb.toString().getBytes("UTF-8").length;
        }
        // A null map from getAll counts as 0 bytes.
        return 0L;
    }

    public synchronized long getLong(String key) {
        // Long.MIN_VALUE is the marker for a missing key, so a stored Long.MIN_VALUE cannot be
        // told apart from absence without calling contains.
        return this.prefs.getLong(key, Long.MIN_VALUE);
    }

    public synchronized boolean contains(String key) {
        return this.prefs.contains(key);
    }
}
