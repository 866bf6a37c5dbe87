package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import java.util.Arrays;

/**
 * An {@link SeekMap} for mapping seek positions within a media stream to corresponding media chunks.
 */
public final class ChunkIndex implements SeekMap {
  /** The number of chunks in the index. */
  public final int length;
  /** The size in bytes of each chunk. */
  public final int[] sizes;
  /** The byte offset of each chunk. */
  public final long[] offsets;
  /** The duration of each chunk in microseconds. */
  public final long[] durationsUs;
  /** The presentation times of each chunk in microseconds. */
  public final long[] timesUs;
  /**
   * @param sizes The size in bytes of each chunk.
   * @param offsets The byte offset of each chunk.
   * @param durationsUs The duration of each chunk in microseconds.
   * @param timesUs The presentation times of each chunk in microseconds.
   */
  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    // The chunk count is taken from sizes, so the other arrays must be at least this long.
    this.length = sizes.length;
    if (length > 0) {
      // The end of the last chunk: with times [0, 2000000] and durations [2000000, 1500000], the
      // total is 3500000 us.
      totalDurationUs = durationsUs[length - 1] + timesUs[length - 1];
    } else {
      totalDurationUs = 0;
    }
  }
  /**
   * Returns the chunk index for the specified time in microseconds.
   *
   * @param timeUs The time in microseconds.
   * @return The corresponding index of the chunk.
   */
  public int getChunkIndex(long timeUs) {
    return MathUtils.binarySearchFloor(timesUs, timeUs, true, true);
  }

  /**
   * Assigned exactly once, in the constructor; an empty index reports 0.
   */
  public final long totalDurationUs;

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return totalDurationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    int chunkIndex = getChunkIndex(timeUs);
    SeekPoint seekPoint = new SeekPoint(timesUs[chunkIndex], offsets[chunkIndex]);
    // Returns one point when the chunk starts at or after timeUs, or when it is the last chunk.
    // With times [0, 2s, 4s] and chunk 1 found for 3s, this returns the 2s and 4s points.
    if (seekPoint.timeUs >= timeUs || chunkIndex == length - 1) {
      return new SeekMap.SeekPoints(seekPoint);
    } else {
      SeekPoint nextSeekPoint = new SeekPoint(timesUs[chunkIndex + 1], offsets[chunkIndex + 1]);
      return new SeekMap.SeekPoints(seekPoint, nextSeekPoint);
    }
  }

  @Override
  public String toString() {
    return "ChunkIndex(length=" + length + ", sizes=" + Arrays.toString(sizes)
        + ", offsets=" + Arrays.toString(offsets)
        + ", timeUs=" + Arrays.toString(timesUs)
        + ", durationsUs=" + Arrays.toString(durationsUs) + ")";
  }

}
