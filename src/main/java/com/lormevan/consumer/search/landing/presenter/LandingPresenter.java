/*
 * Runs the search landing screen. Dates, rooms and city are taken from the calendar data and
 * search state, and the header view gets cached header widgets and date/room summaries. Each user
 * pick (city, locality, current location, recommendation, recent search) becomes either a
 * SearchRequest sent to a SearchSubmitter or a SearchResultInitData sent to a
 * SearchResultsNavigator, depending on what the landing view returns. setHeaderView must be called
 * before start, because start, the listeners and the calendar observer all dereference headerView.
 * start installs the header listener, loads header widgets in the background, then refreshes the
 * header and runs the tab action from the search state.
 */
package com.lormevan.consumer.search.landing.presenter;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.SearchParamsConfig;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.city.model.SearchHeaderConfig;
import com.lormevan.consumer.search.city.model.SearchHeaderData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.CitySearchRequest;
import com.lormevan.consumer.search.results.request.CurrentLocationSearchRequest;
import com.lormevan.consumer.search.results.request.DeeplinkCurrentLocationSearchRequest;
import com.lormevan.consumer.search.results.request.FilterSortValsSearchRequest;
import com.lormevan.consumer.search.results.request.LocalitySearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import google.place.details.model.GoogleLocation;

import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.BundleUpdateCallback;
import unnamed.DateRoomSelectionData;
import unnamed.DateUtils;
import unnamed.DealsSearchView;
import unnamed.DisposableObserver2;
import unnamed.LandingHeaderListener;
import unnamed.LandingHeaderContract;
import unnamed.LandingPresenterContract;
import unnamed.LandingSearchState;
import unnamed.LocalityListener;
import unnamed.ResourceUtils;
import unnamed.SearchAnalyticsTracker;
import unnamed.SearchNavigator;
import unnamed.SearchRequestTypes;
import unnamed.SearchResultMapper;
import unnamed.SearchResultsNavigator;
import unnamed.SearchScreenTracker;
import unnamed.SearchSubmitter;
import unnamed.StringUtils4;
import unnamed.TaskExecutor2;
import unnamed.UserSession;
import unnamed.ViewModeEvent;

public class LandingPresenter extends BasePresenter implements LandingPresenterContract {

    /**
     * Used only by onSearchSubmitted, where hasFlagOne decides whether a recent search counts as a
     * city or a locality.
     */
    public final SearchRequestTypes recentSearches;
    /**
     * Built once from the starting dates, rooms and city; onCalendarChanged later pushes the new
     * dates into it through updateSearchDates.
     */
    public final SearchAnalyticsTracker headerTracker;
    /**
     * Read once from the search state and never reassigned; it is the city in every log params
     * object and ViewModeEvent, and the prefix of searchSource.
     */
    public final String currentCity;

    /**
     * Written by onRoomCountChanged and read back by both getTabIndex and getSelectedRooms.
     */
    public int tabIndex;
    /**
     * Starts at -1, so isPageChanged reports a change for any page index other than -1 until
     * setPageIndex is called.
     */
    public int pageIndex = -1;
    /**
     * Set to true only when a header widget carries a date-room config; refreshHeaderUi then shows
     * summaryData instead of building a summary from the current dates.
     */
    public boolean hasRoomConfig = false;

    /**
     * Taken from the first cached header widget; stays null, or keeps its earlier value, when the
     * widget has no container.
     */
    public SearchHeaderData.SearchContainer searchContainer;
    public CalendarData calendarData;
    public SearchDate checkInDate;
    public SearchDate checkOutDate;
    public RoomsConfig roomsConfig;
    public DateRoomSelectionData summaryData;
    /**
     * Null until onCitySelected or onSearchRequested builds it as "<currentCity>: <name>"; every
     * search path passes it into its log params.
     */
    public String searchSource;
    public LandingHeaderContract headerView;
    public final DealsSearchView landingView;
    public final int searchType;
    public final TaskExecutor2 taskExecutor;
    public final SearchWidgetListResponseCache widgetCache;
    public final LandingSearchState searchState;
    public final SearchScreenTracker analytics;
    /**
     * Created on the first getCalendarObserver call and reused after that.
     */
    public DisposableObserver2<CalendarData> calendarCallback;
    /**
     * Set only by tab action 3; it makes searchByLocation use a deeplink request and an empty log
     * title for current-location searches.
     */
    public boolean deeplinkMode;
    public String sourceName = "";

    @Override
    public CalendarData getCalendarData() {
        return calendarData;
    }

    /**
     * The calendar data must be non-null, because its dates and rooms config are copied into
     * fields here, and those fields are what the search paths read.
     */
    public LandingPresenter(DealsSearchView view,
                            LandingSearchState state,
                            CalendarData calendarData,
                            int searchType,
                            BundleUpdateCallback iBundleUpdateCallback,
            SearchScreenTracker analytics,
                            String sourceName) {
        landingView = view;
        this.widgetCache = SearchWidgetListResponseCache.get(iBundleUpdateCallback);
        searchState = state;
        this.calendarData = calendarData;
        taskExecutor = BackgroundExecutor.getInstance();
        checkInDate = this.calendarData.getCheckInDate();
        checkOutDate = this.calendarData.getCheckOutDate();
        roomsConfig = this.calendarData.getRoomsConfig();
        this.searchType = searchType;
        this.analytics = analytics;
        // Must run before the tracker is built on the next line, which takes the city name.
        currentCity = this.searchState.getCityName();
        headerTracker = new SearchAnalyticsTracker(checkInDate, checkOutDate, roomsConfig, currentCity);
        recentSearches = new SearchRequestTypes();
        this.sourceName = sourceName;
    }

    /**
     * Called on the background executor by selectCurrentCity, so tracking stays off the caller's
     * thread.
     */
    private void updateRecentCity(City city) {
        headerTracker.trackCitySelected(city);
    }

    /**
     * Runs on the disk-IO executor from loadHeader. Only the first cached widget is looked at, and
     * it is cast to SearchHeaderConfig only when its type matches "search_page_header", ignoring
     * case.
     */
    private void loadHeaderWidgets() {
        List<OyoWidgetConfig> oyoWidgetConfigs = widgetCache.getCachedHeaderWidgets();
        if(!AppUtils2.isNullOrEmptyCollection(oyoWidgetConfigs)) {
            final OyoWidgetConfig searchHeader = oyoWidgetConfigs.get(0);
            if ("search_page_header".equalsIgnoreCase(searchHeader.getType())) {
                SearchHeaderData searchContent = ((SearchHeaderConfig) searchHeader).getData();
                if (searchContent != null) {
                    SearchHeaderData.SearchContainer container = searchContent.getSearchContainer();
                    // A widget without a container keeps whatever container was already set.
                    searchContainer = container == null ? searchContainer : container;

                    SearchHeaderData.DateRoomConfig dateRoomConfig = searchContent.getDateRoomConfig();
                    if (dateRoomConfig != null) {
                        hasRoomConfig = true;
                        DateRoomSelectionData summaryData = new DateRoomSelectionData();
                        // The numeric timestamps are turned into strings and given to SearchDate
                        // with a storage pattern and a display pattern.
                        SearchDate checkInDate = new SearchDate(dateRoomConfig.getCheckInTimeStamp() + "", "yyyy-MM-dd", "EEE, dd MMM");
                        SearchDate checkOutDate = new SearchDate(dateRoomConfig.getCheckOutTimeStamp() + "", "yyyy-MM-dd", "EEE, dd MMM");
                        // Here the date text comes from getShowDate and the time fields from
                        // getShowText, whereas buildSummary fills the date text from getShowText.
                        summaryData.checkInDateText = checkInDate.getShowDate();
                        summaryData.checkOutDateText = checkOutDate.getShowDate();
                        summaryData.checkInTime = checkInDate.getShowText();
                        summaryData.checkOutTime = checkOutDate.getShowText();
                        summaryData.roomCount = dateRoomConfig.getRoomCount();
                        summaryData.adultCount = dateRoomConfig.getGuestCount();
                        // Assigned only when a date-room config exists; otherwise summaryData
                        // keeps its earlier value.
                        this.summaryData = summaryData;
                    }
                }
            }
        }
    }

    /**
     * Reads the city currently selected in the view and reports it to the tracker;
     * onCalendarChanged runs this on the background executor.
     */
    private void loadCurrentCity() {
        final City city = landingView.getSelectedCity();
        headerTracker.trackCitySelected(city);
    }

    /**
     * Each click passes the values stored inside calendarData, not the presenter's checkInDate and
     * checkOutDate fields. onCalendarChanged may have moved checkOutDate a day later than what
     * calendarData holds.
     */
    public final DateRoomSelectionViewV1.DateSelectionListener dateRoomListener = new DateRoomSelectionViewV1.DateSelectionListener() {
        @Override
        public void onCheckInClicked() {
            // The second argument picks the calendar page the editor opens on: 0 for check-in, 1
            // for check-out, 2 for rooms and guests. The same three listener methods differ only
            // in this value.
            landingView.applySearch(4,
                    0,
                    calendarData.getCheckInDate(),
                    calendarData.getCheckOutDate(),
                    calendarData.getRoomsConfig(),
                    null,
                    calendarData.isRoomsConfigChanged(),
                    buildScreenInfo());
        }

        @Override
        public void onCheckOutClicked() {
            landingView.applySearch(4,
                    1,
                    calendarData.getCheckInDate(),
                    calendarData.getCheckOutDate(),
                    calendarData.getRoomsConfig(),
                    null,
                    calendarData.isRoomsConfigChanged(),
                    buildScreenInfo());
        }

        @Override
        public void onRoomsConfigClicked() {
            landingView.applySearch(4,
                    2,
                    calendarData.getCheckInDate(),
                    calendarData.getCheckOutDate(),
                    calendarData.getRoomsConfig(),
                    null,
                    calendarData.isRoomsConfigChanged(),
                    buildScreenInfo());
        }
    };

    /**
     * Turns locality and header input events into searches, tracking calls and header updates.
     */
    public final LocalityListener searchListener = new LocalityListener(){
        @Override
        public void onFiltersApplied(String url, List<SearchParamsConfig> searchParamsConfig) {
            searchByRecommendation(url, searchParamsConfig);
        }

        @Override
        public void onCitySelected(String google_place_id, String name) {
            // For example, with currentCity "Pune" and name "Baner", searchSource becomes "Pune:
            // Baner".
            searchSource = currentCity + ": " + name;
            headerTracker.trackSearchSubmit(name, google_place_id);
        }

        @Override
        public void onSearchRequested(final String locality, final String day_night, final String loc_recommendation) {
            // The recommendation text, not the locality, becomes the suffix of searchSource.
            searchSource = currentCity + ": " + loc_recommendation;
            headerTracker.trackSearchSubmitWithCounts(loc_recommendation, locality, day_night);
        }

        @Override
        public void onGoogleLocationSelected(final GoogleLocation location, final boolean isCurrentLocation, final String jilli_city, final int jilli_id, final String enclosure_site) {
            // Delegates to searchByLocation, which picks the request type from isCurrentLocation
            // and deeplinkMode.
            searchByLocation(location, isCurrentLocation, jilli_city, jilli_id, enclosure_site);
        }

        @Override
        public void onRoomCountChanged(int tabId) {
            // Stored so getSelectedRooms and getTabIndex report it; headerView must already be
            // set.
            tabIndex = tabId;
            headerView.updateScreenState(tabId);
        }

        @Override
        public void onSuggestionSelected(String city_name, int jilli_city_id, String enclosure_site) {
            // The log title and action are fixed to "City Search"; if the navigator is neither a
            // SearchSubmitter nor a SearchResultsNavigator, nothing is submitted.
            final LogParamsForSearchRequest logParams = new LogParamsForSearchRequest(currentCity, "City Search", null, "City Search", "city", searchSource);
            SearchNavigator searchParams =  landingView.getSearchParams();
            if (searchParams instanceof SearchSubmitter) {
                // Built from the presenter's own dates and rooms, so any same-day check-out
                // fallback from onCalendarChanged is included.
                SearchRequest request = new CitySearchRequest(city_name, jilli_city_id, checkInDate, checkOutDate, roomsConfig);
                ((SearchSubmitter) searchParams).submitSearch(request, searchType, logParams, false);
            } else if (searchParams instanceof SearchResultsNavigator) {
                // The results path puts the city name, id and enclosure site into the filter store
                // instead of building a request object.
                SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);
                builder.filterStore.setCityName(city_name);
                builder.filterStore.setCityId(jilli_city_id);
                builder.filterStore.setEnclosureSite(enclosure_site);
                builder.searchText = city_name;
                ((SearchResultsNavigator) searchParams).showResults(builder.build(), searchType, logParams, false);
            }
        }

        @Override
        public int getSelectedRooms() {
            return tabIndex;
        }

        @Override
        public void onSearchTextChanged(String title) {
            headerView.setCityName(title);
        }

        @Override
        public void onSearchSubmitted(SearchRequest request) {
            // The local searchType string hides the int field of the same name, which is why the
            // submit calls below reach it through LandingPresenter.this. Unlike the other search
            // paths, these calls pass true as the last argument.
            final boolean isCity = recentSearches.hasFlagOne(request);
            final String searchType = isCity ? "city" : "Locality";
            final String title = isCity ? "Recent Search-City Selected" : "Recent Search-Location Selected";
            final String action = isCity ? "city" : "Locality";
            final LogParamsForSearchRequest logParams = new LogParamsForSearchRequest(currentCity, title, null, action, searchType, searchSource);
            SearchNavigator searchParams =  landingView.getSearchParams();
            if (searchParams instanceof SearchSubmitter) {
                ((SearchSubmitter) searchParams).submitSearch(request, LandingPresenter.this.searchType, logParams, true);
            } else if (searchParams instanceof SearchResultsNavigator) {
                SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);
                // The mapper copies the recent search request into the builder, which already
                // holds the presenter's dates and rooms.
                SearchResultMapper.INSTANCE.applySearchRequest(request, builder);
                ((SearchResultsNavigator) searchParams).showResults(builder.build(), LandingPresenter.this.searchType, logParams, true);
            }
        }

        // The view is updated at once, while tracking is posted to the background executor.
        @Override
        public void onCityChosen(final City city, final String tag) {
            landingView.showCitySelected(city, tag);
            BackgroundExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    headerTracker.trackCitySelected(city);
                }
            });
        }
    };
    /**
     * Forwards header events to the view and to screen-name tracking.
     */
    public final LandingHeaderListener landingHeaderListener = new LandingHeaderListener() {
        @Override
        public DateRoomSelectionViewV1.DateSelectionListener getDateRoomListener() {
            return dateRoomListener;
        }

        @Override
        public void onSearchClicked(String source, boolean fromHeader, String title) {
            // Once the presenter is stopped, search clicks are ignored.
            if(isStopped()) return;
            landingView.showSearchResult(source, fromHeader, currentCity, title);
        }

        @Override
        public void onTabSelected(int tabId) {
            // Only tab ids 1 and 2 produce a screen-name event; see onTabChanged.
            onTabChanged(tabId);
        }

        @Override
        public void onCloseClicked() {
            landingView.close();
        }

        @Override
        public void onScreenChanged(String sourceName) {
            trackScreenName(sourceName);
        }

        @Override
        public void showEmpty() {
            landingView.showEmpty();
        }
    };

    @Override
    public int getTabIndex() {
        return tabIndex;
    }

    //dates selected
    public void onCalendarChanged(CalendarData data) {
        // If check-in and check-out are equal, for example both on the 10th, check-out is replaced
        // with a default search date built from the time of the day after check-in. The
        // calendarData field itself keeps the values it was given.
        calendarData = data;
        checkInDate = calendarData.getCheckInDate();
        checkOutDate = calendarData.getCheckOutDate();
        // a check-out on the check-in day falls back to a default date
        if(checkInDate.equals(checkOutDate)) {
            checkOutDate = SearchDate.getDefaultSearchDate(DateUtils.nextDay(checkInDate.getTime()));
        }
        roomsConfig = calendarData.getRoomsConfig();
        // The tracker and the header both get the adjusted dates, so the header summary never
        // shows a zero-night stay produced by this fallback.
        headerTracker.updateSearchDates(checkInDate, checkOutDate, roomsConfig);
        headerView.setDateRoomData(buildSummary(checkInDate, checkOutDate, roomsConfig));
        // Tracking of the currently selected city runs on the background executor after the header
        // is updated.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                loadCurrentCity();
            }
        });
    }

    @Override
    public void setPageIndex(int page) {
        pageIndex = page;
    }

    @Override
    public boolean isPageChanged(int page) {
        // Compares against the last value given to setPageIndex, or against -1 if none was given.
        return pageIndex != page;
    }

    @Override
    public LandingHeaderListener getLandingHeaderListener() {
        return landingHeaderListener;
    }

    @Override
    public void setHeaderView(LandingHeaderContract headerView) {
        this.headerView = headerView;
    }

    @Override
    public LocalityListener getLocalityListener() {
        return searchListener;
    }

    @Override
    public DisposableObserver2<CalendarData> getCalendarObserver() {
        // Created once and reused, so every caller gets the same observer.
        if(calendarCallback == null) {
            calendarCallback = new DisposableObserver2<CalendarData>(){
                @Override
                public void onNext(CalendarData calendarData) {
                    // onCalendarChanged stores this data first, so the view is notified with the
                    // same object, after the presenter's dates are updated.
                    onCalendarChanged(calendarData);
                    landingView.onDatesSelected(LandingPresenter.this.calendarData);
                }
            };
        }
        return calendarCallback;
    }

    @Override
    public void bindSearchContainer() {
        // Does nothing until loadHeaderWidgets has found a container.
        if(searchContainer != null) {
            headerView.setSearchContainer(searchContainer, isSessionInvalid());
        }
    }

    public final ViewModeEvent buildScreenInfo() {
        // An active screen name of "Search Page 1" gives the Listing 1 / Page 1 pair; any other
        // name gives the Page 2 pair. headerView must be set and must return a non-null name.
        return headerView.getActiveScreenName().equals("Search Page 1")? new ViewModeEvent("Search Listing 1", "Search Page 1", currentCity)
                : new ViewModeEvent("Search Listing 2", "Search Page 2", currentCity);
    }

    /**
     * Builds the header summary from the given dates and rooms; the night count comes from
     * DateUtils.getDaysBetween over the two calendars.
     */
    public final DateRoomSelectionData buildSummary(SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        DateRoomSelectionData summary = new DateRoomSelectionData();
        summary.checkInDateText = checkInDate.getShowText();
        summary.checkOutDateText = checkOutDate.getShowText();
        summary.nightCount = DateUtils.getDaysBetween(checkInDate.getCalendar(), checkOutDate.getCalendar());
        // checkInTime is set to the "now" string only when check-in is before today by this
        // measure; otherwise it stays unset.
        if(checkInDate.getNumberOfDaysFromNow() < 0){
            summary.checkInTime= ResourceUtils.getString(R.string.text_now);
        }
        summary.adultCount = roomsConfig.getAdultsCount();
        summary.childCount = roomsConfig.getChildrenCount();
        summary.roomCount = roomsConfig.getRoomCount();
        return summary;
    }

    public boolean isSessionInvalid(){
        // True unless the user is a corporate user who is also in corporate mode; the result goes
        // to setSearchContainer as its second argument.
        return !UserSession.getInstance().isCorporateUser() || !UserSession.getInstance().isCorporateMode();
    }

    /**
     * For a current-location search, onCitySelected runs first and rewrites searchSource, so the
     * log params built afterwards already hold the new source.
     */
    public final void searchByLocation(final GoogleLocation location, final boolean isCurrentLocation, final String cityName, final int cityId, final String enclosureSite){
        final String title;
        final String action;
        if(isCurrentLocation) {
            // In deeplink mode the current-location title is left empty.
            title = deeplinkMode? "" : "Quick Search-Current location";
            searchListener.onCitySelected(location.name, "Nearby Search");
            headerTracker.trackLocationSelected(headerView.getActiveScreenName());
            action = "Nearby Search";
        }
        else {
            title = "Locality Search";
            action = "Locality Search";
        }
        final LogParamsForSearchRequest logParams = new LogParamsForSearchRequest(currentCity, title, null, action, "Locality", searchSource);
        SearchNavigator searchParams =  landingView.getSearchParams();
        if (searchParams instanceof SearchSubmitter) {
            SearchRequest request;
            if(isCurrentLocation) {
                // Deeplink searches start from the search params in the state, or from new empty
                // SearchParams when the state has none.
                if(deeplinkMode) {
                    SearchParams stateSearchParams = (SearchParams) searchState.getSearchParams();
                    if(stateSearchParams == null) {
                        stateSearchParams = new SearchParams();
                    }
                    request = new DeeplinkCurrentLocationSearchRequest(location, stateSearchParams, checkInDate, checkOutDate, roomsConfig);
                }
                else {
                    request = new CurrentLocationSearchRequest(location, checkInDate, checkOutDate, roomsConfig);
                }
            }
            else{
                request = new LocalitySearchRequest(location, checkInDate, checkOutDate, roomsConfig);
                // Only locality requests carry the city id; current-location requests do not get
                // one.
                request.setCityId(cityId);
            }
            // Every request type gets the city name.
            request.setCity(cityName);
            ((SearchSubmitter) searchParams).submitSearch(request, searchType, logParams, false);
        } else if (searchParams instanceof SearchResultsNavigator) {
            SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);
            // The results path always takes place id and coordinates; it either marks the search
            // as a current-location search or sets the city id, never both.
            builder.filterStore.setPlaceId(location.getPlaceId());
            builder.filterStore.setCoordinate(location.lat, location.lng);
            if (isCurrentLocation) {
                builder.currentLocationSearch = Boolean.TRUE;
            } else {
                builder.filterStore.setCityId(cityId);
            }
            builder.filterStore.setCityName(cityName);
            builder.filterStore.setEnclosureSite(enclosureSite);
            builder.searchText = location.name;
            ((SearchResultsNavigator) searchParams).showResults(builder.build(), searchType, logParams, false);
        }
    }

    public final void searchByRecommendation(final String searchText, final List<SearchParamsConfig> params) {
        // An empty parameter list ends the call with no search and no logging.
        if(CollectionUtils.isEmpty(params)) return;
        final LogParamsForSearchRequest logParams = new LogParamsForSearchRequest(currentCity, "Recommendation Search", null, "Recommendation Search", "Recommendation", searchSource);
        SearchNavigator searchParams =  landingView.getSearchParams();
        if (searchParams instanceof SearchSubmitter) {
            SearchRequest request = new FilterSortValsSearchRequest(searchText, params, checkInDate, checkOutDate, roomsConfig);
            request.setRoomsConfig(roomsConfig);
            request.setDates(checkInDate, checkOutDate);
            ((SearchSubmitter) searchParams).submitSearch(request, searchType, logParams, false);
        } else if (searchParams instanceof SearchResultsNavigator) {
            // The parsed params get the presenter's dates and rooms before the builder is made
            // from them.
            SearchParams strcSearchParams = SearchParams.parse(params);
            strcSearchParams.setCheckInDate(checkInDate);
            strcSearchParams.setCheckOutDate(checkOutDate);
            strcSearchParams.setRoomsConfig(roomsConfig);
            SearchResultInitData.Builder builder = SearchResultInitData.Builder.Companion.fromSearchParams(strcSearchParams, null);
            // The search text parsed from the params wins; the caller's text, which is the url
            // from onFiltersApplied, is used only when that is empty.
            builder.searchText = !StringUtils4.isEmpty(strcSearchParams.searchText)? strcSearchParams.searchText : searchText;
            ((SearchResultsNavigator) searchParams).showResults(builder.build(), searchType, logParams, false);
        }
    }

    /**
     * Runs when loadHeader completes, after loadHeaderWidgets has filled the container and summary
     * fields.
     */
    public final void refreshHeaderUi() {
        if(searchContainer != null) {
            headerView.setSearchContainer(searchContainer, isSessionInvalid());
        }
        // A date-room config from the header widget takes priority over a summary built from the
        // current dates.
        if(hasRoomConfig) {
            headerView.setDateRoomData(summaryData);
        }
        else {
            headerView.setDateRoomData(buildSummary(checkInDate, checkOutDate, roomsConfig));
        }
    }

    public final void openSearchScreen(boolean isGooglePlaceDeeplink, final int tabId) {
        // Deals open when the deals config has showDeals set or when the Sp1 AB flag is on.
        final boolean openSearching = (searchState.getDealsConfig() != null && searchState.getDealsConfig().showDeals)
                || AbConfigManager.getInstance().isSp1Enabled();
        // A Google Place deeplink always goes to setLoading, even when deals would otherwise open.
        if(!openSearching || isGooglePlaceDeeplink) {
            landingView.setLoading(isGooglePlaceDeeplink);
        }
        else {
            landingView.showDeals(searchState.getDealsConfig(), tabId, searchState.getExtras());
        }
    }

    @Override
    public String getSourceName() {
        return sourceName;
    }

    @Override
    public void start() {
        // The header listener is installed before the header loads, and the tab action runs last.
        super.start();
        headerView.setLandingHeaderListener(landingHeaderListener);
        loadHeader();
        handleTabAction(searchState.getTabAction());
    }

    public final void selectCurrentCity() {
        // Uses the city object from the search state; the view is updated at once and tracking
        // runs in the background.
        final City currentCity = searchState.getCity();
        landingView.showCitySelected(currentCity, null);
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                updateRecentCity(currentCity);
            }
        });
    }

    public final void loadHeader() {
        // The cached widgets are read on the disk-IO executor, and refreshHeaderUi runs only after
        // that read finishes.
        taskExecutor.getDiskIoExecutor().runInBackground(new Runnable() {
            @Override
            public void run() {
                loadHeaderWidgets();
            }
        }).onComplete(new Runnable() {
            @Override
            public void run() {
                refreshHeaderUi();
            }
        }).execute();
    }

    public void onTabChanged(int tabId) {
        // Any tab id other than 1 or 2 is ignored.
        switch (tabId) {
            case 2:
                trackScreenName("Search Page 2");
                break;
            case 1:
                trackScreenName("Search Page 1");
                break;
        }
    }

    public final void trackScreenName(String screenName) {
        // The screen name goes both to screen analytics and to the header tracker, so later header
        // events carry it.
        analytics.trackScreen(screenName);
        headerTracker.setScreenName(screenName);
    }

    public final void handleTabAction(int tabId) {
        // Tab action 2 selects the city from the state, 1 opens the search screen normally, and 3
        // opens it as a deeplink; any other value does nothing.
        switch (tabId) {
            case 2:
                selectCurrentCity();
                break;
            case 1:
                openSearchScreen(false, tabId);
                break;
            case 3:
                // Set before the search screen opens, so later current-location searches build
                // deeplink requests from the state's search params.
                deeplinkMode = true;
                openSearchScreen(true, tabId);
                break;
        }
    }

}
