/*
 * Declares a renderer contract for an ExoPlayer-based player and extends PlayerMessage.Target so
 * it can receive player messages. It covers lifecycle calls (enable, start, stop, disable, reset,
 * release), replacing streams and marking the current one final, per-call rendering with readiness
 * and end checks, and access to its stream, capabilities and media clock. State-changing calls may
 * throw ExoPlaybackException; maybeThrowStreamError surfaces IOException.
 */
package unnamed;

import com.google.android.exoplayer2.PlayerMessage;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.util.MediaClock;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

import java.io.IOException;

public interface PlayerRenderer extends PlayerMessage.Target {


    void release();

    int getTrackType();

    int getState();

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long l, boolean b, long l2) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long l) throws ExoPlaybackException;

    void setCurrentStreamFinal(long l) throws ExoPlaybackException;

    boolean hasReadStreamToEnd();

    long getReadingPositionUs();

    boolean isCurrentStreamFinal();

    void stop() throws ExoPlaybackException;

    void disable();

    boolean isReady();

    boolean isEnded();

    void render(long l, long l2) throws ExoPlaybackException;

    void maybeThrowStreamError() throws IOException;

    void setPlaybackSpeed(float speed) throws ExoPlaybackException;

    void reset();

    SampleStream getStream();

    RendererCapabilities getCapabilities();

    MediaClock getMediaClock();

    /**
     * This overload takes only a message type, alongside the two-argument handleMessage that
     * PlayerMessage.Target declares.
     */
    void handleMessage(int messageType);
}
