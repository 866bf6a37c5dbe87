/*
 * Keeps one process-wide SimpleCache for video in the app cache directory's video_cache folder,
 * with a lazily created LRU evictor. getCache builds it on the first call using double-checked
 * locking, then returns that same instance.
 */
package unnamed;
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

import kotlin.Lazy;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import java.io.File;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class VideoCacheManager {

    /**
     * volatile so a cache built inside the synchronized block is fully seen by threads that read
     * it without the lock.
     */
    public static volatile SimpleCache cache;

    public static final VideoCacheManager instance = new VideoCacheManager();

    /**
     * EvictorFactory builds the evictor only on the first getValue call.
     */
    public static final Lazy evictorLazy = LazyKt.lazy(EvictorFactory.instance);

    public VideoCacheManager() {
    }

    public final void initCache(Context context) {
        if (cache == null) {
            synchronized (VideoCacheManager.class) {
                if (VideoCacheManager.cache == null) {
                    // Only the first context passed in is used; later calls get the existing cache
                    // even with a different context. The lock keeps two threads from each building
                    // a SimpleCache over the same folder.
                    VideoCacheManager.cache = new SimpleCache(new File(context.getCacheDir(), "video_cache"), instance.getEvictor(), new StandaloneDatabaseProvider(context));
                }
            }
        }
    }

    public final LeastRecentlyUsedCacheEvictor getEvictor() {
        return (LeastRecentlyUsedCacheEvictor) evictorLazy.getValue();
    }

    public final SimpleCache getCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Every call runs the null check in initCache; the lock is taken only while the cache is
        // still null.
        this.initCache(context);
        return cache;
    }
}
