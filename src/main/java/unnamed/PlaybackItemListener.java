/*
 * Callbacks about a data source's transfer for a given DataSpec, each flagged with whether it runs
 * over the network: released, paused, stopped, and progress with a count of bytes written.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

public interface PlaybackItemListener {

    void onItemReleased(
            DataSource3 dataSource,
            DataSpec dataSpec,
            boolean isNetwork);

    void onItemProgress(
            DataSource3 dataSource,
            DataSpec dataSpec,
            boolean isNetwork,
            int bytesWritten);

    void onItemPaused(
            DataSource3 dataSource,
            DataSpec dataSpec,
            boolean isNetwork);

    void onItemStopped(
            DataSource3 dataSource,
            DataSpec dataSpec,
            boolean isNetwork);
}
