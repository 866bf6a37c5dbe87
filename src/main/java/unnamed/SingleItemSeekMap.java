/*
 * Timeline index over at most one cue, placed at time 0: the list is returned for any time at or
 * after zero and an empty list for negative times.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * Holds at most one entry, which is returned for every non-negative time.
 */
public final class SingleItemSeekMap implements TimelineIndex {

  /**
   * Shared instance with no entry; getCount still reports 1 for it.
   */
  public static final SingleItemSeekMap EMPTY = new SingleItemSeekMap();

  public final List<Cue> items;

  public SingleItemSeekMap(Cue entry) {
    items = java.util.Collections.singletonList(entry);
  }

  public SingleItemSeekMap() {
    items = Collections.emptyList();
  }

  @Override
  public int indexOfTime(long timeMs) {
    // Index 0 is returned only for negative times, and -1 for any time at or after zero.
    return timeMs < 0 ? 0 : -1;
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public List<Cue> getEntriesAt(long timeMs) {
    return timeMs >= 0 ? items : Collections.<Cue>emptyList();
  }

  @Override
  public long getTimeAt(int index) {
    Checks.checkArgument(index == 0);
    // The single entry sits at time 0; any other index fails the argument check.
    return 0;
  }
}
