/*
 * Debounces typed text, runs autocomplete lookups on a background thread and posts the results to
 * the UI thread. When a prediction is selected, it starts a city search, hands a locality to
 * AutocompletePredictionHelper, opens a hotel page or starts a place search, depending on the
 * prediction type. The view and listeners must be attached through onSearchResult, and the
 * navigator set through showDialog, before results or selections arrive. searchText, localityId
 * and calendarData are read at the moment each search or selection runs. The raw response list is
 * shared between threads under lock.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import android.text.TextUtils;

import com.lormevan.consumer.api.model.AutocompleteDetailsApiWrapper;
import com.lormevan.consumer.api.model.AutocompleteSearchApiWrapper;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.HotelSearchResponse;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.CitySearchRequest;
import com.lormevan.consumer.search.results.request.LocalitySearchRequest;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import google.place.details.model.GoogleLocation;
import google.place.model.PredictionInterface;

import java.util.ArrayList;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AppUtils2;
import unnamed.AutocompleteAnalytics;
import unnamed.AutocompleteClickListener;
import unnamed.AutocompleteInteractor;
import unnamed.AutocompletePredictionHelper;
import unnamed.AutocompleteTracker;
import unnamed.BundleUpdateChecker;
import unnamed.CalendarListener;
import unnamed.CitySearchListener;
import unnamed.LocationSearchListener;
import unnamed.ResourceProvider;
import unnamed.SearchLocationView;
import unnamed.SearchRequestListener;
import unnamed.SearchResultInitListener;
import unnamed.StringHelper;
import unnamed.BackgroundExecutor;

/**
 * Search presenter which loads autocomplete predictions for the entered text
 * and starts a search for the selected prediction.
 */
public class AutocompleteSearchPresenter extends BasePresenter
        implements SearchLocationView, LocationSearchListener {

    /**
     * Performs the autocomplete, place details and feedback calls; each one reports back to
     * apiCallback.
     */
    public final AutocompleteInteractor searchApi;
    public final BundleUpdateChecker helper;
    public final ResourceProvider handler;

    /**
     * Created in the constructor rather than injected, so each presenter has its own instance.
     */
    public final AutocompleteAnalytics analytics;

    /**
     * Used only to open a hotel page from a type 6 prediction.
     */
    public final AutocompleteTracker router;

    /**
     * Set by showDialog. Its runtime type picks the branch in onGoogleLocationSelected and
     * startCitySearch. If it is neither listener type, or null, no search is started.
     */
    public AutocompleteClickListener navigator;

    /**
     * Starts with default dates and rooms and is replaced by onDateRangeSelected. Searches read it
     * at selection time, so a later date change affects only later selections.
     */
    public CalendarData calendarData = CalendarData.createDefault();
    public boolean localitiesEnabled;
    public CitySearchListener view;
    public CalendarListener pageInfo;

    /**
     * Latest typed text from setSearchText. delayedSearch, the log params, analytics and feedback
     * all read it, so each sees the newest value rather than the one that started the search.
     */
    public String searchText;
    /**
     * Set by showToast. A null or empty value means no locality is chosen, which changes how
     * onCitySelected behaves and whether dealFlow is set.
     */
    public String localityId;
    /**
     * Saved by onPredictionDetailsRequested and read later by onDetailsResult to name the
     * resulting location.
     */
    public String selectedDescription;
    public String pageSource;

    /**
     * Guards predictions; onSearchResult writes it and trackPrediction reads it under this lock.
     */
    public final Object lock = new Object();

    /**
     * Holds the unfiltered list from the last response, not the built list shown on screen. It is
     * null until the first response arrives.
     */
    public List<PredictionInterface> predictions;

    /**
     * Reads the fields when it runs, not when it is posted. The search therefore uses whatever
     * text was current once the delay expired.
     */
    public final Runnable delayedSearch = new Runnable() {
        @Override
        public void run() {
            postSearch(searchText, localityId);
        }
    };

    public AutocompleteSearchPresenter(AutocompleteInteractor searchApi,
                                       BundleUpdateChecker helper,
                                       ResourceProvider handler,
                                       AutocompleteTracker router) {
        this.searchApi = searchApi;
        this.helper = helper;
        this.handler = handler;
        this.router = router;
        analytics = new AutocompleteAnalytics();
    }

    /**
     * Touches the view, so it is only reached through postShowPredictions on the UI thread.
     */
    private void showPredictions(List<PredictionInterface> predictions) {
        view.onPredictionsLoaded(predictions);
    }

    /**
     * A null list is how the view is told to clear its predictions.
     */
    private void clearPredictions() {
        view.onPredictionsLoaded(null);
    }

    /**
     * Runs on the background thread started by postSearch.
     */
    private void runSearch(String searchText, String localityId) {
        searchQuery(searchText, localityId);
    }

    private void attachView(CitySearchListener view, boolean displaySearchType, CalendarListener calendarUpdateListener, String pageSource) {
        this.view = view;
        this.localitiesEnabled = displaySearchType;
        this.pageInfo = calendarUpdateListener;
        this.pageSource = pageSource;
    }

    public void openHotelPage(HotelPageInitModel initModel) {
        router.navigateToHotel(initModel);
    }

    /**
     * Every selection first calls view.onSearchFailed and is then routed by type: 3 city, 5
     * locality, 6 hotel, 4 Google location. Other types are only tracked and logged. For types 3,
     * 4 and 6, only an explicit false from isDealApplicable skips the action.
     */
    @Override
    public void onPredictionSelected(PredictionInterface prediction, int position) {
        view.onSearchFailed();

        switch (prediction.getType()) {
            case 3:
                //start search for City
                City city = (City) prediction.get();
                // A null Boolean is treated as applicable, and the short-circuit on null avoids
                // unboxing it.
                if(prediction.isDealApplicable() == null || prediction.isDealApplicable())
                    onCitySelected(city);
                break;

            case 5:
                //start search for Locality
                AutocompletePredictionHelper.openPrediction(prediction, this);
                break;

            case 6:
                //open hotel page
                if(prediction.isDealApplicable() == null || prediction.isDealApplicable()) {
                    // The fresh params carry only the calendar dates into the hotel page model.
                    final SearchParams params = new SearchParams();
                    params.setDates(calendarData.getCheckInDate(), calendarData.getCheckOutDate());

                    final HotelPageInitModel initModel = AutocompletePredictionHelper
                            .createHotelPageInitModel(prediction,
                                    searchText, params, pageSource,
                                    getPageSource(), null);
                    openHotelPage(initModel);
                }
                break;

            case 4:
                //start search for google locations
                GoogleLocation location = (GoogleLocation) prediction.get();
                if(prediction.isDealApplicable() == null || prediction.isDealApplicable())
                    onGoogleLocationSelected(location);
                break;
        }

        // Feedback and both analytics events are sent for every selection, including ones whose
        // action was skipped.
        trackPrediction(prediction, position);

        analytics.logPredictionClick(getPageSource(), prediction, position, pageSource, searchText);
        analytics.logPredictionSelection(getPageSource(), prediction, position, pageSource, searchText);
    }

    @Override
    public void onPredictionDetailsRequested(PredictionInterface prediction) {
        // Saved before the asynchronous call because onDetailsResult reads it when the reply
        // arrives.
        selectedDescription = prediction.getDescription();
        HotelSearchResponse response = (HotelSearchResponse) prediction.get();
        searchApi.fetchPlaceDetails(response.getDetailsApi(), apiCallback);
    }

    @Override
    public void onGoogleLocationSelected(GoogleLocation location) {
        SearchDate checkInDate = calendarData.getCheckInDate();
        SearchDate checkOutDate = calendarData.getCheckOutDate();
        RoomsConfig roomsConfig = calendarData.getRoomsConfig();

        if(navigator instanceof SearchRequestListener){
            LocalitySearchRequest request = new LocalitySearchRequest(location, checkInDate, checkOutDate, roomsConfig);
            ((SearchRequestListener) navigator).onSearchRequest(request, createLocalityLogParams());
        } else if(navigator instanceof SearchResultInitListener){
            final SearchResultInitData.Builder builder =
                    new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);

            // The place id, coordinates and the current localityId, which may be empty, go into
            // the filter store.
            builder.filterStore.setPlaceId(location.getPlaceId());
            builder.filterStore.setCoordinates(location.lat, location.lng);
            builder.filterStore.setLocalityId(localityId);

            // dealFlow is assigned only when a locality is chosen; otherwise it keeps the
            // builder's default.
            if(!StringHelper.isNullOrEmpty(localityId)){
                builder.dealFlow = AbConfigManager.getInstance().isSp1DealsEnabled();
            }
            builder.searchText = location.name;
            builder.searchCountry = location.countryId;
            ((SearchResultInitListener) navigator).initSearchResults(builder.build(), createLocalityLogParams());
        }
    }

    /**
     * The log source appends a fixed suffix to pageSource, for example "Home" becomes "Home:
     * Locality".
     */
    public final LogParamsForSearchRequest createLocalityLogParams() {
        final String mTag = searchText;
        final String mLogSource = pageSource + ": Locality";
        return new LogParamsForSearchRequest(
                pageSource,
                "Place Search",
                mTag,
                "Free Search",
                "locality",
                mLogSource);
    }

    @Override
    public void onCitySelected(City city) {
        // With no locality chosen and localities enabled for this city, the city goes back to the
        // view instead of being searched. Once showToast has stored a locality, choosing the city
        // again goes straight to startCitySearch.
        if (StringHelper.isNullOrEmpty(localityId) && CitiesManager.get().shouldShowLocalitiesSearch(city.id)) {
            view.onCitySelected(city, localityId);
        } else {
            startCitySearch(city);
        }
    }

    /**
     * Builds either a CitySearchRequest or SearchResultInitData from the city and the current
     * calendar, as decided by the navigator type.
     */
    public final void startCitySearch(City city) {
        SearchDate checkInDate = calendarData.getCheckInDate();
        SearchDate checkOutDate = calendarData.getCheckOutDate();
        RoomsConfig roomsConfig = calendarData.getRoomsConfig();
        if(navigator instanceof SearchRequestListener) {

            CitySearchRequest request = new CitySearchRequest(city.name, city.id, checkInDate, checkOutDate, roomsConfig);
            ((SearchRequestListener) navigator).onSearchRequest(request, createCityLogParams());
        } else if(navigator instanceof SearchResultInitListener){
            final SearchResultInitData.Builder builder =
                    new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);

            builder.filterStore.setCityId(city.id);
            builder.searchCountry = city.countryId;
            builder.filterStore.setCityName(city.name);
            builder.filterStore.setLocalityId(localityId);

            // Same rule as the location search: dealFlow is set only when a locality is chosen.
            if(!StringHelper.isNullOrEmpty(localityId)){
                builder.dealFlow = AbConfigManager.getInstance().isSp1DealsEnabled();
            }
            builder.searchText = city.name;
            ((SearchResultInitListener) navigator).initSearchResults(builder.build(), createCityLogParams());
        }
    }

    /**
     * The log source becomes, for example, "Home: All of city" for pageSource "Home".
     */
    public LogParamsForSearchRequest createCityLogParams() {
        final String mTag = searchText;
        final String mLogSource = pageSource + ": All of city";
        return new LogParamsForSearchRequest(
                pageSource,
                "Free Search-City Selected",
                mTag,
                "City Search",
                "City Clicked",
                mLogSource);
    }

    @Override
    public void onDateRangeSelected(CalendarData calendarData) {
        this.calendarData = calendarData;
    }

    /**
     * Despite its name, this only stores the selected locality id; nothing is shown here.
     */
    @Override
    public void showToast(String selectedLocality) {
        this.localityId = selectedLocality;
    }

    /**
     * Results arrive on a background thread, so showing them is posted to the UI thread.
     */
    public final void postShowPredictions(final List<PredictionInterface> predictions) {
        BackgroundExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutocompleteSearchPresenter.this.showPredictions(predictions);
            }
        });
    }

    public final void postClearPredictions() {
        BackgroundExecutor.getInstance().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AutocompleteSearchPresenter.this.clearPredictions();
            }
        });
    }

    /**
     * Returns the screen name from pageInfo, or an empty string before a listener is attached.
     */
    public String getPageSource() {
        return pageInfo == null ? "" : pageInfo.getScreenName();
    }

    @Override
    public void onSearchResult(CitySearchListener view, boolean displaySearchType, String pageSource, CalendarListener calendarUpdateListener) {
        // The view and listeners are assigned directly, so a later callback finds them set.
        attachView(view, displaySearchType, calendarUpdateListener, pageSource);
    }

    /**
     * Copies the arguments into effectively final locals so the lambda can capture them.
     */
    public final void postSearch(String text, String selectedLocality) {
        String query = text;
        String selected = selectedLocality;
        BackgroundExecutor.getInstance().executeInBackground(() -> runSearch(query, selected));
    }

    @Override
    public void showDialog(AutocompleteClickListener navigateTo) {
        //navigator to listen to click events from
        navigator = navigateTo;
    }

    /**
     * Takes a snapshot of predictions under lock and then sends feedback outside it, so the lock
     * is not held during the call. The snapshot can be null if no response has arrived yet.
     */
    public final synchronized void trackPrediction(PredictionInterface prediction, int position) {
        List<PredictionInterface> current;
        synchronized (lock) {
            current = predictions;
        }
        searchApi.sendFeedback(prediction, searchText, current, position, apiCallback);
    }

    @Override
    public void setSearchText(String query) {
        searchText = query;
        // restart the pending search so typing is debounced
        BackgroundExecutor.getInstance().cancel(delayedSearch);
        // Example: typing "g", "go" and "goa" less than 100 ms apart cancels the first two runs,
        // so only one search, for "goa", is made.
        BackgroundExecutor.getInstance().postDelayed(delayedSearch, 100L);
    }


    public final void fetchAutocomplete(String query, String selectedLocality) {
        searchApi.searchAutocomplete(apiCallback, query, selectedLocality);
    }

    /**
     * Null or empty text clears the predictions instead of calling the API. Other text is
     * lowercased first, so "Goa" is sent as "goa".
     */
    public final void searchQuery(String query, String localityId) {
        if (TextUtils.isEmpty(query) || query.length() < 1) {
            postClearPredictions();
            return;
        }

        fetchAutocomplete(query.toLowerCase(), localityId);
    }

    /**
     * One listener is shared by the autocomplete, details and feedback calls. Errors are ignored,
     * so the predictions on screen stay as they were.
     */
    public final AutocompleteInteractor.AutocompleteListener apiCallback = new AutocompleteInteractor.AutocompleteListener() {
        @Override
        public void onError(int errorCode, ServerErrorModel error) {
        }

        @Override
        public void onSearchResult(AutocompleteSearchApiWrapper searchApiWrapper) {
            // Replies that arrive after the presenter has stopped are dropped without touching the
            // view.
            if (isStopped()) {
                return;
            }


            // A null or empty response becomes an empty list, so predictions is never null after
            // the first reply. The whole reference is swapped under lock.
            final List<HotelSearchResponse> response = searchApiWrapper.response;
            List<PredictionInterface> list = new ArrayList<>();
            if(!AppUtils2.isNullOrEmptyCollection(response)) {
                list.addAll(response);
            }
            synchronized (lock) {
                predictions = list;
            }

            // An empty result clears the old list from the screen.
            if(!AppUtils2.isNullOrEmptyCollection(list)) {
                // Built with the current searchText, which may already be newer than the query
                // that produced this response.
                List<PredictionInterface> predictions =
                        AutocompletePredictionHelper.buildPredictions(list,
                                searchText, false, localitiesEnabled, helper,
                                CitiesManager.get().getChangeableList());
                postShowPredictions(predictions);
            } else {
                postClearPredictions();
            }
        }

        @Override
        public void onDetailsResult(AutocompleteDetailsApiWrapper wrapper) {

            if (isStopped()) {
                return;
            }

            // Combines the reply's coordinates and id with the saved description, then takes the
            // same path as a location selected directly.
            final HotelSearchResponse response = wrapper.responseObject;
            final GoogleLocation location = new GoogleLocation(response.getLongitude(), response.getLatitude(), selectedDescription);
            location.setPlaceId(response.id);
            onGoogleLocationSelected(location);
        }

        // The feedback reply is not used.
        @Override
        public void onFeedbackSent(String response) {

        }
    };

}
