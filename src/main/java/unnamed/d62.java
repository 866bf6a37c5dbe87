/*
 * Ties one HLS track to a sample queue of HlsSampleQueueProvider and forwards readiness, reads,
 * skips and error checks to it. sampleQueueIndex holds either a queue index returned by
 * bindSampleQueue or a negative value. The value -1 is the unbound state: bindSampleQueue requires
 * it and unbindSampleQueue restores it.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.SampleQueueMappingException;

import java.io.IOException;

public final class d62 implements p16 {
    public final HlsSampleQueueProvider parent;
    public int sampleQueueIndex = -1;
    public final int trackIndex;

    public d62(HlsSampleQueueProvider hlsSampleQueueProvider, int i) {
        this.parent = hlsSampleQueueProvider;
        this.trackIndex = i;
    }

    @Override
    public void a() throws IOException {
        int i = this.sampleQueueIndex;
        if (i != -2) {
            this.parent.maybeThrowError();
        } else {
            // With index -2, a() throws a SampleQueueMappingException built from the first format
            // of this track's group, instead of asking the parent for errors.
            throw new SampleQueueMappingException(this.parent.getTrackGroups().a(this.trackIndex).a(0).i);
        }
    }

    public void bindSampleQueue() {
        Preconditions2.checkArgument(this.sampleQueueIndex == -1);
        this.sampleQueueIndex = this.parent.bindSampleQueue(this.trackIndex);
    }

    public final boolean hasValidSampleQueue() {
        int i = this.sampleQueueIndex;
        return (i == -1 || i == -3 || i == -2) ? false : true;
    }

    public void unbindSampleQueue() {
        if (this.sampleQueueIndex != -1) {
            this.parent.unbindSampleQueue(this.trackIndex);
            this.sampleQueueIndex = -1;
        }
    }

    @Override
    public boolean isReady() {
        return this.sampleQueueIndex == -3 || (hasValidSampleQueue() && this.parent.isReady(this.sampleQueueIndex));
    }

    @Override
    public int h(sq1 formatHolder, j11 decoderInputBuffer, boolean z) {
        // With index -3 the track reports ready, and h returns -4 without touching the parent;
        // other negative values make h return -3 and m return 0.
        if (this.sampleQueueIndex == -3) {
            decoderInputBuffer.f(4);
            return -4;
        } else if (hasValidSampleQueue()) {
            return this.parent.readData(this.sampleQueueIndex, formatHolder, decoderInputBuffer, z);
        } else {
            return -3;
        }
    }

    @Override
    public int m(long j) {
        if (hasValidSampleQueue()) {
            return this.parent.skipData(this.sampleQueueIndex, j);
        }
        return 0;
    }
}
