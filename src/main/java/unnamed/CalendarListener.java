/*
 * Contract for receiving the user's chosen calendar dates and for naming the screen that shows the
 * calendar.
 */
package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;

public interface CalendarListener {

    void onDatesSelected(CalendarData calendarData);

    String getScreenName();
}
