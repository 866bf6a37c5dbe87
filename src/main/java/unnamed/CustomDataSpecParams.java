/*
 * Collects value updates and key removals side by side. put stores a non-null value and cancels
 * any pending removal of that key, while remove records the key and drops its value, so a key
 * never sits in both at once. toMap and getRemovedKeys return read-only snapshots, and the static
 * helpers set or clear the "exo_len" and "exo_redir" entries.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomDataSpecParams {
    public final Map<String, Object> parameters;
    public final List<String> removedKeys;

    /**
     * Creates an instance.
     */
    public CustomDataSpecParams() {
        this.parameters = new HashMap<>();
        this.removedKeys = new ArrayList<>();
    }

    
    public static CustomDataSpecParams withContentLength(CustomDataSpecParams spec, long contentLength) {
        return spec.putLong("exo_len", contentLength);
    }

    
    public static CustomDataSpecParams withRedirectUri(CustomDataSpecParams spec, Uri redirectUri) {
        if (redirectUri == null) {
            // A null redirect is recorded as a removal, since put rejects null values.
            return spec.remove("exo_redir");
        }
        return spec.putString("exo_redir", redirectUri.toString());
    }

    
    public final CustomDataSpecParams put(String key, Object value) {
        parameters.put(Preconditions2.checkNotNull(key), Preconditions2.checkNotNull(value));
        // Removes every occurrence, because repeated remove calls can list the same key more than
        // once.
        removedKeys.removeAll(Collections.singleton(key));
        return this;
    }

    
    public CustomDataSpecParams putLong(String key, long value) {
        return put(key, value);
    }

    
    public CustomDataSpecParams putString(String key, String value) {
        return put(key, value);
    }

    
    public CustomDataSpecParams remove(String key) {
        // Adds the key again on each call, so the list may hold duplicates.
        removedKeys.add(key);
        parameters.remove(key);
        return this;
    }

    
    public Map<String, Object> toMap() {
        HashMap copy = new HashMap<>(parameters);
        for (Map.Entry entry : (Set<Map.Entry>) copy.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                // Byte arrays are copied so callers cannot alter the stored arrays through the
                // returned map; other values are shared.
                entry.setValue(Arrays.copyOf((byte[]) value, ((byte[]) value).length));
            }
        }
        return Collections.unmodifiableMap(copy);
    }

    
    public List<String> getRemovedKeys() {
        return Collections.unmodifiableList(new ArrayList<>(removedKeys));
    }
}
