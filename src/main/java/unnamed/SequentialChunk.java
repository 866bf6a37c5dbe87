package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Base for media chunks that carry a sequence index, so a loader can ask for the index that
 * follows.
 */
abstract public class SequentialChunk extends BaseChunk {

    public final long chunkIndex;

    public SequentialChunk(DataSource3 dataSource, DataRequestSpec dataSpec, Format trackFormat,
                           int trackSelectionReason, Object trackSelectionData, long startTimeUs, long endTimeUs,
                           long chunkIndex) {
        // Passes the fixed type value 1 to BaseChunk along with the caller's timing and track
        // data.
        super(dataSource, dataSpec, 1, trackFormat, trackSelectionReason,
                trackSelectionData, startTimeUs, endTimeUs);
        Preconditions2.checkNotNull(trackFormat);
        this.chunkIndex = chunkIndex;
    }

    public abstract boolean isLastChunk();

    /**
     * Returns the index following this chunk's, or {@code -1} if this chunk has no index.
     */
    public long getNextChunkIndex() {
        // Index 5 gives 6; -1 means no index and stays -1 rather than becoming 0.
        return chunkIndex != -1L ? 1L + chunkIndex : -1L;
    }
}
