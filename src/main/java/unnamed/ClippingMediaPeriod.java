/*
 * Presents an upstream MediaPeriod clipped to startUs..endUs, where an endUs of Long.MIN_VALUE
 * means no end. Ids and positions coming back from upstream are mapped or checked against that
 * span, and selectTrackStreams hands out ClippingSampleStream wrappers that stop reading at endUs.
 * A pending initial discontinuity, shared by the period and its streams, holds every stream back
 * until readDiscontinuity or seekToUs clears it. prepare must run first, so that upstream
 * callbacks, which are forwarded with this period as the source, find a callback to call.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;

/**
 * Wraps a {@link MediaPeriod} and clips its {@link SampleStream}s to provide a subsequence of their
 * samples.
 **/
public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
    public final MediaPeriod upstream;

    /**
     * Index-aligned with the caller's stream array from the last selectTrackStreams call, and null
     * where nothing is selected.
     */
    public ClippingSampleStream[] sampleStreams;

    /**
     * While this is set, every stream reports not ready, and its reads and skips return -3.
     */
    public long pendingInitialDiscontinuityUs;
    public long startUs;
    public long endUs;
    public MediaPeriod.Callback callback;

    /**
     * Creates a new clipping media period that provides a clipped view of the specified {@code upstream}.
     *
     * <p>Unless {@code enableInitialDiscontinuity} is {@code false}, {@link #readDiscontinuity} will
     * return a discontinuity for the initial renderer position.
     *
     * @param upstream                    The upstream {@link MediaPeriod}.
     * @param enableInitialDiscontinuity  Whether the initial discontinuity should be enabled.
     * @param startUs                     The start position in microseconds.
     * @param endUs                       The end position in microseconds, or {@link Long#MIN_VALUE} to indicate the period
     *                                    should be clipped to the end of the source.
     */
    public ClippingMediaPeriod(MediaPeriod upstream, boolean enableInitialDiscontinuity, long startUs, long endUs) {
        this.upstream = upstream;
        this.sampleStreams = new ClippingSampleStream[0];
        // -9223372036854775807L marks an unset position.
        this.pendingInitialDiscontinuityUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    /**
     * True only for a non-zero position with at least one non-null selection whose q().i
     * MimeTypeUtils.isAudio rejects.
     */
    public static boolean hasNonNullSelection(long position, com.google.android.exoplayer2.trackselection.c[] selections) {
        if (position != 0L) {
            for (com.google.android.exoplayer2.trackselection.c selection : selections) {
                if (selection != null && !MimeTypeUtils.isAudio(selection.q().i)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public long getId() {
        long id = upstream.getId();
        // An id at or past a set endUs is reported as Long.MIN_VALUE; for example, endUs 5000000
        // and an upstream id of 6000000 give Long.MIN_VALUE.
        return (id == Long.MIN_VALUE || (endUs != Long.MIN_VALUE && id >= endUs)) ? Long.MIN_VALUE : id;
    }

    @Override
    public long selectTracks(long position, TimeTolerance timeTolerance) {
        // A request for exactly startUs is answered without asking upstream.
        if (position == startUs) {
            return startUs;
        }

        timeTolerance = clipSeekRange(position, timeTolerance);
        return upstream.selectTracks(position, timeTolerance);
    }

    @Override
    public boolean containsId(long l) {
        return upstream.containsId(l);
    }

    @Override
    public long getSelectedId() {
        long id = upstream.getSelectedId();
        // Mapped the same way as getId.
        return (id == Long.MIN_VALUE || (endUs != Long.MIN_VALUE && id >= endUs)) ? Long.MIN_VALUE : id;
    }

    @Override
    public void selectId(long l) {
        upstream.selectId(l);
    }

    /**
     * Limits the before-tolerance to 0..positionUs - startUs and the after-tolerance to 0..endUs -
     * positionUs, using Long.MAX_VALUE as the bound when there is no end. For example, startUs
     * 1000000, positionUs 1500000 and toleranceBefore 2000000 give 500000. The caller's object is
     * returned when nothing changed.
     */
    public final TimeTolerance clipSeekRange(long positionUs, TimeTolerance toleranceUs) {
        long toleranceBeforeUs = MathUtils.clamp(toleranceUs.toleranceBefore, 0L, positionUs - startUs);
        long toleranceAfterUs = toleranceUs.toleranceAfter;
        long endUsSafe = endUs == Long.MIN_VALUE ? Long.MAX_VALUE : endUs;
        toleranceAfterUs = MathUtils.clamp(toleranceAfterUs, 0L, endUsSafe - positionUs);
        if (toleranceBeforeUs != toleranceUs.toleranceBefore
                || toleranceAfterUs != toleranceUs.toleranceAfter) {
            return new TimeTolerance(toleranceBeforeUs, toleranceAfterUs);
        }
        return toleranceUs;
    }

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        // Reports this period, not upstream, as the prepared one.
        callback.onPrepared(this);
    }

    @Override
    public long seekToUs(long positionUs) {
        // Clearing sentEos lets streams that stopped at endUs read again after the seek.
        pendingInitialDiscontinuityUs = -9223372036854775807L;
        for (ClippingSampleStream sampleStream : sampleStreams) {
            if (sampleStream != null) {
                sampleStream.clearSentEos();
            }
        }
        long seekUs = upstream.seekToUs(positionUs);
        // The result must equal the request or lie inside the clipped span, or checkState fails.
        Checks.checkState(
                seekUs == positionUs || (seekUs >= startUs && (endUs == Long.MIN_VALUE || seekUs <= endUs)));
        return seekUs;
    }

    @Override
    public long readDiscontinuity() {
        if (isPendingInitialDiscontinuity()) {
            long initialDiscontinuityUs = pendingInitialDiscontinuityUs;
            // Clear the pending discontinuity time before reading again.
            pendingInitialDiscontinuityUs = -9223372036854775807L;
            // With nothing pending any more, this reads the upstream discontinuity.
            long childDiscontinuityUs = readDiscontinuity();
            return childDiscontinuityUs != -9223372036854775807L ? childDiscontinuityUs : initialDiscontinuityUs;
        }
        // An upstream discontinuity is passed on only after it is checked against the span.
        long discontinuityUs = upstream.readDiscontinuity();
        if (discontinuityUs == -9223372036854775807L) {
            return -9223372036854775807L;
        }
        Checks.checkState(discontinuityUs >= startUs);
        Checks.checkState(endUs == Long.MIN_VALUE || discontinuityUs <= endUs);
        return discontinuityUs;
    }

    /**
     * Returns whether there's a pending discontinuity to read.
     */
    public boolean isPendingInitialDiscontinuity() {
        return pendingInitialDiscontinuityUs != -9223372036854775807L;
    }

    @Override
    public long selectTrackStreams(
            com.google.android.exoplayer2.trackselection.c[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {
        // Non-null incoming entries must be ClippingSampleStream instances, because they are cast
        // and unwrapped before going upstream.
        sampleStreams = new ClippingSampleStream[streams.length];
        SampleStream[] childStreams = new SampleStream[streams.length];
        for (int i = 0; i < streams.length; i++) {
            sampleStreams[i] = (ClippingSampleStream) streams[i];
            childStreams[i] = sampleStreams[i] != null ? sampleStreams[i].stream : null;
        }
        long enablePositionUs =
                upstream.selectTrackStreams(
                        selections, mayRetainStreamFlags, childStreams, streamResetFlags, positionUs);

        // The discontinuity stays pending, moved to the enable position, only if it was already
        // pending, positionUs equals startUs and hasNonNullSelection holds. With startUs 0 it is
        // always dropped here.
        pendingInitialDiscontinuityUs =
                isPendingInitialDiscontinuity()
                        && positionUs == startUs
                        && hasNonNullSelection(startUs, selections)
                        ? enablePositionUs
                        : -9223372036854775807L;
        Checks.checkState(
                enablePositionUs == positionUs
                        || (enablePositionUs >= startUs && (endUs == Long.MIN_VALUE || enablePositionUs <= endUs)));
        // A null child gives null, a new or changed child gets a fresh wrapper, and an unchanged
        // child keeps its old wrapper and its sentEos. The results are written back into streams.
        for (int i = 0; i < streams.length; i++) {
            if (childStreams[i] == null) {
                sampleStreams[i] = null;
            } else if (streams[i] == null || sampleStreams[i].stream != childStreams[i]) {
                sampleStreams[i] = new ClippingSampleStream(childStreams[i]);
            }
            streams[i] = sampleStreams[i];
        }
        return enablePositionUs;
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        callback.onContinueLoadingRequested(this);
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        upstream.maybeThrowPrepareError();
    }

    @Override
    public void prepare(MediaPeriod.Callback callback, long positionUs) {
        // The callback is stored before upstream.prepare because upstream reports through
        // onPrepared, which uses it.
        this.callback = callback;
        upstream.prepare(this, positionUs);
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return upstream.getTrackGroups();
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {
        upstream.discardBuffer(positionUs, toKeyframe);
    }

    public final class ClippingSampleStream implements SampleStream {

        public final SampleStream stream;

        /**
         * Cleared only by clearSentEos, which seekToUs calls.
         */
        public boolean sentEos;

        public ClippingSampleStream(SampleStream stream) {
            this.stream = stream;
        }

        public void clearSentEos() {
            sentEos = false;
        }

        @Override
        public boolean isReady() {
            return !isPendingInitialDiscontinuity() && stream.isReady();
        }

        @Override
        public void maybeThrowError() throws IOException {
            stream.maybeThrowError();
        }

        @Override
        public int readData(
                FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
            if (isPendingInitialDiscontinuity()) {
                return -3;
            }
            // Once an end has been sent, each further read repeats it without touching upstream.
            if (sentEos) {
                buffer.addFlag(4);
                return -4;
            }
            int result = stream.readData(formatHolder, buffer, formatRequired);
            // When y or z is non-zero, y becomes 0 if startUs is non-zero and z becomes 0 if endUs
            // is set, and format.e of the two replaces the held format.
            if (result == -5) {
                Format format = formatHolder.format;
                if (format.y != 0 || format.z != 0) {
                    int encoderDelay = startUs != 0 ? 0 : format.y;
                    int encoderPadding = endUs != Long.MIN_VALUE ? 0 : format.z;
                    formatHolder.format = format.e(encoderDelay, encoderPadding);
                }
                return -5;
            }

            // With a set end, a -4 read at or beyond endUs, or a -3 read once getSelectedId is
            // Long.MIN_VALUE, becomes the end signal: the buffer is cleared, which drops the
            // sample, and sentEos is set. For example, with endUs 10000000 a sample at 10000000 is
            // dropped.
            if (endUs != Long.MIN_VALUE
                    && ((result == -4 && buffer.timeUs >= endUs)
                    || (result == -3 && getSelectedId() == Long.MIN_VALUE))) {
                buffer.clear();
                buffer.addFlag(4);
                sentEos = true;
                return -4;
            }
            return result;
        }

        @Override
        public int skipData(long positionUs) {
            if (isPendingInitialDiscontinuity()) {
                return -3;
            }
            return stream.skipData(positionUs);
        }
    }
}
