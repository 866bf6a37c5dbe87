/*
 * Contract for a time-indexed sequence of subtitle cues, looked up by timestamp or by index.
 */
package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public interface TimelineIndex {

    int indexOfTime(long timestamp);

    List<Cue> getEntriesAt(long startAt);

    long getTimeAt(int index);

    int getCount();

}
