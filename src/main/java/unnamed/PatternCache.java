/*
 * Compiles each regular expression once and reuses it, keeping at most maxCapacity patterns in a
 * synchronized LRU map keyed by the regex text.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    public LruCache2<String, Pattern> cache;

    public PatternCache(int maxCapacity) {
        this.cache = new LruCache2<>(maxCapacity);
    }

    public Pattern getPattern(String regexKey) {
        // Lookup and insert are separate locked calls, so two threads may compile the same regex,
        // and the later put wins. An invalid regex throws from compile, and nothing is cached.
        Pattern p = this.cache.get(regexKey);
        if (p != null) {
            return p;
        }
        p = Pattern.compile(regexKey);
        this.cache.put(regexKey, p);
        return p;
    }

    public static class LruCache2<K, V> {
        public int maxSize;
        public LinkedHashMap<K, V> map;

        public LruCache2(int maxCapacity) {
            this.maxSize = maxCapacity;
            // access-ordered map that drops the least recently used entry once full
            this.map = new LinkedHashMap<K, V>(((this.maxSize * 4) / 3) + 1, 0.75f, true) {
                @Override
                public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruCache2.this.maxSize;
                }
            };
        }

        public synchronized V get(K key) {
            return this.map.get(key);
        }

        public synchronized void put(K key, V value) {
            this.map.put(key, value);
        }
    }
}
