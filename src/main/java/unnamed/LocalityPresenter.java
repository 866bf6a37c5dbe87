package unnamed;

import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.landing.models.SearchListItem;

import java.util.List;

/**
 * Presenter of the locality tab of the search landing: loads a city's localities for the chosen
 * dates and passes the user's picks to the parent screen.
 */
public interface LocalityPresenter extends LifecycleComponent {
    void setCallback(LocalityListener listener);

    /** The deal or search text the list is opened for. */
    void setQuery(String query);

    boolean hasCalendarChanged(CalendarData calendarData);

    void setCalendarData(CalendarData calendarData);

    /** Loads the list again for the current dates. */
    void onRefresh();

    void onVisibleRangeChanged(int start, int end);

    /** Tells the parent that the tab at this position is the selected one. */
    void onItemSelected(int position);

    List<SearchListItem> filterItems(List<SearchListItem> items);

    /** Receives the clicks of the list's items. */
    SearchView3 getLocalityListener();

    default void onDestroy() {
    }
}
