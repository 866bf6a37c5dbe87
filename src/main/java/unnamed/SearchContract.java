/*
 * Contract for a search flow. It reads the launch Intent, takes a deals setup with a landing mode,
 * submits searches with restrictions, a Google location and a source, and builds SearchData from
 * two SearchResultInitData values. It also exposes a LiveEvent of calendar data and several state
 * or listener objects. Its start, resume, pause and stop are tied to the ON_CREATE, ON_RESUME,
 * ON_PAUSE and ON_DESTROY lifecycle events.
 */
package unnamed;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;

public interface SearchContract extends LifecycleComponent {
    void handleIntent(Intent intent);

    void setDealsSetup(int landingMode, SP1DealsSetupModel dealsSetupModel);

    void onSearchSubmit(SearchData searchData, ArrayList<String> restrictions, GoogleLocation googleLocation, String source);

    SearchData buildSearchData(SearchResultInitData searchData, SearchResultInitData sourceData);

    LiveEvent<CalendarData> getCalendarData();

    CalendarCallback getPermissionState();

    SearchNavigator getLocationState();

    SearchNavigationListener getSearchState();

    BackPressListener getRecordState();

    AutocompleteClickListener getTrackingState();

    CartSource getCartSource();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
