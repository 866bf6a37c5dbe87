package unnamed;

/** Hands out a pre-allocated output for each track type; unknown types get a discarding output. */
public final class TrackOutputProvider implements ChunkExtractor.TrackOutputFactory {

  public final int[] trackTypes;
  public final SampleQueue[] trackOutputs;

  public TrackOutputProvider(int[] trackTypes, SampleQueue[] trackOutputs) {
    this.trackTypes = trackTypes;
    this.trackOutputs = trackOutputs;
  }

  @Override
  public TrackOutput getTrackOutput(int id, int type) {
    // First matching type wins; with duplicate types, later outputs for that type are never
    // returned.
    for (int i = 0; i < trackTypes.length; i++) {
      if (type == trackTypes[i]) {
        return trackOutputs[i];
      }
    }
    DebugLogger.debug("BaseMediaChunkOutput", "Unmatched track of type: " + type);
    // An unknown type gets a new discarding output each call, so its samples are dropped.
    return new DiscardingTrackOutput();
  }

  /** Returns the currently generated sample indices for the provider tracks. */
  public int[] getTrackIndices() {
    // Null outputs leave 0 in their slot, so an index of 0 can mean either no output or no samples
    // written.
    int[] indices = new int[trackOutputs.length];
    for (int i = 0; i < trackOutputs.length; i++) {
      if (trackOutputs[i] != null) {
        indices[i] = trackOutputs[i].getWriteIndex();
      }
    }
    return indices;
  }

  /**
   * Applies the same sample offset to every non-null output.
   */
  public void seekTo(long startUs) {
    for (SampleQueue trackOutput : trackOutputs) {
      if (trackOutput != null) {
        trackOutput.setSampleOffsetUs(startUs);
      }
    }
  }
}
