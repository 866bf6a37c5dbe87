package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.search.calendar.CalendarData;

import google.place.model.PredictionInterface;

/**
 * Joins a search location screen's callbacks (toasts, dialogs, search text, results, date range
 * and prediction choice) with lifecycle hooks. When an implementation observes a Lifecycle,
 * ON_CREATE calls start, ON_RESUME calls resume, ON_PAUSE calls pause and ON_DESTROY calls stop,
 * so stop runs at destruction, not at ON_STOP.
 */
public interface SearchLocationView extends LifecycleComponent {

    void showToast(String message);

    void showDialog(AutocompleteClickListener autocompleteClickListener);

    void setSearchText(String originalText);

    void onSearchResult(CitySearchListener autocompleteClickListener, boolean searchInProcess,
                        String requestName,
                        CalendarListener calendarClickListener);

    void onDateRangeSelected(CalendarData calendarData);

    void onPredictionSelected(PredictionInterface prediction, int actionSource);

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();
}
