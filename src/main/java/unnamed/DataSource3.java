/*
 * Contract for a byte source that is read like a stream: register a listener, open a DataSpec,
 * read into a buffer, then close. The nested factory creates new sources.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource3 {

    interface DataSourceFactory {
        DataSource3 createDataSource();
    }

    /**
     * Listeners are registered before open so that they can follow the whole transfer.
     */
    void addTransferListener(PlaybackItemListener transferListener);

    long open(DataSpec dataSpec) throws IOException;

    @Nullable
    Uri getUri();

    Map<String, List<String>> getResponseHeaders();

    int read(byte[] buffer, int offset, int readLength) throws IOException;

    void close() throws IOException;
}
