/*
 * Defines what a deal search presenter offers its fragment: setup with search arguments and
 * callbacks, handling of query text and prediction taps, a calendar data observer, and four
 * lifecycle hooks bound to Lifecycle events by annotations.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.view.SearchProgressListener;
import com.lormevan.consumer.search_v2.domain.SearchData;

import google.place.model.PredictionInterface;

public interface DatesGuestsView extends LifecycleComponent {
    void onSearchQueryChanged(String text);

    void onPredictionClicked(PredictionInterface prediction, int position);

    void initialize(DealSearchConfig searchArgs,
                    BackPressListener listener,
                    AutocompleteClickListener router,
                    SearchProgressListener searchProgressListener,
                    SearchData searchData);

    DisposableObserver2<CalendarData> getCalendarData();

    /**
     * start is bound to ON_CREATE rather than ON_START, so under a lifecycle it runs once per
     * creation and pairs with stop at ON_DESTROY.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    DealSearchListener getSearchConfig();

}
