package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;

/**
 * Supplies the calendar data stream and the listeners and providers a search screen uses.
 */
public interface SearchListenerProvider {
   LiveEvent<CalendarData> getCalendarDataStream();
   BackPressListener getBackPressListener();
   SearchService getSearchService();
   SearchNavigationListener getSearchNavigationListener();
   SearchDataProvider getSearchDataProvider();
   BookingDataProvider getBookingDataProvider();
   AutocompleteClickListener getAutocompleteClickListener();
}
