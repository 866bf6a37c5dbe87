package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one ImageCacheInstance per key for the life of this cache. Entries are never removed.
 */
public class ImageCache {

    public final Context context;
    public final Map<String, ImageCacheInstance> cache;
    public final DataProvider<Connector> dataProvider;

    public ImageCache(Context context, DataProvider<Connector> dataProvider) {
        this.cache = new HashMap<>();
        this.context = context;
        this.dataProvider = dataProvider;
    }

    public ImageCacheInstance createInstance(String uniqueKey) {
        return new ImageCacheInstance(context, dataProvider, uniqueKey);
    }

    /**
     * Returns the instance for the key, creating it if it does not exist yet.
     *
     * @param uniqueKey unique key
     * @return cached instance
     */
    public synchronized ImageCacheInstance getOrCreate(String uniqueKey) {
        // The method is synchronized, so concurrent callers with the same key get the same
        // instance. A null instance would be replaced on the next call.
        if (!cache.containsKey(uniqueKey)) cache.put(uniqueKey, createInstance(uniqueKey));
        return cache.get(uniqueKey);
    }
}
