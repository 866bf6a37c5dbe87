/*
 * Presents one fixed list of cues as a timeline with a single event at time 0. The list, wrapped
 * read-only, applies at every non-negative time.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class FixedCuesSubtitle implements TimelineIndex {
    public final List<Cue> cues;

    public FixedCuesSubtitle(List<Cue> list) {
        this.cues = Collections.unmodifiableList(list);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public List<Cue> getEntriesAt(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }

    @Override
    public long getTimeAt(int index) {
        Preconditions2.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public int indexOfTime(long timeUs) {
        // Negative times map to index 0, the only event; any time of 0 or more gives -1.
        return timeUs < 0 ? 0 : -1;
    }
}
