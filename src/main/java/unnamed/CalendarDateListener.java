package unnamed;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

/**
 * Takes the check-in and check-out dates and the rooms picked in a calendar.
 */
public interface CalendarDateListener extends CartSource {
    void onDatesSelected(SearchDate checkInDate, SearchDate checkOutDate, boolean allowNearByDates,
                         RoomsConfig roomsConfig, boolean animateChanges);
}
