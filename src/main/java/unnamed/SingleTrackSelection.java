/*
 * Track selection fixed to a single track of a group. It carries a caller-chosen type and data
 * object and reports both back unchanged.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

public final class SingleTrackSelection extends BaseTrackSelection {

  public final int type;
  public final Object data;

  public SingleTrackSelection(TrackGroup group, int track, int type, Object data) {
    super(group, track);
    this.type = type;
    this.data = data;
  }

  /**
   * No adaptation is done: with one track there is nothing to switch to, whatever the buffer or
   * queue state.
   */
  @Override
  public void updateSelection(
      long playbackPositionUs,
      long bufferedDurationUs,
      long availableDurationUs,
      List<? extends SequentialChunk> queue,
      ChunkStream[] chunkStreams) {
    // Do nothing.
  }

  @Override
  public int getSelectedIndex() {
    return 0;
  }

  @Override
  public Object getSelectionData() {
    return data;
  }

  @Override
  public int getType() {
    return type;
  }
}
