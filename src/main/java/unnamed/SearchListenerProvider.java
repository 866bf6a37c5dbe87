/*
 * Single access point for the search screen's collaborators: the calendar data event stream plus
 * the back-press, navigation, calendar, cart and autocomplete listeners and services.
 */
package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;

public interface SearchListenerProvider {
   LiveEvent<CalendarData> getCalendarDataStream();
   BackPressListener getBackPressListener();
   SearchNavigator getSearchService();
   SearchNavigationListener getSearchNavigationListener();
   CalendarCallback getSearchDataProvider();
   CartSource getBookingDataProvider();
   AutocompleteClickListener getAutocompleteClickListener();
}
