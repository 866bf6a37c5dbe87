package unnamed;

import com.lormevan.consumer.api.model.SearchDate;

/** The date-search tooltip among the search results info widgets: the searched dates and start time. */
public class DateSearchTooltipItem implements Typed {
    public SearchDate checkIn;
    public SearchDate checkOut;
    public String startTime;

    @Override
    public int getType() {
        // Widget code 3 makes the info widgets show it with DateSearchTooltipView.
        return 3;
    }
}
