/*
 * Loads one chunk of media as a single sample. load opens the data source from the byte offset
 * already reached and streams every byte into the chunk's track output. It then writes one sample
 * record covering the whole chunk at its start time. bytesLoaded carries progress across calls, so
 * a load that fails part way resumes from where it stopped.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

import java.io.IOException;

public final class ProgressiveMediaChunk extends MediaChunkBase {
    public long bytesLoaded;
    public final Format format;
    public boolean loadFinished;
    public final int trackIndex;

    public ProgressiveMediaChunk(MediaDataSource dataSource, MediaDataSpec dataSpec, Format trackFormat, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs, long chunkIndex, int trackIndex, Format sampleFormat) {
        super(dataSource, dataSpec, trackFormat, selectionReason, selectionData, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, chunkIndex);
        this.trackIndex = trackIndex;
        this.format = sampleFormat;
    }

    @Override
    public boolean isLoadCompleted() {
        return this.loadFinished;
    }

    @Override
    public void load() throws IOException, InterruptedException {
        // subrange skips the bytes written by earlier attempts.
        MediaDataSpec loadDataSpec = this.dataSpec.subrange(this.bytesLoaded);
        try {
            long length = this.dataSource.open(loadDataSpec);
            // A length of -1 passes through unchanged. Otherwise the remaining length becomes an
            // absolute end: 100 bytes already loaded and 400 remaining gives 500.
            if (length != -1) {
                length += this.bytesLoaded;
            }
            PeekingInputReader peekingInputReader = new PeekingInputReader(this.dataSource, this.bytesLoaded, length);
            TrackOutputProvider outputProvider = getOutput();
            outputProvider.seekTo(0L);
            SampleOutput trackOutput = outputProvider.getTrackOutput(0, this.trackIndex);
            trackOutput.setFormat(this.format);
            int result = 0;
            // Each pass adds the previous write's byte count before writing again. The loop ends
            // on a -1 result, which is never added.
            while (result != -1) {
                this.bytesLoaded += result;
                result = trackOutput.writeSampleData(peekingInputReader, Integer.MAX_VALUE, true);
            }
            // The sample size is bytesLoaded narrowed to int.
            trackOutput.writeSampleMetadata(this.startTimeUs, 1, (int) this.bytesLoaded, 0, null);
        } finally {
            // The source is closed even when loading throws. In that case loadFinished stays
            // false.
            MathUtils.closeQuietly(this.dataSource);
        }
        this.loadFinished = true;
    }

    @Override
    public void cancelLoad() {
    }
}
