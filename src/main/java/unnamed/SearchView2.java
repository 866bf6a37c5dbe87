/*
 * View contract for a search screen that shows a calendar, a city, guests, a title and search
 * options, with lifecycle methods tied to androidx lifecycle events.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.search.calendar.CalendarData;

public interface SearchView2 extends LifecycleComponent, LifecycleObserverHolder {
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start runs on ON_CREATE and stop on ON_DESTROY, while pause and resume follow their matching
     * events.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void showCalendar(CalendarData calendarData);

    void showCity(String city);

    void showGuests(AutocompleteClickListener autocompleteClickListener);

    void showMessage(String searchText, boolean z);

    void showSearchOptions(CityCallback cityCallback, boolean z, String str, CalendarListener calendarListener, boolean z2);

    void showTitle(String title);
}
