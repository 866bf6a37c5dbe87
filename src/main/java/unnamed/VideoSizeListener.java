/*
 * Callback receiving two long values and the ExoPlayer Format when video size changes.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

public interface VideoSizeListener {
    void onVideoSizeChanged(long j, long j2, Format format);
}
