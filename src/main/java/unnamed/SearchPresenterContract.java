package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;

import java.util.ArrayList;

import google.place.details.model.GoogleLocation;

/**
 * Presenter of the search activity: it handles the opening intent, opens the search page and
 * hands the pages the callbacks through which they reach it.
 */
public interface SearchPresenterContract {

    void start();

    void stop();

    void handleIntent(Intent intent);

    void openSearchPage(int landingMode, SP1DealsSetupModel sp1DealsSetupModel);

    void onLocalitySelected(SearchParams param, ArrayList<String> tags, GoogleLocation location, String tappedLocationName);

    LiveEvent<CalendarData> getCalendarStore();

    SearchSubmitter getSearchCallback();

    SearchNavigationListener getHotelPageCallback();

    BackPressListener getBackCallback();

    CalendarCallback getSearchDataCallback();

    AutocompleteClickListener getListingCallback();

    CalendarDateListener getCalendarCallback();
}
