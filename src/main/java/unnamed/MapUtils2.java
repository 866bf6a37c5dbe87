package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

/**
 * Map helpers over key-value pairs. Each returns a new map and leaves the given one unchanged;
 * insertion order is kept.
 */
public class MapUtils2 {

    /** A map of the one pair; a HashMap, so that it can go into an intent. */
    public static <K, V> HashMap<K, V> mapOf(Pair<? extends K, ? extends V> pair) {
        HashMap<K, V> result = new HashMap<>();
        result.put(pair.getFirst(), pair.getSecond());
        return result;
    }

    public static <K, V> Map<K, V> toMutableMap(Map<? extends K, ? extends V> map) {
        return new LinkedHashMap<>(map);
    }

    /** A copy of the map with the pair put in, replacing an entry with the same key. */
    public static <K, V> Map<K, V> plus(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        Map<K, V> result = new LinkedHashMap<>(map);
        result.put(pair.getFirst(), pair.getSecond());
        return result;
    }

    public static <K, V> Map<K, V> withEntry(Map<? extends K, ? extends V> map, Pair<? extends K, ? extends V> pair) {
        return plus(map, pair);
    }
}
