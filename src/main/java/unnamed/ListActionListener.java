package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;

/**
 * Told when the calendar list's full-night offer is shown and when its button is tapped.
 */
public interface ListActionListener {

    void onFullNightCtaShown();

    void onFullNightCtaClick(CalendarData calendarData);
}
