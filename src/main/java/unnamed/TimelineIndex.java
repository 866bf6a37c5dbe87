package unnamed;

import java.util.List;

/**
 * Maps between timestamps and positions in a timeline.
 */
public interface TimelineIndex {

    int indexOfTime(long timestamp);

    List<TimelineEntry> getEntriesAt(long startAt);

    long getTimeAt(int index);

    int getCount();

}
