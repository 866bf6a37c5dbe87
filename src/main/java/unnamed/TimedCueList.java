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
    public List<Cue> getEntriesAt(final long timeUs) {
        // Takes the last cue starting at or before timeUs; an index with a null cue yields an empty
        // list.
        final int index = MathUtils.binarySearchFloor(this.cueTimesUs, timeUs, true, false);
        if (index != -1 && this.cues[index] != null) {
            return Collections.singletonList(this.cues[index]);
        }
        return Collections.emptyList();
    }
    
    @Override
    public long getTimeAt(final int index) {
        // Rejects indexes outside 0 to count minus one.
        Preconditions2.checkArgument(index >= 0);
        Preconditions2.checkArgument(index < this.cueTimesUs.length);
        return this.cueTimesUs[index];
    }
    
    @Override
    public int indexOfTime(final long timeUs) {
        // Finds the first time after timeUs; -1 when none is left.
        final int index = MathUtils.binarySearchCeil(this.cueTimesUs, timeUs, false, false);
        int result = index;
        if (index >= this.cueTimesUs.length) {
            result = -1;
        }
        return result;
    }
}
