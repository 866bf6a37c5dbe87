/*
 * Presenter for the search screen. Its anonymous callback objects receive events from the listing,
 * back handling, calendar, submit and hotel-page flows. These callbacks go through static bridge
 * methods into instance methods, which either run a search or open a calendar. View work is posted
 * to the main thread through BackgroundExecutor. currentRequest is set whenever a calendar is
 * shown with a request and read later by hotelPageCallback. calendarStore publishes dates and
 * rooms from date picks and executed searches. The static isSearchVisible is shared by all
 * instances and is reset in stop. handleIntent is the entry point: it reads flags, may show a
 * notification, then routes by the intent's mode type.
 */
package com.lormevan.consumer.search.core.presenter;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.LocalitySearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;

import unnamed.AbConfigManager;
import unnamed.DealsRepository;
import unnamed.SearchRepository;
import unnamed.AppUtils;
import unnamed.AutocompleteClickListenerAdapter;
import unnamed.AutocompleteClickListener;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.BackPressListener;
import unnamed.BackPressListenerAdapter;
import unnamed.CalendarCallback;
import unnamed.CalendarDateListener;
import unnamed.SearchNavigator;
import unnamed.LocationHelper;
import unnamed.LiveEvent;
import unnamed.NotificationUtils;
import unnamed.ResourceProvider;
import unnamed.ResourceUtils;
import unnamed.SearchActionListener;
import unnamed.SearchIntentFactory;
import unnamed.SearchNavigationListener;
import unnamed.SearchPresenterContract;
import unnamed.SearchRequestFactory;
import unnamed.SearchRequestTypes;
import unnamed.SearchSubmitter;
import unnamed.SearchTracker;
import unnamed.UserSession;
import unnamed.ViewModeEvent;

public class SearchActivityPresenter extends BasePresenter implements SearchPresenterContract {

    public final SearchActionListener view;
    public final ResourceProvider summaryFormatter;
    /**
     * trackingManager is told about a permission result in start and is stopped in stop.
     */
    public final LocationHelper trackingManager;
    public SearchNavigator configProvider;
    /**
     * Written only by showCalendarWithModel, where a null request clears it. It is read by
     * showHotelPage and by onSearchDataReady.
     */
    public SearchRequest currentRequest;
    /**
     * Receives values from date selections, from onCalendarDataChanged and from every
     * executeSearch, so observers follow the latest dates and rooms.
     */
    public LiveEvent<CalendarData> calendarStore = new LiveEvent<>();
    /**
     * Set from the intent in handleIntent. When true, applyFilters adds the wizard filter id to
     * each executed request.
     */
    public boolean filterOyoWizard = false;

    /**
     * Static, so it is shared by every presenter. onPrimaryAction sets it to true and stop sets it
     * to false. It is passed to the view on searches and summary messages.
     */
    public static boolean isSearchVisible = false;
    /**
     * Set to true only by mode 1005. It makes openSearchPage call showDeals and lets
     * dispatchSearch send searches to calendar V2.
     */
    public boolean isHomeLanding = false;

    public SearchNavigationListener hotelPageCallback=new SearchNavigationListener() {
        @Override
        public void onHotelPageInit(HotelPageInitModel model) {
            getView(SearchActivityPresenter.this).openHotelPage(model);
        }
        @Override
        public void onSearchDataReady(SearchData data) {
            // The current request is only updated in place and searched when the returned data has
            // both dates, a rooms config and there is a current request. When a calendar was
            // opened with a null request, for example from onHotelPage, this goes to the error
            // branch.
            if (data.getCheckInDate() != null && data.getCheckOutDate() != null && data.getRoomsConfig() != null && getCurrentRequest(SearchActivityPresenter.this) != null) {
                getCurrentRequest(SearchActivityPresenter.this).setDates(data.getCheckInDate(), data.getCheckOutDate());
                getCurrentRequest(SearchActivityPresenter.this).setRoomsConfig(data.getRoomsConfig());
                // The log params come back from SearchTracker, where dispatchSearch stored them
                // before opening calendar V2.
                LogParamsForSearchRequest logParams = SearchTracker.INSTANCE.getLogParams();
                runSearch(SearchActivityPresenter.this, getCurrentRequest(SearchActivityPresenter.this), logParams, -1);
            } else {
                // Ends the view's search state on the main thread and shows a generic error toast.
                BackgroundExecutor.getInstance().runOnMainThread(getView(SearchActivityPresenter.this)::onSearchComplete);
                AppUtils2.showToastWithGravity(ResourceUtils.getString(R.string.message_error_occurred), true);
            }
        }
    };

    public CalendarDateListener calendarCallback=new CalendarDateListener() {
        @Override
        public void onDatesSelected(SearchDate checkInDate, SearchDate checkOutDate, boolean safeStay, RoomsConfig roomsConfig, boolean source) {
            // Publishes the chosen dates and rooms. When source is false, the view's back press is
            // also triggered.
            CalendarData data = new CalendarData(checkInDate, checkOutDate);
            data.setRoomsConfig(roomsConfig);
            getCalendarStoreOf(SearchActivityPresenter.this).setValue(data);
            if (!source)
                getView(SearchActivityPresenter.this).onBackPressed();
        }
    };

    public SearchSubmitter searchCallback = new SearchSubmitter() {
        @Override
        public void onSearchApplied(int openingFrom,
                                   int openingMode,
                                   SearchDate checkInDate,
                                   SearchDate checkOutDate,
                                   RoomsConfig roomsConfig,
                                   ApiDataInfo dataInfo,
                                   boolean hotelPageOpen,
                                   ViewModeEvent viewModeEvent) {
            // The 103 passed here ends up as dispatchCalendarOpen's openingFrom. Since 103 is not
            // 101, 102 or 104, the plain calendar is shown through postShowCalendar and
            // currentRequest is left as it is.
            openCalendar(SearchActivityPresenter.this, openingFrom,
                    openingMode,
                    checkInDate,
                    checkOutDate,
                    roomsConfig,
                    dataInfo,
                    hotelPageOpen,
                    viewModeEvent,
                    null,
                    103, null);
        }

        @Override
        public void submitSearch(SearchRequest request, int landingMode, LogParamsForSearchRequest logParams, boolean shouldDirect) {
            // shouldDirect is passed through, so a true value skips the calendar V2 branch of
            // dispatchSearch.
            handleSearchRequest(SearchActivityPresenter.this, request, logParams, landingMode, shouldDirect);
        }

        @Override
        public void onBackPressed() {
            SearchActivityPresenter.this.onBackPressed();
        }
    };

    public AutocompleteClickListener listingCallback = new AutocompleteClickListenerAdapter() {
        @Override
        public void onSearchRequest(SearchRequest request, LogParamsForSearchRequest logParams) {
            // Goes through runSearchDirect, which uses landing mode -1 and shouldDirect false. A
            // home-landing session with the flag on can therefore send this to calendar V2.
            handleSearch(SearchActivityPresenter.this, request, logParams);
        }

        @Override
        public void onHotelPage(HotelPageInitModel model) {
            ViewModeEvent viewModeEvent = new ViewModeEvent("Search Listing 1", "Search Page 1", "Search Widget Destination");
            // Reuses the hotel model's dates and rooms with fixed opening values. startCalendar
            // gets a null request, so currentRequest is cleared before the hotel page opens.
            CalendarInitProvider calendarInitModel = new CalendarInitProvider(0, 4, model.searchParams.getCheckInDate(), model.searchParams.getCheckOutDate(), model.searchParams.getRoomsConfig(), null, false, viewModeEvent, null, 103);
            startCalendar(SearchActivityPresenter.this, calendarInitModel, null, model);
        }
    };

    public BackPressListener backCallback = new BackPressListenerAdapter() {
        @Override
        public void onSearchRequest(SearchRequest request, LogParamsForSearchRequest logParams) {
            handleSearch(SearchActivityPresenter.this, request, logParams);
        }

        @Override
        public void onSecondaryAction() {
            getView(SearchActivityPresenter.this).clearSearch();
        }

        @Override
        public void onPrimaryAction() {
            // Only flips the shared static flag. Nothing is shown here.
            setSearchVisible(true);
        }

        @Override
        public void onBackPressed() {
            SearchActivityPresenter.this.onBackPressed();
        }
    };

    public CalendarCallback searchDataCallback = new CalendarCallback() {
        @Override
        public void onDatesChosen(SearchDate checkInDate, SearchDate checkOutDate, boolean safeStay, RoomsConfig roomsConfig, boolean source) {
            calendarCallback.onDatesSelected(checkInDate, checkOutDate, safeStay, roomsConfig, source);
        }

        @Override
        public void onSearchDataSelected(SearchData searchModel) {
            // The SearchData is expected to be a SearchParams. Any other type makes the cast throw
            // ClassCastException.
            searchWithParams(SearchActivityPresenter.this, (SearchParams) searchModel);
        }

        @Override
        public void onCalendarDataChanged(CalendarData calendarData) {
            getCalendarStore().setValue(calendarData);
        }

        @Override
        public void onCalendarRequested(int openingFrom,
                                           int openingMode,
                                           SearchDate checkInDate,
                                           SearchDate checkOutDate,
                                           RoomsConfig roomsConfig,
                                           ApiDataInfo dataInfo,
                                           boolean hotelPageOpen,
                                           ViewModeEvent viewModeEvent,
                                           MicroStaySlot slot) {
            // Same route as onSearchApplied, but it forwards the micro-stay slot.
            openCalendar(SearchActivityPresenter.this, openingFrom,
                    openingMode,
                    checkInDate,
                    checkOutDate,
                    roomsConfig,
                    dataInfo,
                    hotelPageOpen,
                    viewModeEvent,
                    slot,
                    103, null);
        }

        @Override
        public void onCalendarPageRequested(int openingFrom,
                                               int openingMode,
                                               SearchDate checkInDate,
                                               SearchDate checkOutDate,
                                               RoomsConfig roomsConfig,
                                               ApiDataInfo dataInfo,
                                               boolean hotelPageOpen,
                                               ViewModeEvent viewModeEvent,
                                               MicroStaySlot slot,
                                               int mode) {
            // The provider is built directly, in the same (mode, from) order that
            // dispatchCalendarOpen uses. This skips the openingFrom check, so it always goes
            // through showCalendarWithModel with a null request and clears currentRequest.
            CalendarInitProvider calendarInitModel =
                    new CalendarInitProvider(openingMode,
                            openingFrom,
                            checkInDate,
                            checkOutDate,
                            roomsConfig,
                            dataInfo,
                            hotelPageOpen,
                            viewModeEvent,
                            slot,
                            mode);
            startCalendar(SearchActivityPresenter.this, calendarInitModel, null, null);
        }

        @Override
        public void onRefresh() {
            getView(SearchActivityPresenter.this).hideProgress();
        }
    };


    public SearchActivityPresenter(
            SearchRepository defaultsProvider,
            DealsRepository apiProvider,
            SearchActionListener view,
            ResourceProvider summaryFormatter,
            LocationHelper trackingManager,
            SearchNavigator configProvider) {
        super();
        this.view = view;
        this.summaryFormatter = summaryFormatter;
        this.trackingManager = trackingManager;
        this.configProvider = configProvider;
    }


    /**
     * Clears the view, then shows the summary message, using the shared visibility flag as
     * shouldDirect.
     */
    private void performSearch(SearchParams params) {
        view.clearSearch();
        searchByParams(params, isSearchVisible);
    }


    private void openCalendarV2(CalendarInitProvider calendarInitModel, SearchRequest request) {
        showCalendarWithModel(calendarInitModel, request, null);
    }

    private void runSearchRequest(SearchRequest request, LogParamsForSearchRequest logParams, int landingMode) {
        executeSearch(request, logParams, landingMode);
    }

    private void showCalendarPage(CalendarInitProvider calendarInitModel) {
        view.showCalendar(calendarInitModel);
    }

    private void showHotelPage(CalendarInitProvider calendarInitModel, HotelPageInitModel model) {
        view.openHotelPageWithCalendar(calendarInitModel, currentRequest, model);
    }

    /**
     * These static bridges are how the anonymous callbacks reach this presenter's fields and
     * instance methods. Each one forwards directly, without extra logic.
     */
    public static SearchActionListener getView(SearchActivityPresenter presenter) {
        return presenter.view;
    }

    public static void runSearch(SearchActivityPresenter presenter, SearchRequest currentRequest, LogParamsForSearchRequest logParams, int landingMode) {
        presenter.runSearchRequest(currentRequest, logParams, landingMode);
    }

    public static SearchRequest getCurrentRequest(SearchActivityPresenter presenter) {
        return presenter.currentRequest;
    }

    public static LiveEvent getCalendarStoreOf(SearchActivityPresenter presenter) {
        return presenter.calendarStore;
    }

    public static void handleSearchRequest(SearchActivityPresenter presenter, SearchRequest request, LogParamsForSearchRequest logParams, int landingMode, boolean shouldDirect) {
        presenter.dispatchSearch(request, logParams, landingMode, shouldDirect);
    }

    /**
     * The argument order swaps here. This method's openingFrom goes into dispatchCalendarOpen's
     * landingMode slot, and its landingMode goes into the openingFrom slot that picks the route.
     */
    public static void openCalendar(SearchActivityPresenter presenter, int openingFrom,
                                    int mode,
                                    SearchDate checkInDate,
                                    SearchDate checkOutDate,
                                    RoomsConfig roomsConfig,
                                    ApiDataInfo dataInfo,
                                    boolean hotelPageOpen,
                                    ViewModeEvent viewModeEvent,
                                    MicroStaySlot slot,
                                    int landingMode, SearchRequest request) {
        presenter.dispatchCalendarOpen(openingFrom,
                mode,
                checkInDate,
                checkOutDate,
                roomsConfig,
                dataInfo,
                hotelPageOpen,
                viewModeEvent,
                slot,
                landingMode, request);
    }

    public static void handleSearch(SearchActivityPresenter presenter, SearchRequest request, LogParamsForSearchRequest logParams) {
        presenter.runSearchDirect(request, logParams);
    }

    public static void startCalendar(SearchActivityPresenter presenter, CalendarInitProvider calendarInitModel, SearchRequest request, HotelPageInitModel model) {
        presenter.showCalendarWithModel(calendarInitModel, request, model);
    }

    /**
     * Returns the value it was given, so a caller can set the flag and use the value in one
     * expression.
     */
    public static boolean setSearchVisible(boolean visible) {
        isSearchVisible = visible;
        return visible;
    }

    public static void searchWithParams(SearchActivityPresenter presenter, SearchParams searchParams) {
        presenter.postSearch(searchParams);
    }

    /**
     * Only mode types 1001 to 1005 do anything. Any other value, including the 1000 default from
     * handleIntent, is ignored. data must be non-null.
     */
    public final void handleActivityResult(final int modeType, final Intent data) {
        switch (modeType) {
            case 1004: {
                SearchDate checkInDate = data.getParcelableExtra("check_in_date");
                SearchDate checkOutDate = data.getParcelableExtra("check_out_date");

                RoomsConfig roomsConfig = data.getParcelableExtra("rooms_config");
                int openingMode = data.getIntExtra("calendar_opening_mode", 0);
                // When the extra is missing, the default is 101. That value passes the routing
                // check in dispatchCalendarOpen, so the calendar opens with searchRequest kept as
                // currentRequest, even when searchRequest is null.
                int openingFrom = data.getIntExtra("calendar_opening_from", 101);

                SearchRequest searchRequest = data.getParcelableExtra("search_request");
                // Log params are only stored for opening 102 when a request came with the intent.
                if (openingFrom == 102 && searchRequest != null) {
                    LogParamsForSearchRequest logParams = SearchRequestFactory.getLogParams(data, searchRequest);
                    SearchTracker.INSTANCE.setLogParams(logParams);
                }

                // Opening 101 gets the date-config label. Every other value gets the nearby-hotels
                // label.
                ViewModeEvent viewModeEvent = new ViewModeEvent("Home Page",
                        "Home Page",
                        openingFrom == 101 ? "Search Widget Date Config" : "Nearby hotels List");

                // The 4 fills the landing-mode slot, and the real openingFrom drives the route.
                // For example, 102 goes to showCalendarWithModel with searchRequest, while 103
                // goes to postShowCalendar.
                dispatchCalendarOpen(4,
                        openingMode,
                        checkInDate,
                        checkOutDate,
                        roomsConfig,
                        null,
                        false,
                        viewModeEvent,
                        null,
                        openingFrom,
                        searchRequest
                );
            }
            break;
            case 1002: {
                SearchParams params = SearchRequestFactory.getSearchParams(data);
                searchByParams(params, isSearchVisible);
            }
            break;

            case 1003: {
                SearchRequest request = SearchRequestFactory.getSearchRequest(data);
                // With no request in the intent, the method returns without searching.
                if (request == null)
                    return;
                LogParamsForSearchRequest logParams = SearchRequestFactory.getLogParams(data, request);
                int landingMode = SearchRequestFactory.getLandingMode(data);
                executeSearch(request, logParams, landingMode);
                break;
            }

            case 1001:
                openSearchPage(data.getIntExtra("landing_mode", 1), null);
                break;

            case 1005: {
                // The flag is set before openSearchPage runs, so this call uses showDeals rather
                // than updateDeals. The flag also stays set for later dispatchSearch calls.
                isHomeLanding = true;
                openSearchPage(data.getIntExtra("landing_mode", 1), null);
                break;
            }
        }
    }

    @Override
    public SearchSubmitter getSearchCallback() {
        return searchCallback;
    }

    public final void postSearch(SearchParams params) {
        // Posts the search to the main thread because performSearch updates the view.
        BackgroundExecutor.getInstance().runOnMainThread(() -> performSearch(params));
    }

    public final void runSearchDirect(SearchRequest searchRequests, LogParamsForSearchRequest logParams) {
        dispatchSearch(searchRequests, logParams, -1, false);
    }

    @Override
    public SearchNavigationListener getHotelPageCallback() {
        return hotelPageCallback;
    }

    /**
     * Example: after mode 1005, with the new widget flag on and shouldDirect false, the request is
     * not searched. Its log params are stored on SearchTracker, and calendar V2 opens with the
     * request, which becomes currentRequest. When the hotel page later returns data,
     * onSearchDataReady updates that request and runs it. Otherwise the search runs on the main
     * thread.
     */
    public final void dispatchSearch(SearchRequest request, LogParamsForSearchRequest logParams, int landingMode, boolean shouldDirect) {
        if (isHomeLanding && !shouldDirect && AbConfigManager.getInstance().isNewSearchWidgetTypeOne()) {
            SearchTracker.INSTANCE.setLogParams(logParams);
            ViewModeEvent viewModeEvent = new ViewModeEvent("Calendar Page V2", "Calendar Page V2", "Search Widget Destination");
            CalendarInitProvider calendarInitModel = new CalendarInitProvider(0, 4, request.getCheckInDate(), request.getCheckOutDate(), request.getRoomsConfig(), null, false, viewModeEvent, null, 103);
            // This runs on a background task. showCalendarWithModel sets currentRequest there and
            // then posts the view call to the main thread.
            BackgroundExecutor.getInstance().execute(() -> openCalendarV2(calendarInitModel, request));
        } else BackgroundExecutor.getInstance().runOnMainThread(() -> runSearchRequest(request, logParams, landingMode));
    }

    public final void dispatchCalendarOpen(final int landingMode,
                                      final int mode,
                                      SearchDate checkInDate,
                                      SearchDate checkOutDate,
                                      final RoomsConfig roomsConfig,
                                      ApiDataInfo dataInfo,
                                      boolean hotelPageOpen,
                                      ViewModeEvent viewModeEvent,
                                      MicroStaySlot slot,
                                      int openingFrom,
                                      SearchRequest request) {

        // The provider takes mode first and landingMode second. The four request-based
        // constructions in this class follow the same order.
        final CalendarInitProvider calendarInitModel = new CalendarInitProvider(mode,
                landingMode,
                checkInDate,
                checkOutDate,
                roomsConfig,
                dataInfo,
                hotelPageOpen,
                viewModeEvent,
                slot,
                openingFrom);

        // Openings from 101, 102 and 104 keep the request and open the hotel page calendar
        if (openingFrom == 101 || openingFrom == 104 || openingFrom == 102)
            showCalendarWithModel(calendarInitModel, request, null);
        else postShowCalendar(calendarInitModel);
    }

    /**
     * Changes the request's filters in place, so getFilters must be non-null. Corporate wallet
     * flags are set only when the request is flagged and the user is both a corporate user and in
     * corporate mode.
     */
    public final void applyFilters(SearchRequest request) {
        final Filters filters = request.getFilters();

        if (AppUtils.isRelMode()) {
            filters.selectedCollections.add("android-app-couple-collection");
        }

        if (new SearchRequestTypes().isFlagged(request)) {
            if (UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode()) {
                request.setFilterOnCorporateWallet(true);
                request.setCorporateWallet(true);
            }
        }

        if (filterOyoWizard) {
            request.getFilters().selectedOyoWizardIds.add("oyo_wizard_filter");
        }
    }

    public final void postShowCalendar(final CalendarInitProvider calendarInitModel) {
        BackgroundExecutor.getInstance().runOnMainThread(() -> showCalendarPage(calendarInitModel));
    }

    /**
     * currentRequest is assigned on the calling thread before the view call is posted, so
     * hotelPageCallback sees the request the calendar was opened with.
     */
    public final void showCalendarWithModel(final CalendarInitProvider calendarInitModel, SearchRequest request, HotelPageInitModel model) {
        currentRequest = request;
        BackgroundExecutor.getInstance().runOnMainThread(() -> showHotelPage(calendarInitModel, model));
    }

    /**
     * params must have a non-null rooms config. The adults, children and room counts are read from
     * it to build the summary text.
     */
    public final void searchByParams(SearchParams params, boolean shouldDirect) {
        String message =
                summaryFormatter.formatSearchSummary(params.getCheckInDateText(),
                        params.getCheckOutDateText(),
                        params.getRoomsConfig().getAdultsCount(),
                        params.getRoomsConfig().getChildrenCount(),
                        params.getRoomCount());
        view.showMessage(message, shouldDirect, SearchActivityPresenter.isSearchVisible, params);
    }

    public final void executeSearch(final SearchRequest request, LogParamsForSearchRequest logParams, int landingMode) {
        // Filters are applied before the request goes to the view. The calendar store is then
        // updated from the same request, so the shown dates and rooms match the search.
        applyFilters(request);
        getCalendarStore().setValue(new CalendarData(request.getCheckInDate(), request.getCheckOutDate(), request.getRoomsConfig()));
        view.searchWithLogging(request, landingMode, logParams, SearchActivityPresenter.isSearchVisible);
    }

    @Override
    public void onLocalitySelected(SearchParams param, ArrayList<String> tags, GoogleLocation location, final String tappedLocationName) {
        SearchDate checkInDate, checkOutDate;
        checkInDate = param.getCheckInDate();
        checkOutDate = param.getCheckOutDate();
        final RoomsConfig roomsConfig = param.getRoomsConfig();

        final LocalitySearchRequest request = new LocalitySearchRequest(location,
                checkInDate, checkOutDate, roomsConfig);
        request.getFilters().selectedCollections.addAll(tags);
        LogParamsForSearchRequest logParams = new LogParamsForSearchRequest(tappedLocationName, "", request.getSearchText(), "Locality Search", "", "");
        executeSearch(request, logParams, -1);

    }

    @Override
    public void handleIntent(Intent intent) {
        // Read before routing, so applyFilters sees the flag for any search this intent starts.
        filterOyoWizard = intent.getBooleanExtra("filter_oyo_wizard", false);
        if (NotificationUtils.isNotificationIntent(intent)) {
            String source = intent.getStringExtra("booking_source");
            // For notification intents, the intent is replaced by the one from the factory before
            // the notification and the mode type are read, so the rest of this method only sees
            // the replaced intent.
            intent = new SearchIntentFactory().createNotificationIntent(intent, source);
            Notification notification = intent.getParcelableExtra(Notification.TAG);
            if (notification != null) {
                view.showNotification(notification);
            }
        }
        handleActivityResult(intent.getIntExtra("search_intent_mode_type", 1000), intent);
    }

    @Override
    public LiveEvent<CalendarData> getCalendarStore() {
        return calendarStore;
    }

    @Override
    public void openSearchPage(final int landingMode, SP1DealsSetupModel sp1DealsSetupModel) {

        if (isHomeLanding) {
            view.showDeals(landingMode, sp1DealsSetupModel);
        } else {
            view.updateDeals(landingMode, sp1DealsSetupModel);
        }
    }

    public void onBackPressed() {
        view.onBackPressed();
    }

    @Override
    public BackPressListener getBackCallback() {
        return backCallback;
    }

    @Override
    public void start() {
        super.start();
        // On every start, the location helper is given a false permission result.
        trackingManager.onPermissionResult(false);
    }

    @Override
    public void stop() {
        trackingManager.stop();
        // The shared flag is reset before the base stop, so a later screen starts with the search
        // hidden.
        isSearchVisible = false;
        super.stop();
    }

    @Override
    public CalendarCallback getSearchDataCallback() {
        return searchDataCallback;
    }

    @Override
    public AutocompleteClickListener getListingCallback() {
        return listingCallback;
    }

    @Override
    public CalendarDateListener getCalendarCallback() {
        return calendarCallback;
    }
}
