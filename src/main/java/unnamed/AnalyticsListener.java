/*
 * Declares playback analytics callbacks that all take an EventTime as their first argument, so
 * every report carries a snapshot of when and where in the media it happened. None of the methods
 * has a default body, so an implementer must supply every one.
 */
package unnamed;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

public interface AnalyticsListener {

    /**
     * Immutable snapshot: every field is final and is set only in the constructor.
     */
    final class EventTime {

        public final long realtimeMs;
        public final Timeline timeline;
        /**
         * Together with timeline and mediaPeriodId, this index locates the event within the media
         * being played.
         */
        public final int windowIndex;
        public final MediaSource.MediaPeriodId mediaPeriodId;
        /**
         * The event's own position is kept separately from the current and buffered positions, so
         * a callback can tell them apart.
         */
        public final long eventPositionMs;
        public final long currentPositionMs;
        public final long bufferedPositionMs;

        /**
         * The last argument, totalBufferedDurationMs, is the value the constructor stores in
         * bufferedPositionMs.
         */
        public EventTime(
                long realtimeMs,
                Timeline timeline,
                int windowIndex,
                MediaSource.MediaPeriodId mediaPeriodId,
                long eventPositionMs,
                long currentPositionMs,
                long totalBufferedDurationMs) {
            this.realtimeMs = realtimeMs;
            this.timeline = timeline;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.eventPositionMs = eventPositionMs;
            this.currentPositionMs = currentPositionMs;
            this.bufferedPositionMs = totalBufferedDurationMs;
        }

    }

    void m(EventTime eventTime, int value);


    /**
     * Receives the playback exception along with the event time of the failure.
     */
    void onPlayerError(EventTime eventTime, ExoPlaybackException error);
    /**
     * Delivers the new play-when-ready flag together with the playback state, so both can be read
     * in a single call.
     */
    void onPlayWhenReadyChanged(
            EventTime eventTime, boolean playWhenReady, int playbackState);

    void onPlaybackParametersChanged(
            EventTime eventTime, PlaybackParameters playbackParameters);

    void K(
            EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData);


    /**
     * Besides width and height, reports the rotation still to be applied and the pixel
     * width-to-height ratio, both of which affect how the frame should be drawn.
     */
    void onVideoSizeChanged(
            EventTime eventTime,
            int width,
            int height,
            int unappliedRotationDegrees,
            float pixelWidthHeightRatio);

    void E(EventTime eventTime);


    void onRenderedFirstFrame(EventTime eventTime, Surface surface);

    void C(
            EventTime eventTime,
            int bufferSize,
            long bufferSizeMs,
            long elapsedSinceLastFeedMs);

    void onDroppedVideoFrames(EventTime eventTime, int droppedFrames, long elapsedMs);

    void D(
            EventTime eventTime,
            int bufferSize,
            long bufferSizeMs,
            long elapsedSinceLastFeedMs);

    /**
     * Carries the load info, the media data and the IOException; wasCanceled tells whether the
     * load had been canceled.
     */
    void onLoadError(
            EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData,
            IOException error,
            boolean wasCanceled);

    void I(EventTime eventTime, boolean value);

    void onDecoderInputFormatChanged(EventTime eventTime, int trackType, Format format);

    void onMetadata(EventTime eventTime, Metadata metadata);

    /**
     * Reports which decoder was started for a track type and how many milliseconds its
     * initialization took.
     */
    void onDecoderInitialized(
            EventTime eventTime, int trackType, String decoderName, long initializationDurationMs);

    void g(
            EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData);
    void n(
            EventTime eventTime,
            MediaSourceEventListener.LoadEventInfo loadEventInfo,
            MediaSourceEventListener.MediaLoadData mediaLoadData);
    void c(EventTime eventTime, int trackType, DecoderCounters decoderCounters);
    void l(EventTime eventTime, int trackType, DecoderCounters decoderCounters);

    void J(EventTime eventTime);


    void b(EventTime eventTime);

    void q(EventTime eventTime, int value);


    void o(EventTime eventTime);


    void onDrmSessionManagerError(EventTime eventTime, Exception error);

    void r(EventTime eventTime);


    /**
     * Provides both the available track groups and the current selections made from them.
     */
    void onTracksChanged(
            EventTime eventTime,
            TrackGroupArray trackGroups,
            TrackSelectionArray trackSelections);
    void p(EventTime eventTime, boolean value);

    void v(EventTime eventTime, int value);

    void onVolumeChanged(EventTime eventTime, float volume);


    void s(EventTime eventTime);

    void e(
            EventTime eventTime, MediaSourceEventListener.MediaLoadData mediaLoadData);

    void t(EventTime eventTime);
    void w(EventTime eventTime);

    void u(
            EventTime eventTime,
            MediaSourceEventListener.MediaLoadData mediaLoadData);
    void x(EventTime eventTime, int value);
    void z(EventTime eventTime);

    /**
     * Reports the new width and height of the surface.
     */
    void onSurfaceSizeChanged(EventTime eventTime, int width, int height);
}
