/*
 * Presenter for a deal search screen. On start it resolves a deal in one of three ways: it fetches
 * the deal by slug, takes a given item, or uses a city. It then writes the deal's dates and times
 * into searchData. Next it either lists the deal's cities or localities or hands a city or
 * locality search to the navigator. Free-text queries are debounced, then routed to remote
 * autocomplete or to local suggestions, and the results are shown on the UI thread. initialize
 * must run before start, because runDealSearch, selectDeal and the launchers read dealSearchInput,
 * searchData and bookingParams.
 */
package com.lormevan.consumer.search.deal.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AutocompleteDetailsApiWrapper;
import com.lormevan.consumer.api.model.AutocompleteSearchApiWrapper;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.DealsMetaData;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.HotelSearchResponse;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.view.SearchProgressView;
import com.lormevan.consumer.search.core.view.SearchProgressListener;
import com.lormevan.consumer.search.deal.initialization.DealInfo;
import com.lormevan.consumer.search.landing.models.SearchCityItem;
import com.lormevan.consumer.search.landing.models.SearchListItem;
import com.lormevan.consumer.search.landing.models.SearchLocalityItem;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.DealCitySearchRequest;
import com.lormevan.consumer.search.results.request.DealLocalitySearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import google.place.details.model.GoogleLocation;
import google.place.model.PredictionInterface;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.SearchEventLogger;
import unnamed.AutocompleteTracker;
import unnamed.SearchUtils;
import unnamed.AppUtils;
import unnamed.BackPressListener;
import unnamed.SearchRequestListener;
import unnamed.PredictionUtils;
import unnamed.SearchResultInitListener;
import unnamed.DatesGuestsView;
import unnamed.BundleUpdateChecker;
import unnamed.CacheManager;
import unnamed.SearchLandingView;
import unnamed.SearchAnalyticsTracker;
import unnamed.DateUtils;
import kotlin.Unit;
import unnamed.AutocompleteClickListener;
import unnamed.HomePageInteractor;
import unnamed.DealSearchListener;
import unnamed.LocationSearchListener;
import unnamed.StringUtils4;
import unnamed.BackgroundExecutor;
import unnamed.AutocompleteInteractor;
import unnamed.DisposableObserver2;
import unnamed.ResourceUtils;
import unnamed.DealSearchConfig;
import unnamed.AppUtils2;

public class DealSearchPresenter extends BasePresenter implements DatesGuestsView {
    public AutocompleteInteractor autocomplete;
    public AutocompleteClickListener searchSession;
    public BackPressListener navigator;
    /**
     * Null until initialize. getSearchId checks for null, but runDealSearch, handleCities and
     * showFetchingProgress dereference it directly.
     */
    public DealSearchConfig dealSearchInput;
    public String searchSource;
    public SearchLandingView view;
    public BundleUpdateChecker placeHelper;
    public final AutocompleteTracker hotelPageLauncher;
    public final HomePageInteractor homePageLoader;
    /**
     * Inverse of the constructor's disableHopReduction flag. It only gates the multi-city
     * hop-reduction shortcut in handleCities.
     */
    public boolean allowHopReduction;
    /**
     * Filled by handleCities from the deal's city ids and null before that. It also feeds
     * prediction conversion and local suggestions.
     */
    public List<City> cities;
    /**
     * One list instance that setCityItems and setLocalityItems clear and refill on a background
     * thread, then hand to the view through showListItems.
     */
    public List<SearchListItem> listItems;
    public SearchProgressListener progressView;
    public String collection = "Collection";
    /**
     * Either a SearchParams, which is changed in place, or a SearchResultInitData, which is
     * replaced by a rebuilt copy. Its type, together with the navigator's type, picks the route in
     * launchCitySearch and launchLocalitySearch.
     */
    public SearchData searchData;
    /**
     * Set only in handleCityList's single-city locality case. Locality searches copy its name into
     * the request, and page-open analytics fall back to empty strings when it is null.
     */
    public City selectedCity;
    /**
     * Set by selectDeal. The click listeners pass it to the launchers, so a launch uses whichever
     * deal was selected last.
     */
    public HomePageItem selectedDeal;
    public SearchAnalyticsTracker bookingParams;
    public DisposableObserver2<CalendarData> calendarListener;
    public final AutocompleteInteractor.AutocompleteListener autocompleteListener;
    public final HomePageInteractor.HomePageCallback homePageListener;
    public java.lang.String searchText;
    /**
     * The last autocomplete result list, replaced whole in onSearchResult and read in
     * fetchPredictionDetails, both under lock.
     */
    public java.util.List<google.place.model.PredictionInterface> predictions;
    public LocationSearchListener predictionListener;
    /**
     * Guards only the predictions reference.
     */
    public final java.lang.Object lock = new java.lang.Object();
    /**
     * Saved when a remote prediction is chosen and used as the location description when its
     * details arrive. A second choice made before the first details return overwrites it.
     */
    public java.lang.String placeDescription;
    /**
     * Delay passed to postDelayed for the query debounce in onSearchQueryChanged.
     */
    public final int searchDelay = 100;
    /**
     * Reads searchText when it runs, not when it is posted, so the debounced search always uses
     * the latest query.
     */
    public final java.lang.Runnable searchRunnable = new java.lang.Runnable() {
        @java.lang.Override
        public void run() {
            scheduleSearch(searchText);
        }
    };
    /**
     * Becomes "Search Page 2" once localities are listed. Prediction-click logging and the hotel
     * page model carry it.
     */
    public java.lang.String pageName = "Search Page 1";
    /**
     * Returned by getSearchConfig. It sends list and search events either to analytics or to the
     * launchers, using the labels that separate list clicks from free-search selections.
     */
    public DealSearchListener searchListener = new DealSearchListener() {
        @java.lang.Override
        public void onSearchSubmitted(java.lang.String hotelId, java.lang.String hotelName) {
            bookingParams.trackSearchSubmit(hotelName, hotelId);
        }

        @java.lang.Override
        public void onSearchSubmittedWithCounts(java.lang.String searchText, java.lang.String resultType, java.lang.String lastPageId) {
            bookingParams.trackSearchSubmitWithCounts(lastPageId, searchText, resultType);
        }

        @java.lang.Override
        public void onSearchPageOpened(java.lang.String searchText, java.lang.String resultType) {
            // With no selected city, both the city name and the id are sent as empty strings.
            final String city = selectedCity == null ? "" : selectedCity.name;
            final String cityId = selectedCity == null ? "" : String.valueOf(selectedCity.id);
            bookingParams.trackSearchPage2(searchText, resultType, city, cityId);
        }

        @java.lang.Override
        public void onCityClicked(com.lormevan.consumer.api.model.City city) {
            launchCitySearch(city, selectedDeal, "City Search", "City Search");
        }

        @java.lang.Override
        public void onLocationClicked(GoogleLocation location, java.lang.String description) {
            launchLocalitySearch(location, selectedDeal, "Location Selected", "Locality Search");
        }
    };

    public DealSearchPresenter(BundleUpdateChecker placeHelper, SearchLandingView view, AutocompleteTracker hotelPageLauncher, boolean disableHopReduction) {
        // Handles items chosen from autocomplete. Its "Free Search-" states tell these launches
        // apart from the list clicks in searchListener.
        this.predictionListener = new LocationSearchListener() {
            @java.lang.Override
            public void onGoogleLocationSelected(GoogleLocation googleLocation) {
                launchLocalitySearch(googleLocation, selectedDeal, "Free Search-Location Selected", "Locality Search");
            }

            @java.lang.Override
            public void onCitySelected(City city) {
                launchCitySearch(city, selectedDeal, "Free Search-City Selected", "City Search");
            }

            @java.lang.Override
            public void onPredictionSelected(PredictionInterface prediction) {
                // The description is kept first because details arrive asynchronously in
                // onDetailsResult, which builds the GoogleLocation from it. The cast requires the
                // prediction to wrap a HotelSearchResponse.
                placeDescription = prediction.getDescription();
                autocomplete.fetchPlaceDetails(((HotelSearchResponse) prediction.get()).getDetailsApi(), autocompleteListener);
            }
        };
        // Receives the result of fetchHomePage started by searchHomePage.
        this.homePageListener = new HomePageInteractor.HomePageCallback() {
            @java.lang.Override
            public void onSuccess(HomePageItem item) {
                // A stopped presenter returns early, before hideProgress.
                if (isStopped()) {
                    return;
                }
                // A null item is handled like a failed fetch: onError calls
                // navigator.onPrimaryAction. Progress is hidden in both branches.
                if (item == null) {
                    onError();
                } else {
                    selectDeal(item);
                    bookingParams.trackDealLandingPageOpen();
                }
                progressView.hideProgress();
            }

            @Override
            public void onError() {
                navigator.onPrimaryAction();
            }
        };
        // Receives both the autocomplete search results and the place details for the predictions.
        this.autocompleteListener = new AutocompleteInteractor.AutocompleteListener() {
            @java.lang.Override
            public void onSearchResult(AutocompleteSearchApiWrapper autocompleteSearchApiWrapper) {
                if (isStopped()) {
                    return;
                }
                // predictions is replaced under the lock so that fetchPredictionDetails sends
                // feedback against a whole list. An empty response clears the list and the shown
                // predictions.
                final List<HotelSearchResponse> responseList = autocompleteSearchApiWrapper.response;
                List<PredictionInterface> modelList = new ArrayList<>();
                if (!AppUtils2.isNullOrEmptyCollection(responseList)) {
                    modelList.addAll(responseList);
                }
                synchronized (lock) {
                    predictions = modelList;
                }
                final List<PredictionInterface> predictionModels;
                if (!AppUtils2.isNullOrEmptyCollection(modelList)) {
                    // Conversion uses the current searchText, which may already be newer than the
                    // query that produced this response.
                    predictionModels = PredictionUtils.toPredictionModels(modelList, searchText, false, false, DealSearchPresenter.this.placeHelper, cities);
                    showPredictions(predictionModels);
                } else {
                    sendEmptyPredictions();
                }
            }

            @java.lang.Override
            public void onDetailsResult(AutocompleteDetailsApiWrapper autocompleteDetailsApiWrapper) {
                if (!isStopped()) {
                    HotelSearchResponse response = autocompleteDetailsApiWrapper.responseObject;
                    // The arguments go longitude first, then latitude, then the saved
                    // placeDescription. The response id becomes the place id before the location
                    // is handed to the locality launch.
                    final GoogleLocation location = new GoogleLocation(response.getLongitude(), response.getLatitude(), placeDescription);
                    location.setPlaceId(response.id);
                    predictionListener.onGoogleLocationSelected(location);
                }
            }

            // Errors and feedback acknowledgements are ignored, so the shown predictions stay as
            // they were.
            @Override
            public void onError(int errorType, ServerErrorModel errorModel) {
            }

            @Override
            public void onFeedbackSent(String Id) {

            }
        };
        // Listeners are assigned before the interactors, and every listener reads presenter fields
        // only when called, never here.
        homePageLoader = new HomePageInteractor();
        autocomplete = new AutocompleteInteractor();
        this.placeHelper = placeHelper;
        this.view = view;
        this.hotelPageLauncher = hotelPageLauncher;
        listItems = new ArrayList();
        allowHopReduction = !disableHopReduction;
    }

    @Override
    public void initialize(
            final DealSearchConfig config,
            final BackPressListener navigator,
            final AutocompleteClickListener searchSession,
            final SearchProgressListener progressView,
            final SearchData data) {
        // Stores the collaborators that later steps dereference without null checks, so this must
        // precede start.
        dealSearchInput = config;
        this.navigator = navigator;
        this.searchSession = searchSession;
        this.progressView = progressView;
        this.searchData = data;
        searchSource = config.getSource();
        // The tracker captures dates and rooms at this point. Later updateSearchDates calls change
        // searchData but do not rebuild it.
        bookingParams = new SearchAnalyticsTracker(
                searchData.getCheckInDate(),
                searchData.getCheckOutDate(),
                searchData.getRoomsConfig(),
                dealSearchInput.getSource());
    }


    @Override
    public DisposableObserver2<CalendarData> getCalendarData() {
        // Created once and returned on every call. Each CalendarData emission goes through
        // applyCalendar into updateSearchDates, including its rooms config.
        if (null == calendarListener) {
            calendarListener = new DisposableObserver2<CalendarData>() {
                @Override
                public void onNext(CalendarData value) {
                    applyCalendar(value);
                }
            };
        }
        return calendarListener;
    }

    /**
     * setCityItems refills listItems in the background, and showListItems hands the list to the
     * view when the task completes.
     */
    public final void loadCityItems(final List<City> cities) {
        //set items in searchview

        BackgroundExecutor.getInstance().newTask().doInBackground(() -> setCityItems(cities)).onComplete(() -> showListItems()).execute();
    }

    /**
     * Unlike selectDeal, which passes null, this passes the calendar's rooms config, so a calendar
     * change can also replace the rooms.
     */
    public final void applyCalendar(CalendarData calendarData) {

        updateSearchDates(
                calendarData.getCheckInDate(),
                calendarData.getCheckOutDate(),
                calendarData.getRoomsConfig());
    }

    /**
     * Same background-then-show sequence as loadCityItems, but with locality items.
     */
    public final void loadLocalities(final List<GoogleLocation> locations) {
        //set items in searchview
        BackgroundExecutor.getInstance().newTask().doInBackground(() -> setLocalityItems(locations)).onComplete(() -> showListItems()).execute();
    }

    /**
     * Debounce. Three fast keystrokes cancel the pending runnable twice, so only one
     * scheduleSearch runs, with the full query, after the delay with no typing.
     */
    @Override
    public void onSearchQueryChanged(String query) {
        searchText = query;
        BackgroundExecutor.getInstance().cancel(searchRunnable);
        BackgroundExecutor.getInstance().postDelayed(searchRunnable, searchDelay);
    }

    @Override
    public void onPredictionClicked(PredictionInterface predictionInterface, int pos) {
        view.hideSearchResults();
        switch (predictionInterface.getType()) {
            case 4:
                final GoogleLocation location = (GoogleLocation) predictionInterface.get();
                predictionListener.onGoogleLocationSelected(location);
                break;

            case 3:
                final City city = (City) predictionInterface.get();
                predictionListener.onCitySelected(city);
                break;

            case 6:
                openHotelPage(PredictionUtils.toHotelPageInitModel(predictionInterface, searchText, new SearchParams(searchData), searchSource, pageName, selectedDeal));
                fetchPredictionDetails(predictionInterface, pos);
                break;

            case 5:
                PredictionUtils.handleSoftLocality(predictionInterface, predictionListener);
                break;
        }
        // Logged for every type, after the branch has run.
        new SearchEventLogger().logPredictionClick(pageName, predictionInterface, pos, searchSource, searchText);
    }

    /**
     * Takes a snapshot of predictions under lock and sends it as click feedback, so the list and
     * position match what onSearchResult last published.
     */
    public final synchronized void fetchPredictionDetails(PredictionInterface predictionInterface, int pos) {
        final List<PredictionInterface> currentPredictions;
        synchronized (lock) {
            currentPredictions = predictions;
        }
        autocomplete.sendFeedback(predictionInterface, searchText, currentPredictions, pos, autocompleteListener);
    }

    public final void requestAutocomplete(String query) {
        // getSearchId adds the deal context to the request, or null when there is none.
        autocomplete.searchAutocomplete(autocompleteListener, query, getSearchId());
    }

    /**
     * Search types 1 and 3 return the config's deal id, and type 2 returns the home page item's id
     * as a string. Any other type, a missing item or a missing config gives null.
     */
    public final String getSearchId() {
        if (dealSearchInput != null) {
            switch (dealSearchInput.getSearchType()) {
                case 1:
                case 3:
                    return dealSearchInput.getDealId();
                case 2:
                    return dealSearchInput.getHomePageItem() == null ? null : String.valueOf(dealSearchInput.getHomePageItem().id);
            }
        }
        return null;
    }

    @Override
    public void start() {
        super.start();
        // The deal lookup runs after the base start, so a stop that comes later is seen by the
        // isStopped checks in the callbacks.
        scheduleDealSearch();
    }

    public final void scheduleDealSearch() {
        // Runs on a background thread, so runDealSearch and selectDeal start off the UI thread;
        // the home page item, handleCities and launch* are posted through runOnUiThread and
        // reach the view and navigator on the UI thread.
        BackgroundExecutor.getInstance().executeInBackground(() -> runDealSearch());
    }

    /**
     * Order of precedence: search type 1 fetches by slug. Otherwise a given home page item is
     * selected. Otherwise a given city's popular localities are listed. If none of these apply,
     * nothing happens.
     */
    private void runDealSearch() {
        if (isSearchTypeDeal())
            searchHomePage();
        else if (dealSearchInput.getHomePageItem() != null)
            selectDeal(dealSearchInput.getHomePageItem());
        else if (dealSearchInput.getCity() != null) {
            City city = dealSearchInput.getCity();
            pageName = "Search Page 2";
            loadLocalities(city.popularLocations);
        }
    }

    public final boolean isSearchTypeDeal() {
        // Type 1 is also one of the types for which getSearchId returns the config's deal id.
        return dealSearchInput.getSearchType() == 1;
    }

    /**
     * Progress is requested before the slug is checked. An empty slug returns before any fetch, so
     * homePageListener is never called.
     */
    public final void searchHomePage() {
        showFetchingProgress();
        String dealSlug = dealSearchInput.getDealId();
        if (StringUtils4.isEmpty(dealSlug)) {
            return;
        }
        homePageLoader.fetchHomePage(homePageListener, dealSlug);
    }

    /**
     * Dates example: the metadata timestamps are cut to yyyy-MM-dd and adjusted by AppUtils. If
     * check-out does not come after check-in, check-out becomes the day after check-in.
     * applyDealTimes runs first, so the isMicroStay check below sees the deal's times.
     */
    public final void selectDeal(HomePageItem deal) {
        this.selectedDeal = deal;
        if (deal.metaData != null) {
            final Runnable dealLoggingTask = () -> logDealView(deal);
            DealsMetaData metaData = deal.metaData;
            applyDealTimes(metaData);
            if (!StringUtils4.isEmpty(metaData.checkInStartDate)) {
                String st = DateUtils.convertDateFormat(metaData.checkInStartDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd");
                String et = DateUtils.convertDateFormat(metaData.checkOutDate, "yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd");
                st = AppUtils.getCheckInDateFor(st);
                et = AppUtils.getCheckOutDateFor(et);
                SearchDate sDate = SearchDate.getDefaultSearchDate(st);
                SearchDate eDate = SearchDate.getDefaultSearchDate(et);
                if (sDate.compare(eDate) >= 0) {
                    eDate = SearchDate.getDefaultSearchDate(DateUtils.getNextDate(sDate.getTime()));
                }
                // Micro-stay collapses both dates to one day. If search check-in is today and the
                // hour is before the cutoff (for example hour 3 with cutoff 6), both become the
                // deal check-out. Otherwise both stay at the deal check-in.
                if (searchData.isMicroStay()) {
                    bookingParams.setPersonalized(true);
                    Calendar previousHour = Calendar.getInstance();
                    boolean isCheckInToday = DateUtils.getTodayDate().equals(searchData.getCheckInDate().getDate());
                    if (isCheckInToday && previousHour.get(Calendar.HOUR_OF_DAY) < CacheManager.getInstance().getMicroStayCutoffHour()) {
                        sDate = eDate;
                    }

                    eDate = sDate;
                } else {
                    bookingParams.setPersonalized(false);
                }

                // Dates are written for every deal that is not hop-reduction, and for a
                // hop-reduction deal only when its dates differ. The null rooms config keeps the
                // current rooms.
                if (!metaData.isHopReductionDeal
                        || !sDate.equals(searchData.getCheckInDate())
                        || !eDate.equals(searchData.getCheckOutDate())) {
                    updateSearchDates(
                            sDate,
                            eDate,
                            null);
                }
            }

            // Deal click tracking runs off the calling thread and only when metadata exists.
            BackgroundExecutor.getInstance().executeInBackground(dealLoggingTask);
        }
        // View work is posted to the UI thread. The tag callback writes into selectedDeal's
        // metadata at callback time, and the launchers later copy those tags into the request.
        BackgroundExecutor.getInstance().runOnUiThread(() -> {
            view.showHomePageItem(deal, (tags, action) -> {
                DealsMetaData dealsMetaData = selectedDeal.metaData;
                if (dealsMetaData != null)
                    dealsMetaData.tags = tags;
            });
            handleCities(deal);
        });
    }

    /**
     * A null filter result stops here. Tags in the config send the list to handleCityList.
     * Otherwise hop-reduction and single-city handling apply.
     */
    public final void handleCities(HomePageItem deal) {
        List<Integer> cityIds = deal.getCityIds();
        cities = AppUtils.filterCitiesByIds(cityIds);
        if (null == cities) return;
        if (!StringUtils4.isEmpty(dealSearchInput.getTags()))
            handleCityList(cities, deal.isShowByLocality());
        else {
            // The multi-city branch is taken when isValidIndex accepts index 1. The else branch
            // treats the list as a single city.
            if (AppUtils2.isValidIndex(cities, 1)) {
                // The shortcut needs all three: allowHopReduction on, a hop-reduction deal, and
                // the first city id resolving in CitiesManager. It then launches that city's
                // search and dismisses.
                if (allowHopReduction) {
                    DealsMetaData dealsMetaData = deal.metaData;
                    if (dealsMetaData != null && dealsMetaData.isHopReductionDeal) {
                        if (CitiesManager.get() != null && (CitiesManager.get().getCityById(cityIds.get(0)) != null)) {
                            navigator.onSecondaryAction();
                            launchCitySearch(
                                    CitiesManager.get().getCityById(cityIds.get(0)),
                                    deal,
                                    " ",
                                    "City Search");
                            dismissNavigator();

                        }
                    }
                }
                // Runs even after the hop-reduction launch, so the city list is still filled.
                loadCityItems(cities);
            } else {
                //one city case
                if (!AppUtils2.isNullOrEmptyCollection(cities)) {
                    // This path does not set selectedCity, so locality searches started from here
                    // carry no city name.
                    City city = cities.get(0);
                    if (deal.isShowByLocality() && city != null) {
                        pageName = "Search Page 2";
                        loadLocalities(city.popularLocations);
                    } else if (city != null) {
                        launchCitySearch(city, deal, " ", "City Search");
                        dismissNavigator();
                    }

                }
            }
        }
    }

    /**
     * More than one city shows the list. A single city either lists its localities, setting
     * selectedCity first, or launches a "Tag Search" with selectedDeal rather than the deal passed
     * to handleCities.
     */
    public final void handleCityList(List<City> cities, boolean showByLocality) {
        if (AppUtils2.isNullOrEmptyCollection(cities)) return;
        if (cities.size() > 1) {
            loadCityItems(cities);
        } else {
            City city = cities.get(0);
            if (showByLocality && city != null) {
                selectedCity = city;
                pageName = "Search Page 2";
                loadLocalities(city.popularLocations);

            } else if (city != null) {
                launchCitySearch(city, selectedDeal, " ", "Tag Search");
                dismissNavigator();
            }
        }
    }

    /**
     * The label is the source plus ": All of city", for example "Home: All of city". The dates and
     * rooms come from searchData as it is now, so selectDeal's updates must come first. If neither
     * navigator and data type pairing matches, nothing is launched.
     */
    public final void launchCitySearch(City city, HomePageItem deal, String searchState, String searchMethod) {
        final String searchLabel = searchSource + ":" + " " + "All of city";
        SearchDate checkInDate = this.searchData.getCheckInDate();
        SearchDate checkOutDate = this.searchData.getCheckOutDate();
        RoomsConfig config = this.searchData.getRoomsConfig();

        // The SearchParams route builds a request and calls onSearchRequest. The
        // SearchResultInitData route below fills a builder and calls initSearchResults.
        if (navigator instanceof SearchRequestListener && searchData instanceof SearchParams) {
            DealInfo deals = new DealInfo(deal);
            DealCitySearchRequest request = new DealCitySearchRequest(city.name, city.id, String.valueOf(deal.id), deals, (SearchParams) searchData, checkInDate, checkOutDate, config);
            if (deal.metaData != null) {
                request.setTags(deal.metaData.tags);
            }
            LogParamsForSearchRequest params = new LogParamsForSearchRequest(searchSource, searchState, request.getSearchText(), searchMethod, collection, searchLabel);
            ((SearchRequestListener) navigator).onSearchRequest(request, params);
        } else if (navigator instanceof SearchResultInitListener && searchData instanceof SearchResultInitData) {
            SearchResultInitData.Builder builder = new SearchResultInitData.Builder(
                    checkInDate,
                    checkOutDate,
                    config);

            builder.homePageItem = deal;
            builder.updateHopDeal();
            builder.filterStore.setCityName(city.name);
            builder.filterStore.setCityId(city.id);
            builder.filterStore.setDealId(deal.id);
            // The time strings and slot name are copied from the current data, which
            // applyDealTimes has set from the deal's metadata.
            builder.checkInTime = ((SearchResultInitData) searchData).getCheckInTimeString();
            builder.checkOutTime = ((SearchResultInitData) searchData).getCheckOutTimeString();
            builder.slotName = ((SearchResultInitData) searchData).getSlotNameOrEmpty();
            String dealTags = deal.metaData != null ? deal.metaData.tags : null;
            if (dealTags != null) {
                builder.filterStore.setTagName(dealTags);
            }
            builder.searchText = city.name;
            LogParamsForSearchRequest params = new LogParamsForSearchRequest(searchSource, searchState, builder.searchText, searchMethod, collection, searchLabel);
            ((SearchResultInitListener) navigator).initSearchResults(builder.build(), params);
        }
    }

    /**
     * Mirrors launchCitySearch, except that it sets a place id and coordinates instead of a city
     * id. The city name comes only from selectedCity, the search text is the location name, and no
     * slot name is set.
     */
    public final void launchLocalitySearch(GoogleLocation googleLocation, HomePageItem deal, String searchState, String searchMethod) {
        final String searchLabel = searchSource + ":" + " " + "All of city";
        SearchDate checkInDate = this.searchData.getCheckInDate();
        SearchDate checkOutDate = this.searchData.getCheckOutDate();
        RoomsConfig config = this.searchData.getRoomsConfig();

        if (navigator instanceof SearchRequestListener && searchData instanceof SearchParams) {
            DealInfo deals = new DealInfo(deal);
            DealLocalitySearchRequest request = new DealLocalitySearchRequest(
                    googleLocation, String.valueOf(deal.id), deals,
                    (SearchParams) searchData, checkInDate, checkOutDate, config);
            if (deal.metaData != null) {
                request.setTags(deal.metaData.tags);
            }
            if (selectedCity != null)
                request.setCity(selectedCity.name);
            LogParamsForSearchRequest params = new LogParamsForSearchRequest(searchSource, searchState, request.getSearchText(), searchMethod, collection, searchLabel);
            ((SearchRequestListener) navigator).onSearchRequest(request, params);
        } else if (navigator instanceof SearchResultInitListener && searchData instanceof SearchResultInitData) {
            SearchResultInitData.Builder builder = new SearchResultInitData.Builder(
                    checkInDate,
                    checkOutDate,
                    config);

            builder.homePageItem = deal;
            builder.updateHopDeal();
            builder.filterStore.setPlaceId(googleLocation.getPlaceId());
            builder.filterStore.setCoordinate(googleLocation.lat, googleLocation.lng);
            builder.filterStore.setDealId(deal.id);
            if (deal.metaData != null) {
                builder.filterStore.setTagName(deal.metaData.tags);
            }
            if (selectedCity != null)
                builder.filterStore.setCityName(selectedCity.name);
            builder.searchText = googleLocation.name;
            builder.checkInTime = ((SearchResultInitData) searchData).getCheckInTimeString();
            builder.checkOutTime = ((SearchResultInitData) searchData).getCheckOutTimeString();
            LogParamsForSearchRequest params = new LogParamsForSearchRequest(searchSource, searchState, builder.searchText, searchMethod, collection, searchLabel);
            ((SearchResultInitListener) navigator).initSearchResults(builder.build(), params);
        }
    }

    /**
     * The hotel page opens right away, and click feedback for the prediction is sent afterwards in
     * fetchPredictionDetails.
     */
    public final void openHotelPage(HotelPageInitModel hotelPageInitModel) {
        hotelPageLauncher.launchHotelPage(hotelPageInitModel);
    }

    /**
     * Autocomplete results arrive off the UI thread, so the view call is posted to it.
     */
    public final void showPredictions(final List<PredictionInterface> predictions) {
        BackgroundExecutor.getInstance().runOnUiThread(() -> sendPredictions(predictions));
    }

    private void sendPredictions(final List<PredictionInterface> predictions) {
        view.showPredictions(predictions);
    }

    /**
     * Passes null to the view, which is how both an empty response and an empty query clear the
     * shown predictions.
     */
    public final void sendEmptyPredictions() {
        BackgroundExecutor.getInstance().runOnUiThread(() -> clearPredictions());
    }

    private void clearPredictions() {
        view.showPredictions(null);
    }


    @Override
    public DealSearchListener getSearchConfig() {
        return searchListener;
    }

    /**
     * The query is captured at this point and handled on a background thread.
     */
    public final void scheduleSearch(final String query) {
        BackgroundExecutor.getInstance().executeInBackground(() -> handleQuery(query));
    }


    public final void showListItems() {
        view.showSearchItems(listItems);
    }

    /**
     * Queries that isValidQuery accepts go to remote autocomplete. All other queries get
     * suggestions built locally from the deal's cities.
     */
    private void handleQuery(final String query) {
        if (isValidQuery(query)) {

            searchAutocomplete(query);
        } else {
            showLocalSuggestions(query);
        }
    }

    public final void dismissNavigator() {
        navigator.onPrimaryAction();
    }

    public final boolean isValidQuery(final String query) {
        return SearchUtils.isOyoOrPinCode(query);
    }

    /**
     * Lower-cases the query before the remote request. An empty query clears the predictions
     * instead of sending a request.
     */
    public final void searchAutocomplete(String query) {
        if (StringUtils4.isEmpty(query) || query.length() < 1) {
            sendEmptyPredictions();
            return;
        }
        requestAutocomplete(query.toLowerCase());
    }

    /**
     * The title comes from a string resource and the body text from the config. Both are built
     * here, and the update is posted to the UI thread.
     */
    public final void showFetchingProgress() {
        SearchProgressView.ProgressState state = new SearchProgressView.ProgressState();
        state.locationName = ResourceUtils.getString(R.string.fetching_deal_data);
        state.content = dealSearchInput.getProgressText();
        BackgroundExecutor.getInstance().runOnUiThread(() -> showProgress(state));
    }

    private void showProgress(SearchProgressView.ProgressState state) {
        progressView.updateProgress(state);
    }

    /**
     * Builds from the searchText field rather than the text argument, and from cities, which is
     * null until a deal has been handled.
     */
    public final void showLocalSuggestions(String text) {
        showPredictions(new ArrayList<>(SearchUtils.buildSearchPredictions(searchText, cities, true)));
    }


    /**
     * Clears first, so each call replaces the shown items instead of adding to them. It runs
     * inside a background task.
     */
    private void setLocalityItems(final List<GoogleLocation> locations) {
        listItems.clear();
        for (GoogleLocation location : locations) {
            SearchLocalityItem locationItem = new SearchLocalityItem(location);
            listItems.add(locationItem);
        }
    }

    private void setCityItems(final List<City> cities) {
        listItems.clear();
        for (City city : cities) {
            SearchCityItem cityItem = new SearchCityItem(city);
            listItems.add(cityItem);
        }
    }

    /**
     * A SearchParams is changed in place. A SearchResultInitData is copied, edited and replaced.
     * Any other type is left unchanged. A null roomConfig keeps the current rooms.
     */
    public final void updateSearchDates(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomConfig) {
        if (searchData instanceof SearchParams) {
            ((SearchParams) searchData).setDates(checkInDate, checkOutDate);
            if (roomConfig != null) {
                ((SearchParams) searchData).setRoomsConfig(roomConfig);
            }
        } else if (searchData instanceof SearchResultInitData) {
            SearchResultInitData.Builder builder = SearchResultInitData.Builder.Companion
                    .copyOf((SearchResultInitData) searchData);
            builder.apply(b -> applyDates(checkInDate, checkOutDate, roomConfig, b));
            searchData = builder.build();
        }
    }

    /**
     * Returns null as the Unit value the builder callback expects.
     */
    public static Unit applyDates(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomConfig, SearchResultInitData.Builder builder) {
        builder.checkIn = checkInDate;
        builder.checkOut = checkOutDate;
        if (roomConfig != null) {
            builder.roomsConfig = roomConfig;
        }
        return null;
    }

    /**
     * A SearchParams gets the times and slot set in place. Any other data is rebuilt from a fresh
     * Builder holding only the current dates and rooms plus the deal's times and slot. For a
     * micro-stay, both dates are set to the current check-in day.
     */
    public final void applyDealTimes(DealsMetaData metaData) {
        if (searchData instanceof SearchParams) {
            ((SearchParams) searchData).setCheckInTime(metaData.checkInTime);
            ((SearchParams) searchData).setCheckOutTime(metaData.checkOutTime);
            ((SearchParams) searchData).setSlotName(metaData.slotName);
        } else {
            SearchResultInitData.Builder builder = new SearchResultInitData.Builder(
                    searchData.getCheckInDate(),
                    searchData.getCheckOutDate(),
                    searchData.getRoomsConfig());
            builder.apply(b -> applyMetaData(metaData, b));
            SearchResultInitData initData = builder.build();
            if (initData.isMicroStay()) {
                builder.checkOut
                        = SearchDate.getDefaultSearchDate(AppUtils.toDateString(searchData.getCheckInDate()));
                builder.checkIn
                        = SearchDate.getDefaultSearchDate(AppUtils.toDateString(searchData.getCheckInDate()));
            }
            searchData = builder.build();
        }
    }

    /**
     * Copies only the time strings and slot name. It returns null for the Unit result.
     */
    public static Unit applyMetaData(DealsMetaData metaData, SearchResultInitData.Builder builder) {
        builder.checkInTime = metaData.checkInTime;
        builder.checkOutTime = metaData.checkOutTime;
        builder.slotName = metaData.slotName;
        return null;
    }

    /**
     * Started from selectDeal on a background thread, and only for deals with metadata.
     */
    private void logDealView(HomePageItem item) {
        bookingParams.trackDealClick(item);
    }


}
