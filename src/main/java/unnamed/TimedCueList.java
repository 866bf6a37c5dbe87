package unnamed;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * Cue list indexed by time; cueTimesUs must be sorted ascending and line up with cues by index.
 */
public final class TimedCueList implements TimelineIndex
{
    public final Cue[] cues;
    public final long[] cueTimesUs;
    
    public TimedCueList(final Cue[] cues, final long[] cueTimesUs) {
        this.cues = cues;
        this.cueTimesUs = cueTimesUs;
    }
    
    @Override
    public int getCount() {
        return this.cueTimesUs.length;
    }
    
    @Override
    public List<Cue> getEntriesAt(final long n) {
        // Takes the last cue starting at or before n; an index with a null cue yields an empty
        // list.
        final int f = MathUtils.binarySearchFloor(this.cueTimesUs, n, true, false);
        if (f != -1 && this.cues[f] != null) {
            return Collections.singletonList(this.cues[f]);
        }
        return Collections.emptyList();
    }
    
    @Override
    public long getTimeAt(final int n) {
        // Rejects indexes outside 0 to count minus one.
        Preconditions2.checkArgument(n >= 0);
        Preconditions2.checkArgument(n < this.cueTimesUs.length);
        return this.cueTimesUs[n];
    }
    
    @Override
    public int indexOfTime(final long n) {
        // Finds the first time after n; -1 when none is left.
        final int d = MathUtils.binarySearchCeil(this.cueTimesUs, n, false, false);
        int n2 = d;
        if (d >= this.cueTimesUs.length) {
            n2 = -1;
        }
        return n2;
    }
}
