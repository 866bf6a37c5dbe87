/*
 * Holds one process-wide cache store, which starts as an in-memory cache. resetCache replaces it
 * with a file-backed developer-options cache while developer options are enabled.
 */
package unnamed;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.developer_options.cache.DevOptionsFileCache;

public class CacheProvider {

    public static CacheStore cache = new MemoryCache();

    synchronized public static CacheStore getCache() {
        return cache;
    }

    public static synchronized void resetCache() {
        if (DevOptions.isEnabled()) {
            cache = new DevOptionsFileCache(new BundleUpdateCallback(AppController.getInstance()));
        } else {
            cache = new MemoryCache();
        }
    }
}
