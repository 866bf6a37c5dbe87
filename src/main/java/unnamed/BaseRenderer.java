package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.io.IOException;

/**
 * An abstract base class suitable for most {@link PlayerRenderer}
 * implementations.
 */
public abstract class BaseRenderer implements PlayerRenderer, RendererCapabilities {

    public final int trackType;

    public ZeroableInt configuration;
    public int index;
    // 0: disabled, 1: enabled, 2: started.
    public int state;
    public SampleStream sampleStream;
    public Format[] formats;
    public long readingPositionUs;
    public long offsetUs;
    public boolean streamIsFinal;

    /**
     * @param trackType The track type that the renderer handles.
     */
    public BaseRenderer(int trackType) {
        this.trackType = trackType;
        // Long.MIN_VALUE is the "read to end" marker, so a new renderer reports hasReadStreamToEnd
        // as true until replaceStream sets a real position.
        readingPositionUs = Long.MIN_VALUE;
    }

    @Override
    public final int getTrackType() {
        return trackType;
    }

    @Override
    public final RendererCapabilities getCapabilities() {
        return this;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Override
    public final void enable(
            ZeroableInt configuration,
            Format[] formats,
            SampleStream stream,
            long positionUs,
            boolean joining,
            long offsetUs)
            throws ExoPlaybackException {
        // Enabling is allowed only from state 0. onEnabled runs before the stream is attached, and
        // onPositionReset runs last, so it sees the new formats and offset.
        Preconditions2.checkState(state == 0);
        this.configuration = configuration;
        state = 1;
        onEnabled(joining);
        replaceStream(formats, stream, offsetUs);
        onPositionReset(positionUs, joining);
    }

    @Override
    public final void start() throws ExoPlaybackException {
        // start is allowed only from enabled (1), and stop only from started (2). Each sets the
        // new state before calling its hook.
        Preconditions2.checkState(state == 1);
        state = 2;
        onStarted();
    }

    @Override
    public final void stop() throws ExoPlaybackException {
        Preconditions2.checkState(state == 2);
        state = 1;
        onStopped();
    }

    @Override
    public final void replaceStream(Format[] formats, SampleStream stream, long offsetUs)
            throws ExoPlaybackException {
        // After setCurrentStreamFinal, no stream may be swapped in until resetPosition or disable
        // clears the flag.
        Preconditions2.checkState(!streamIsFinal);
        this.sampleStream = stream;
        // The reading position starts at the offset, which is the start of the new stream in
        // renderer time.
        readingPositionUs = offsetUs;
        this.formats = formats;
        this.offsetUs = offsetUs;
        onStreamChanged(formats, offsetUs);
    }

    @Override
    public final SampleStream getStream() {
        return sampleStream;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return readingPositionUs == Long.MIN_VALUE;
    }

    @Override
    public final long getReadingPositionUs() {
        return readingPositionUs;
    }

    @Override
    public final void setCurrentStreamFinal() {
        streamIsFinal = true;
    }

    @Override
    public final void resetPosition(long positionUs) throws ExoPlaybackException {
        // Seeking clears the final flag, so replaceStream is allowed again afterwards.
        streamIsFinal = false;
        readingPositionUs = positionUs;
        onPositionReset(positionUs, /* joining= */ false);
    }

    @Override
    public final boolean isCurrentStreamFinal() {
        return streamIsFinal;
    }

    @Override
    public final void maybeThrowStreamError() throws IOException {
        sampleStream.maybeThrowError();
    }

    @Override
    public final void disable() {
        // Disabling is allowed only from enabled, so a started renderer must be stopped first.
        // readingPositionUs and offsetUs keep their last values.
        Preconditions2.checkState(state == 1);
        state = 0;
        sampleStream = null;
        formats = null;
        streamIsFinal = false;
        onDisabled();
    }

    @Override
    public MediaClock getMediaClock() {
        return null;
    }


    @Override
    public final void reset() {
        // reset requires the renderer to be disabled (state 0).
        Preconditions2.checkState(state == 0);
        onReset();
    }

    /**
     * Called when the renderer is enabled.
     * <p>
     * The default implementation is a no-op.
     *
     * @param joining         Whether this renderer is being enabled to join an ongoing playback.
     * @throws ExoPlaybackException If an error occurs.
     */
    public void onEnabled(boolean joining) throws ExoPlaybackException {
        // Do nothing.
    }

    /**
     * Called when the position is reset. This occurs when the renderer is enabled after
     * {@link #onStreamChanged(Format[], long)} has been called, and also when the position is
     * reset within the current stream.
     *
     * @param positionUs The new playback position in microseconds.
     * @param joining    Whether the renderer is being enabled to join an ongoing playback.
     * @throws ExoPlaybackException If an error occurs.
     */
    public abstract void onPositionReset(long positionUs, boolean joining)
            throws ExoPlaybackException;

    /**
     * Called when the renderer is started.
     * <p>
     * The default implementation is a no-op.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    public void onStarted() throws ExoPlaybackException {
        // Do nothing.
    }

    /**
     * Called when the renderer is stopped.
     * <p>
     * The default implementation is a no-op.
     *
     * @throws ExoPlaybackException If an error occurs.
     */
    public void onStopped() throws ExoPlaybackException {
        // Do nothing.
    }

    /**
     * Called when the renderer is disabled.
     */
    public abstract void onDisabled();

    /**
     * Called when the renderer is reset.
     * <p>
     * The default implementation is a no-op.
     */
    public void onReset() {
        // Do nothing.
    }

    /**
     * Called when new formats are about to be read from the stream.
     * <p>
     * The default implementation is a no-op.
     *
     * @param formats   The enabled formats.
     * @param offsetUs The offset that will be added to the timestamps of buffers read via {@link
     *     #readSource(FormatHolder, DecoderInputBuffer, boolean)} so that decoders receive unique
     *     timestamps.
     * @throws ExoPlaybackException If an error occurs.
     */
    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
        // Do nothing.
    }

    public final ZeroableInt getConfiguration() {
        return configuration;
    }

    public final int getIndex() {
        return index;
    }

    public final Format[] getStreamFormats() {
        return formats;
    }

    public final boolean isSourceReady() {
        // Once the end has been read, readiness depends only on whether this is the final stream;
        // otherwise the stream decides.
        return hasReadStreamToEnd() ? streamIsFinal : sampleStream.isReady();
    }

    // Result codes: -4 buffer read, -5 format read, -3 nothing read.
    public final int readSource(
            FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        int result = sampleStream.readData(formatHolder, buffer, formatRequired);
        // A buffer is shifted into renderer time. For example, 2,000,000 with offsetUs 10,000,000
        // becomes 12,000,000, and readingPositionUs keeps the largest value seen.
        if (result == -4) {
            if (buffer.isEndOfStream()) {
                // The end-of-stream buffer is passed on (-4) only for the final stream. Otherwise
                // -3 is returned, so the renderer waits for the next stream instead of ending.
                readingPositionUs = Long.MIN_VALUE;
                return streamIsFinal ? -4 : -3;
            }
            buffer.timeUs += offsetUs;
            readingPositionUs = Math.max(readingPositionUs, buffer.timeUs);
        } else if (result == -5) {
            Format format = formatHolder.format;
            // Long.MAX_VALUE means no subsample offset and is left as is. Otherwise the format is
            // copied with offsetUs added, so subsamples line up with the shifted buffer times.
            if (format.subsampleOffsetUs != Long.MAX_VALUE) {
                formatHolder.format = format.copyWithSubsampleOffsetUs(format.subsampleOffsetUs + offsetUs);
            }
        }
        return result;
    }

    public int skipSource(long positionUs) {
        // Converts a renderer-time position back to stream time by subtracting offsetUs, the
        // inverse of the shift in readSource.
        return sampleStream.skipData(positionUs - offsetUs);
    }

    /**
     * @param mediaDrmSession
     * @param drmInitData
     * @return true if there is no init data or the session can be acquired for it
     */
    public static boolean canUseDrmSession(
            DrmSessionManager<?> mediaDrmSession, DrmInitData drmInitData) {
        // Null init data means unencrypted content. Encrypted content needs a manager that can
        // acquire a session for this data.
        if (drmInitData == null) {
            // Content is not encrypted.
            return true;
        }
        // Content is encrypted.
        if (mediaDrmSession == null) {
            return false;
        }
        return mediaDrmSession.canAcquireSession(drmInitData);
    }

    @Override
    public void handleMessage(int messageType, Object message) throws ExoPlaybackException {
        // Do nothing.
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        try {
            // Any Throwable, including a checked one, is rethrown as is rather than wrapped.
            PlayerVolumeHelper.setVolume(this, speed);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public int getAdaptationSupport() throws ExoPlaybackException {
        return 0;
    }

    @Override
    public final void setIndex(int index) {
        this.index = index;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type only lets callers write "throw".
        throw (T) thrown;
    }
}
