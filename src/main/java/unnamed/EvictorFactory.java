/*
 * A zero-argument Kotlin function object that builds a least-recently-used cache evictor. Its
 * shared instance is handed to a lazy holder, so the evictor is made on first use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;

public final class EvictorFactory extends Lambda<LeastRecentlyUsedCacheEvictor>
        implements Function0<LeastRecentlyUsedCacheEvictor> {
    public static final EvictorFactory instance = new EvictorFactory();

    public EvictorFactory() {
        super(0);
    }

    @Override
    public final LeastRecentlyUsedCacheEvictor invoke() {
        // The maximum cache size in bytes: 94371840 = 90 × 1024 × 1024, i.e. 90 MiB.
        return new LeastRecentlyUsedCacheEvictor(94371840L);
    }

}
