/*
 * Builds a new CacheDataSink on each call from a fixed cache, maximum file size and buffer size,
 * then passes it the current encrypt field.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;

public final class CacheDataSinkFactory implements DataSink.Factory {

    public final Cache cache;
    public final long maxFileSize;
    public final int bufferSize;

    public boolean encrypt;

    public CacheDataSinkFactory(Cache cache, long maxFileSize) {
        // Defaults the buffer size to 20480.
        this(cache, maxFileSize, 20480);
    }

    public CacheDataSinkFactory(
            Cache cache,
            long maxFileSize,
            int bufferSize) {
        this.cache = cache;
        this.maxFileSize = maxFileSize;
        this.bufferSize = bufferSize;
    }

    @Override
    public DataSink createDataSink() {
        CacheDataSink dataSink = new CacheDataSink(this.cache, this.maxFileSize, this.bufferSize);
        // encrypt is read at creation time, so changing it affects only sinks created afterwards.
        dataSink.c(this.encrypt);
        return dataSink;
    }
}
