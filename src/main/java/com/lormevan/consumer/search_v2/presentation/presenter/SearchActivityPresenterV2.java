/*
 * Coordinates the search screen. It reads the launch intent, picks one of several start paths
 * (deals landing, progress message, results, or calendar), and hands listener objects to the child
 * screens so their events come back here. Most routes that open a screen hand the work to
 * BackgroundExecutor's post instead of calling the view directly. Shared state is the static
 * isSearchFlowActive flag, the useAlternateLanding choice set by the intent mode, and a LiveEvent
 * of CalendarData that several paths publish to. handleIntent should run first, because routing
 * and the deals display both read the flags it sets, and stop clears the static flag.
 */
package com.lormevan.consumer.search_v2.presentation.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Notification;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.calendar.CalendarInitProvider;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.wizardplus.model.pageConfig.AlertPopupConfig;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AbConfigManager;
import unnamed.AlertPopupHandler;
import unnamed.AppUtils;
import unnamed.AutocompleteClickListener;
import unnamed.BackPressListener;
import unnamed.BackgroundExecutor;
import unnamed.BaseNavigator;
import unnamed.CalendarCallback;
import unnamed.CalendarDateListener;
import unnamed.SearchNavigator;
import unnamed.CollectionUtils3;
import unnamed.CoroutineDispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.LiveEvent;
import unnamed.LocationHelper;
import unnamed.MapUtils2;
import unnamed.NotificationUtils;
import unnamed.ResourceProvider;
import unnamed.SearchContract;
import unnamed.SearchFlowCallback;
import unnamed.SearchIntentFactory;
import unnamed.SearchIntentHelper;
import unnamed.SearchLogParamsHolder;
import unnamed.SearchNavigationListener;
import unnamed.SearchResultInitListener;
import unnamed.SearchResultMapper;
import unnamed.SearchResultsNavigator;
import unnamed.SearchScreenView;
import unnamed.SearchUtils;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.UserSession;
import unnamed.ViewModeEvent;

/**
 * Presenter behind SearchContract. It keeps the view, resource provider, location helper and
 * navigator it is given, and builds six listener objects once in the constructor that forward into
 * its own methods.
 */
public final class SearchActivityPresenterV2
extends BasePresenter
implements SearchContract {
    /**
     * Static, so it is shared by every presenter instance. onSecondaryAction sets it to true and
     * stop clears it. It is passed to the view when showing the progress message and when opening
     * results.
     */
    public static boolean isSearchFlowActive;
    public static final Companion Companion = new Companion(null);
    /**
     * Copied from the "filter_oyo_wizard" intent extra in handleIntent, defaulting to false.
     * applySearchFilters uses it to turn on the wizard filter.
     */
    public boolean filterOyoWizard;
    /**
     * Set to false by intent mode 1001 and to true by mode 1005, always before setDealsSetup reads
     * it. routeSearchResults also reads it when deciding whether to show the calendar before
     * results.
     */
    public boolean useAlternateLanding;
    public final SearchScreenView searchView;
    public final ResourceProvider resourceProvider;
    public final LocationHelper locationHelper;
    public final BaseNavigator navigator;
    /**
     * One event stream for calendar selections. publishCalendarData, onCalendarDataChanged and
     * updateSearchResults all publish to it, and getCalendarData exposes it to observers.
     */
    public final LiveEvent<CalendarData> calendarDataSubject;
    public final CalendarDateListener calendarDialogCallback;
    public final SearchResultsNavigator searchCalendarCallback;
    public final SearchResultInitListener searchListingCallback;
    public final SearchNavigationListener hotelPageCallback;
    public final BackPressListener dialogCallback;
    public final CalendarCallback calendarCallback;

    public SearchActivityPresenterV2(SearchScreenView searchScreenView, ResourceProvider resourceProvider, LocationHelper locationHelper, BaseNavigator baseNavigator) {
        this.searchView = searchScreenView;
        this.resourceProvider = resourceProvider;
        this.locationHelper = locationHelper;
        this.navigator = baseNavigator;
        this.calendarDataSubject = new LiveEvent<>();
        SearchActivityPresenterV2 presenter = this;
        // Forwards a date selection to publishCalendarData. Through the captured presenter, every
        // date listener handed out ends up in the same publish.
        this.calendarDialogCallback = (checkInDate, checkOutDate, allowNearByDates, roomRuleModel, animateChanges) -> SearchActivityPresenterV2.publishCalendarData(presenter, checkInDate, checkOutDate, allowNearByDates, roomRuleModel, animateChanges);
        // Listener returned by getLocationState. Calendar requests from it always use opening
        // origin 103, so dispatchCalendarRequest sends them to the plain calendar.
        this.searchCalendarCallback = new SearchResultsNavigator(){

            @Override
            public void onSearchApplied(int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag, ViewModeEvent calendarLogParam) {
                // The argument 103 is boxed as openingFrom; microStaySlot and searchData are null.
                SearchActivityPresenterV2.routeCalendarRequest(SearchActivityPresenterV2.this, calendarType, openingMode, checkInDate, checkOutDate, roomsConfig, apiDataInfo, calendarFlag, calendarLogParam, null, 103, null);
            }

            @Override
            public void showResults(SearchResultInitData searchResultInitData, int mode, LogParamsForSearchRequest logParamsForSearchRequest, boolean skipCalendar) {
                // Passes mode and skipCalendar through unchanged, unlike the defaulted calls below
                // that force -1 and false.
                SearchActivityPresenterV2.launchSearchResults(SearchActivityPresenterV2.this, searchResultInitData, logParamsForSearchRequest, mode, skipCalendar);
            }

            @Override
            public void onBackPressed() {
                SearchActivityPresenterV2.this.onBackPressed();
            }
        };
        // Listener returned by getTrackingState. It handles picks from the listing: a search, a
        // single hotel, and the wizard-plus same-search check.
        this.searchListingCallback = new SearchResultInitListener(){

            @Override
            public void initSearchResults(SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest) {
                // Mask 12 sets bits 4 and 8, so routeSearchResults gets mode -1 and skipCalendar
                // false. The 0 and false passed here are ignored.
                SearchActivityPresenterV2.routeSearchResults$default(SearchActivityPresenterV2.this, searchResultInitData, logParamsForSearchRequest, 0, false, 12, null);
            }

            @Override
            public void onHotelPage(HotelPageInitModel hotelPageInitModel) {
                // Fixed logging labels for this entry point, independent of the hotel model.
                ViewModeEvent viewModeEvent = new ViewModeEvent("Search Listing 1", "Search Page 1", "Search Bar");
                SearchDate checkInDate;
                SearchParams checkInParams;
                // Each of the three lookups copes with a null model or null searchParams on its
                // own and gives null. A model without search params still opens the calendar, just
                // with no preset dates or rooms.
                if (hotelPageInitModel != null && (checkInParams = hotelPageInitModel.searchParams) != null) {
                    checkInDate = checkInParams.getCheckInDate();
                } else {
                    checkInDate = null;
                }
                SearchDate checkOutDate;
                SearchParams checkOutParams;
                if (hotelPageInitModel != null && (checkOutParams = hotelPageInitModel.searchParams) != null) {
                    checkOutDate = checkOutParams.getCheckOutDate();
                } else {
                    checkOutDate = null;
                }
                RoomsConfig roomsConfig;
                SearchParams roomsParams;
                if (hotelPageInitModel != null && (roomsParams = hotelPageInitModel.searchParams) != null) {
                    roomsConfig = roomsParams.getRoomsConfig();
                } else {
                    roomsConfig = null;
                }
                // Arguments are openingMode 0, calendarType 4, and origin 103. The model's search
                // params supply the dates and rooms.
                CalendarInitProvider calendarInitProvider = new CalendarInitProvider(0, 4, checkInDate, checkOutDate, roomsConfig, null, false, viewModeEvent, null, 103);
                // Goes to the calendar page, not the plain calendar, so the hotel model travels
                // with it. searchData is null here.
                SearchActivityPresenterV2.showCalendarWithModel(SearchActivityPresenterV2.this, calendarInitProvider, null, hotelPageInitModel);
            }

            @Override
            public boolean isSameSearch(String source, String searchText) {
                // True means the wizard-plus popup was shown and the caller should treat the pick
                // as handled.
                return SearchActivityPresenterV2.checkWizardPlusAutocomplete(SearchActivityPresenterV2.this, source, searchText);
            }
        };
        // Listener returned by getSearchState. Besides opening a hotel page directly, it turns
        // finished search data into a results request.
        this.hotelPageCallback = new SearchNavigationListener(){

            @Override
            public void onHotelPageInit(HotelPageInitModel hotelPageInitModel) {
                SearchActivityPresenterV2.getSearchView(SearchActivityPresenterV2.this).openHotelPage(hotelPageInitModel);
            }

            @Override
            public void onSearchDataReady(SearchData searchData) {
                // Uses whatever log params were last stored in the holder, for example by
                // routeSearchResults or by the 1004 intent path with origin 102. The value may be
                // stale or null.
                LogParamsForSearchRequest logParamsForSearchRequest = SearchLogParamsHolder.INSTANCE.getLogParams();
                // SearchResultInitData goes through unchanged. SearchParams is rebuilt into one.
                // Any other SearchData type is ignored.
                if (searchData instanceof SearchResultInitData) {
                    SearchActivityPresenterV2.startResultsFlow(SearchActivityPresenterV2.this, searchData, logParamsForSearchRequest, -1);
                } else if (searchData instanceof SearchParams) {
                    // Only dates, rooms, search text and the filters derived from the params are
                    // carried over. Other fields of the params do not reach the results screen.
                    SearchResultInitData.Builder builder = new SearchResultInitData.Builder(searchData.getCheckInDate(), searchData.getCheckOutDate(), searchData.getRoomsConfig());
                    builder.searchText = searchData.getSearchText();
                    SearchResultMapper.INSTANCE.applyFilters(builder, SearchUtils.applyParamsToFilters(new Filters(), (SearchParams) searchData));
                    SearchActivityPresenterV2.startResultsFlow(SearchActivityPresenterV2.this, builder.build(), logParamsForSearchRequest, -1);
                }
            }
        };
        // Listener returned by getRecordState. The search path uses the same defaults as
        // searchListingCallback: mode -1 and no skip.
        this.dialogCallback = new SearchFlowCallback(){

            @Override
            public void search(SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest) {
                SearchActivityPresenterV2.routeSearchResults$default(SearchActivityPresenterV2.this, searchResultInitData, logParamsForSearchRequest, 0, false, 12, null);
            }

            @Override
            public void onPrimaryAction() {
                // The primary action clears the current search in the view.
                SearchActivityPresenterV2.getSearchView(SearchActivityPresenterV2.this).clearSearch();
            }

            @Override
            public void onSecondaryAction() {
                Companion companion = SearchActivityPresenterV2.Companion;
                // Only sets the shared static flag. Later progress messages and results openings
                // pass the new value to the view.
                SearchActivityPresenterV2.setSearchFlowActive(true);
            }

            @Override
            public void onBackPressed() {
                SearchActivityPresenterV2.this.onBackPressed();
            }
        };
        // Listener returned by getPermissionState. It relays calendar events to the date listener,
        // the LiveEvent, the progress path and the calendar openers.
        this.calendarCallback = new CalendarCallback(){

            @Override
            public void onDatesChosen(SearchDate checkInDate, SearchDate checkOutDate, boolean allowNearByDates, RoomsConfig roomsConfig, boolean animateChanges) {
                // The calendar reports its dates here; the dates listener publishes them to the screens.
                SearchActivityPresenterV2.this.calendarDialogCallback.onDatesSelected(checkInDate, checkOutDate, allowNearByDates, roomsConfig, animateChanges);
            }

            @Override
            public void onSearchDataSelected(SearchData searchData) {
                // Goes to postSearchDataUpdate, which shows the progress view and then the
                // progress text.
                SearchActivityPresenterV2.handleSearchData(SearchActivityPresenterV2.this, searchData);
            }

            @Override
            public void onCalendarDataChanged(CalendarData calendarData) {
                // Publishes the given data as it is, without going through publishCalendarData, so
                // the view's back-press handler is not called.
                SearchActivityPresenterV2.this.getCalendarData().publish(calendarData);
            }

            @Override
            public void onCalendarRequested(int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag, ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot) {
                // Unlike onCalendarPageRequested, this goes through dispatchCalendarRequest with
                // origin 103, which selects the plain calendar.
                SearchActivityPresenterV2.routeCalendarRequest(SearchActivityPresenterV2.this, calendarType, openingMode, checkInDate, checkOutDate, roomsConfig, apiDataInfo, calendarFlag, viewModeEvent, microStaySlot, 103, null);
            }

            @Override
            public void onCalendarPageRequested(int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag, ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot, int openingFrom) {
                // Builds the provider with the caller's openingFrom and always shows the calendar
                // page, whatever that origin is.
                CalendarInitProvider calendarInitProvider = new CalendarInitProvider(openingMode, calendarType, checkInDate, checkOutDate, roomsConfig, apiDataInfo, calendarFlag, viewModeEvent, microStaySlot, openingFrom);
                // Mask 6 nulls both searchData and hotelPageInitModel before showCalendarPage
                // runs.
                SearchActivityPresenterV2.showCalendarPageDefault$default(SearchActivityPresenterV2.this, calendarInitProvider, null, null, 6, null);
            }

            @Override
            public void onRefresh() {
                SearchActivityPresenterV2.getSearchView(SearchActivityPresenterV2.this).refreshScreen();
            }
        };
    }

    /**
     * Wraps the dates and rooms into one CalendarData and publishes it. When animateChanges is
     * false it also calls the view's back-press handler right after publishing, so the publish
     * always comes first.
     */
    public static final void publishCalendarData(SearchActivityPresenterV2 searchActivityPresenterV2, SearchDate checkInDate, SearchDate checkOutDate, boolean allowNearByDates, RoomsConfig roomsConfig, boolean animateChanges) {
        CalendarData calendarData = new CalendarData(checkInDate, checkOutDate);
        calendarData.setRoomsConfig(roomsConfig);
        searchActivityPresenterV2.calendarDataSubject.publish(calendarData);
        if (!animateChanges) {
            searchActivityPresenterV2.searchView.onBackPressed();
        }
    }

    /**
     * A null openingFrom is stored in the provider as 103. For example, null or 103 gives the
     * plain calendar through showCalendarOnly, while 101 or 102 gives the calendar page with
     * searchData attached.
     */
    public final void dispatchCalendarRequest(int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag, ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot, Integer openingFrom, SearchData searchData) {
        CalendarInitProvider calendarInitProvider = new CalendarInitProvider(openingMode, calendarType, checkInDate, checkOutDate, roomsConfig, apiDataInfo, calendarFlag, viewModeEvent, microStaySlot, openingFrom == null ? 103 : openingFrom.intValue());
        // Openings from 101 and 102 go to the calendar page, all others to the plain calendar
        if ((openingFrom == null || openingFrom.intValue() != 101) && (openingFrom == null || openingFrom.intValue() != 102)) {
            this.showCalendarOnly(calendarInitProvider);
        } else {
            this.showCalendarPage(calendarInitProvider, searchData, null);
        }
    }

    /**
     * Builds the progress text from the search data, treating each missing piece on its own. For
     * example, null searchData gives check-in "", check-out "", and 0 adults, children and rooms.
     * The flag passed in and the static flag both go to the view.
     */
    public final void showSearchProgress(SearchData searchData, boolean searchFlowActive) {
        ResourceProvider provider = this.resourceProvider;
        String checkInText;
        SearchDate checkInDate;
        // A null text from getShowText also falls back to the empty string, not only a null date.
        if (searchData == null || (checkInDate = searchData.getCheckInDate()) == null
                || (checkInText = checkInDate.getShowText()) == null) {
            checkInText = "";
        }
        String checkOutText;
        SearchDate checkOutDate;
        if (searchData == null || (checkOutDate = searchData.getCheckOutDate()) == null
                || (checkOutText = checkOutDate.getShowText()) == null) {
            checkOutText = "";
        }
        int adultsCount;
        RoomsConfig adultsRoomsConfig;
        if (searchData != null && (adultsRoomsConfig = searchData.getRoomsConfig()) != null) {
            adultsCount = adultsRoomsConfig.getAdultsCount();
        } else {
            adultsCount = 0;
        }
        int childrenCount;
        RoomsConfig childrenRoomsConfig;
        if (searchData != null && (childrenRoomsConfig = searchData.getRoomsConfig()) != null) {
            childrenCount = childrenRoomsConfig.getChildrenCount();
        } else {
            childrenCount = 0;
        }
        int roomCount;
        RoomsConfig roomCountConfig;
        if (searchData != null && (roomCountConfig = searchData.getRoomsConfig()) != null) {
            roomCount = roomCountConfig.getRoomCount();
        } else {
            roomCount = 0;
        }
        // The resource provider formats the text. This method only gathers the five values.
        String progressDialogText = provider.getProgressDialogText(checkInText, checkOutText, adultsCount, childrenCount, roomCount);
        SearchScreenView searchScreenView = this.searchView;
        searchScreenView.showMessage(progressDialogText, searchFlowActive, isSearchFlowActive);
    }

    /**
     * Defaults the optional arguments from mask bits. Bit 4 forces mode to -1 and bit 8 forces
     * skipCalendar to false; marker is unused. For example, mask 12 replaces both.
     */
    public static void routeSearchResults$default(SearchActivityPresenterV2 searchActivityPresenterV2, SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest, int mode, boolean skipCalendar, int mask, Object marker) {
        int resolvedMode = (mask & 4) != 0 ? -1 : mode;
        boolean resolvedSkipCalendar = (mask & 8) != 0 ? false : skipCalendar;
        searchActivityPresenterV2.routeSearchResults(searchResultInitData, logParamsForSearchRequest, resolvedMode, resolvedSkipCalendar);
    }

    /**
     * Bit 2 nulls searchData and bit 4 nulls hotelPageInitModel before showCalendarPage runs.
     */
    public static void showCalendarPageDefault$default(SearchActivityPresenterV2 searchActivityPresenterV2, CalendarInitProvider calendarInitProvider, SearchData searchData, HotelPageInitModel hotelPageInitModel, int mask, Object marker) {
        if ((mask & 2) != 0) {
            searchData = null;
        }
        if ((mask & 4) != 0) {
            hotelPageInitModel = null;
        }
        searchActivityPresenterV2.showCalendarPage(calendarInitProvider, searchData, hotelPageInitModel);
    }

    /**
     * Static bridge used by the listing listener to reach the instance method.
     */
    public static final boolean checkWizardPlusAutocomplete(SearchActivityPresenterV2 searchActivityPresenterV2, String source, String searchText) {
        return searchActivityPresenterV2.showWizardPlusPopup(source, searchText);
    }

    /**
     * Static bridge used by the popup dismiss callback.
     */
    public static final void finishWithResult(SearchActivityPresenterV2 searchActivityPresenterV2) {
        searchActivityPresenterV2.finishActivity();
    }

    public static final SearchScreenView getSearchView(SearchActivityPresenterV2 searchActivityPresenterV2) {
        return searchActivityPresenterV2.searchView;
    }

    /**
     * Static bridge from the calendar listener to postSearchDataUpdate.
     */
    public static final void handleSearchData(SearchActivityPresenterV2 searchActivityPresenterV2, SearchData searchData) {
        searchActivityPresenterV2.postSearchDataUpdate(searchData);
    }

    public static final void launchSearchResults(SearchActivityPresenterV2 searchActivityPresenterV2, SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest, int mode, boolean skipCalendar) {
        searchActivityPresenterV2.routeSearchResults(searchResultInitData, logParamsForSearchRequest, mode, skipCalendar);
    }

    /**
     * Static bridge that passes every argument through to dispatchCalendarRequest unchanged.
     */
    public static final void routeCalendarRequest(SearchActivityPresenterV2 searchActivityPresenterV2, int calendarType, int openingMode, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, ApiDataInfo apiDataInfo, boolean calendarFlag, ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot, Integer openingFrom, SearchData searchData) {
        searchActivityPresenterV2.dispatchCalendarRequest(calendarType, openingMode, checkInDate, checkOutDate, roomsConfig, apiDataInfo, calendarFlag, viewModeEvent, microStaySlot, openingFrom, searchData);
    }

    public static final void setSearchFlowActive(boolean active) {
        isSearchFlowActive = active;
    }

    /**
     * Run from the posted task in routeSearchResults. It opens the calendar page with the results
     * data, so the search can continue after dates are picked.
     */
    public static final void showCalendarForResult(SearchActivityPresenterV2 searchActivityPresenterV2, CalendarInitProvider calendarInitProvider, SearchResultInitData searchResultInitData) {
        searchActivityPresenterV2.showCalendarPage(calendarInitProvider, searchResultInitData, null);
    }

    public static final void showCalendarWithData(SearchActivityPresenterV2 searchActivityPresenterV2, CalendarInitProvider calendarInitProvider, SearchData searchData, HotelPageInitModel hotelPageInitModel) {
        searchActivityPresenterV2.searchView.openCalendar(calendarInitProvider, searchData, hotelPageInitModel);
    }

    /**
     * Same target as showCalendarForResult, but it takes any SearchData and an optional hotel
     * model.
     */
    public static final void showCalendarWithModel(SearchActivityPresenterV2 searchActivityPresenterV2, CalendarInitProvider calendarInitProvider, SearchData searchData, HotelPageInitModel hotelPageInitModel) {
        searchActivityPresenterV2.showCalendarPage(calendarInitProvider, searchData, hotelPageInitModel);
    }

    /**
     * Static bridge used by onSearchDataReady. mode -1 there is the same default that
     * routeSearchResults$default uses.
     */
    public static final void startResultsFlow(SearchActivityPresenterV2 searchActivityPresenterV2, SearchData searchData, LogParamsForSearchRequest logParamsForSearchRequest, int mode) {
        searchActivityPresenterV2.updateSearchResults(searchData, logParamsForSearchRequest, mode);
    }

    /**
     * For notification launches the intent is replaced by the one from SearchIntentFactory before
     * any other extra is read. Mode and payload therefore come from the rebuilt intent, while
     * filterOyoWizard was already read from the original.
     */
    @Override
    public void handleIntent(Intent intent) {
        this.filterOyoWizard = intent.getBooleanExtra("filter_oyo_wizard", false);
        if (NotificationUtils.isFromNotification(intent)) {
            intent = new SearchIntentFactory().createNotificationIntent(intent, intent.getStringExtra("booking_source"));
            Notification notification = (Notification) intent.getParcelableExtra(Notification.TAG);
            if (notification != null) {
                this.searchView.showNotification(notification);
            }
        }
        // With no "search_intent_mode_type" extra the mode is 1000, which handleActivityResult
        // ignores.
        this.handleActivityResult(intent.getIntExtra("search_intent_mode_type", 1000), intent);
    }

    /**
     * Dispatches on the mode code: 1001 and 1005 show deals, 1002 shows the progress message, 1003
     * opens results, and 1004 opens the calendar. Any other code, including the default 1000, does
     * nothing.
     */
    public final void handleActivityResult(int mode, Intent intent) {
        if (mode != 1001) {
            if (mode != 1002) {
                if (mode != 1003) {
                    if (mode != 1004) {
                        if (mode != 1005) return;
                        // Set before setDealsSetup because that method reads it to choose
                        // showDeals over showDealsDetail.
                        this.useAlternateLanding = true;
                        this.setDealsSetup(intent.getIntExtra("landing_mode", 1), null);
                    } else {
                        // Each missing piece falls back separately: default check-in and check-out
                        // dates from AppUtils and RoomsConfig.get(). A partial payload still opens
                        // the calendar.
                        SearchResultInitData searchResultInitData = (SearchResultInitData) intent.getParcelableExtra("search_data");
                        SearchDate checkInDate = searchResultInitData == null ? null : searchResultInitData.getCheckInDate();
                        if (checkInDate == null) {
                            checkInDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
                        }
                        SearchDate checkOutDate = searchResultInitData == null ? null : searchResultInitData.getCheckOutDate();
                        if (checkOutDate == null) {
                            checkOutDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
                        }
                        RoomsConfig roomsConfig = searchResultInitData == null ? null : searchResultInitData.getRoomsConfig();
                        if (roomsConfig == null) {
                            roomsConfig = RoomsConfig.get();
                        }
                        int openingMode = intent.getIntExtra("calendar_opening_mode", 0);
                        // Defaults to 101, so without the extra the request goes to the calendar
                        // page. With 102 and a payload, log params are stored first for a later
                        // onSearchDataReady.
                        int openingFrom = intent.getIntExtra("calendar_opening_from", 101);
                        if (openingFrom == 102 && searchResultInitData != null) {
                            SearchLogParamsHolder.INSTANCE.setLogParams(SearchIntentHelper.INSTANCE.buildLogParams(intent, searchResultInitData));
                        }
                        // Only the third logging label depends on the origin: 101 gets the
                        // date-config label and every other origin gets the nearby label.
                        ViewModeEvent viewModeEvent = new ViewModeEvent("Home Page", "Home Page", openingFrom == 101 ? "Search Widget Date Config" : "Nearby Search");
                        // calendarType is fixed at 4. The intent's payload rides along as
                        // searchData, which the calendar page needs for origins 101 and 102.
                        this.dispatchCalendarRequest(4, openingMode, checkInDate, checkOutDate, roomsConfig, null, false, viewModeEvent, null, openingFrom, searchResultInitData);
                    }
                } else {
                    SearchIntentHelper searchIntentHelper = SearchIntentHelper.INSTANCE;
                    SearchResultInitData searchResultInitData = searchIntentHelper.getSearchInitData(intent);
                    // A 1003 intent without readable search data is dropped with no feedback.
                    if (searchResultInitData == null) {
                        return;
                    }
                    // The mode passed on comes from the intent itself, not from the 1003 code.
                    this.updateSearchResults(searchResultInitData, searchIntentHelper.buildLogParams(intent, searchResultInitData), searchIntentHelper.getIntentModeType(intent));
                }
            } else {
                this.showSearchProgress(SearchIntentHelper.INSTANCE.resolveSearchInitData(intent), isSearchFlowActive);
            }
        } else {
            // Cleared before setDealsSetup so this path always uses showDealsDetail.
            this.useAlternateLanding = false;
            this.setDealsSetup(intent.getIntExtra("landing_mode", 1), null);
        }
    }

    /**
     * Returns true only if both strings are non-empty, the screen's intent carries "search_data",
     * the source matches "wizard_plus" through StringUtils.equals with its flag set, and the
     * data's page config is an AlertPopupConfig. In every other case it returns false and nothing
     * is shown.
     */
    public final boolean showWizardPlusPopup(String source, String searchText) {
        if (source != null && source.length() != 0 && searchText != null && searchText.length() != 0) {
            SearchResultInitData searchResultInitData = (SearchResultInitData) this.searchView.getIntent().getParcelableExtra("search_data");
            if (searchResultInitData != null && StringUtils.equals(source, "wizard_plus", true)) {
                BaseModel pageConfig = searchResultInitData.findBaseModelConfig();
                if (pageConfig instanceof AlertPopupConfig) {
                    // One-argument Kotlin function passed as the popup's dismiss handler. It
                    // ignores its argument and finishes the activity.
                    final class PopupDismissCallback extends Lambda implements Function1 {
                        public final void onDismissed(Object it) {
                            SearchActivityPresenterV2.finishWithResult(SearchActivityPresenterV2.this);
                        }

                        @Override
                        public Object invoke(Object object) {
                            onDismissed(object);
                            return Unit.INSTANCE;
                        }

                        public PopupDismissCallback() {
                            super(1);
                        }
                    }
                    // Each call creates a new coroutine scope on the default dispatcher for the
                    // popup handler. The search text and a fixed screen label go with the config.
                    new AlertPopupHandler(CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.getDefaultDispatcher())).showAlertPopup(this.navigator, (AlertPopupConfig) pageConfig, searchText, "Autocomplete Screen", new PopupDismissCallback());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Finishes with RESULT_OK and an empty result intent. It does nothing if the navigator has no
     * activity.
     */
    public final void finishActivity() {
        Activity activity = this.navigator.getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, new Intent());
            activity.finish();
        }
    }

    public final void postSearchDataUpdate(SearchData searchData) {
        SearchActivityPresenterV2 presenter = this;
        // The progress display is posted to the main thread rather than run on the calling thread.
        BackgroundExecutor.getInstance().post(() -> SearchActivityPresenterV2.showProgressThenRefresh(presenter, searchData));
    }

    /**
     * Shows the calendar before results only when alternate landing is on, skipCalendar is false
     * and the new-widget A/B flag is set. In that case the log params are stored in the holder so
     * they can be read back after the calendar. Otherwise results open with the given mode.
     */
    public final void routeSearchResults(SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest, int mode, boolean skipCalendar) {
        if (this.useAlternateLanding && !skipCalendar && AbConfigManager.getInstance().isNewSearchWidgetTypeOne()) {
            SearchLogParamsHolder.INSTANCE.setLogParams(logParamsForSearchRequest);
            ViewModeEvent viewModeEvent = new ViewModeEvent("Calendar Page V2", "Calendar Page V2", "Search Bar");
            // Dates and rooms come from the results data, with openingMode 0, calendarType 4 and
            // origin 103.
            CalendarInitProvider calendarInitProvider = new CalendarInitProvider(0, 4, searchResultInitData.getCheckInDate(), searchResultInitData.getCheckOutDate(), searchResultInitData.getRoomsConfig(), null, false, viewModeEvent, null, 103);
            SearchActivityPresenterV2 presenter = this;
            // Both branches post the work to the main thread, so routing never opens a screen
            // synchronously within this call.
            BackgroundExecutor.getInstance().post(() -> SearchActivityPresenterV2.showCalendarForResult(presenter, calendarInitProvider, searchResultInitData));
        } else {
            SearchActivityPresenterV2 presenter = this;
            BackgroundExecutor.getInstance().post(() -> SearchActivityPresenterV2.startSearchResult(presenter, searchResultInitData, logParamsForSearchRequest, mode));
        }
    }

    /**
     * Plain-calendar path used by showCalendarOnly, separate from openCalendar on the page path.
     */
    public static final void showCalendar(SearchActivityPresenterV2 searchActivityPresenterV2, CalendarInitProvider calendarInitProvider) {
        searchActivityPresenterV2.searchView.showCalendar(calendarInitProvider);
    }

    /**
     * Returns a changed copy; the input is not modified. Rel mode adds a fixed tag, corporate mode
     * is set only when the user is corporate and in corporate mode, and the wizard filter is set
     * only when filterOyoWizard is true. A false value leaves whatever the copy already held.
     */
    public final SearchResultInitData applySearchFilters(SearchResultInitData searchData) {
        SearchResultInitData.Builder builder = SearchResultInitData.Builder.Companion.copyOf(searchData);
        if (AppUtils.isRelMode()) {
            builder.filterStore.setTagName("android-app-couple-collection");
        }
        if (UserSession.getInstance().isCorporateUser() && UserSession.getInstance().isCorporateMode()) {
            builder.corporateMode = Boolean.TRUE;
        }
        boolean oyoWizard = this.filterOyoWizard;
        if (oyoWizard) {
            builder.filterStore.setWizard(oyoWizard);
        }
        return builder.build();
    }

    /**
     * Posts the plain-calendar display instead of showing it within this call.
     */
    public final void showCalendarOnly(CalendarInitProvider calendarInitProvider) {
        SearchActivityPresenterV2 presenter = this;
        BackgroundExecutor.getInstance().post(() -> SearchActivityPresenterV2.showCalendar(presenter, calendarInitProvider));
    }

    /**
     * Posts the calendar-page opening. searchData and hotelPageInitModel may each be null.
     */
    public final void showCalendarPage(CalendarInitProvider calendarInitProvider, SearchData searchData, HotelPageInitModel hotelPageInitModel) {
        SearchActivityPresenterV2 presenter = this;
        BackgroundExecutor.getInstance().post(() -> SearchActivityPresenterV2.showCalendarWithData(presenter, calendarInitProvider, searchData, hotelPageInitModel));
    }

    /**
     * Shows the progress view first, then the text message built from the same data and the
     * current static flag.
     */
    public static final void showProgressThenRefresh(SearchActivityPresenterV2 searchActivityPresenterV2, SearchData searchData) {
        searchActivityPresenterV2.searchView.showProgress();
        searchActivityPresenterV2.showSearchProgress(searchData, isSearchFlowActive);
    }

    public static final void startSearchResult(SearchActivityPresenterV2 searchActivityPresenterV2, SearchResultInitData searchResultInitData, LogParamsForSearchRequest logParamsForSearchRequest, int mode) {
        searchActivityPresenterV2.updateSearchResults(searchResultInitData, logParamsForSearchRequest, mode);
    }

    /**
     * Every SearchData publishes its dates and rooms to the calendar stream. Only
     * SearchResultInitData goes on to open results, after the filters are applied. A SearchParams
     * argument updates the calendar and stops there.
     */
    public final void updateSearchResults(SearchData searchData, LogParamsForSearchRequest logParamsForSearchRequest, int mode) {
        this.getCalendarData().publish(new CalendarData(searchData.getCheckInDate(), searchData.getCheckOutDate(), searchData.getRoomsConfig()));
        if (searchData instanceof SearchResultInitData) {
            this.searchView.openSearchResults(this.applySearchFilters((SearchResultInitData) searchData), mode, logParamsForSearchRequest, isSearchFlowActive);
        }
    }

    /**
     * Shared with the calendar listener, which publishes through this getter.
     */
    @Override
    public LiveEvent<CalendarData> getCalendarData() {
        return this.calendarDataSubject;
    }

    /**
     * Returns the hotel-page and search-data listener.
     */
    @Override
    public SearchNavigationListener getSearchState() {
        return this.hotelPageCallback;
    }

    /**
     * Returns the dialog listener.
     */
    @Override
    public BackPressListener getRecordState() {
        return this.dialogCallback;
    }

    /**
     * Accepts SearchResultInitData directly or converts SearchParams; any other type returns
     * early. googleLocation is dereferenced without a check, so it must not be null. Only dates
     * and rooms are copied into the new builder, with restrictions and coordinates added; the
     * search text goes only into the log params.
     */
    @Override
    public void onSearchSubmit(SearchData searchData, ArrayList<String> restrictions, GoogleLocation googleLocation, String source) {
        SearchResultInitData searchResultInitData = searchData instanceof SearchResultInitData ? (SearchResultInitData) searchData : (searchData instanceof SearchParams ? SearchResultInitData.Builder.BuilderCompanion.fromSearchParams$default(SearchResultInitData.Builder.Companion, (SearchParams) searchData, null, 2, null).build() : null);
        if (searchResultInitData == null) {
            return;
        }
        SearchDate checkInDate = searchResultInitData.getCheckInDate();
        SearchDate checkOutDate = searchResultInitData.getCheckOutDate();
        RoomsConfig roomsConfig = searchResultInitData.getRoomsConfig();
        SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);
        builder.filterStore.setRestrictions(restrictions);
        builder.filterStore.setCoordinate(googleLocation.lat, googleLocation.lng);
        // The log params hold the source and the search text, a fixed "Locality Search" label, and
        // empty strings for the other fields.
        LogParamsForSearchRequest logParamsForSearchRequest = new LogParamsForSearchRequest(source, "", searchResultInitData.getSearchText(), "Locality Search", "", "");
        // Called directly, not posted. This path also skips the calendar check in
        // routeSearchResults and uses mode -1.
        this.updateSearchResults(builder.build(), logParamsForSearchRequest, -1);
    }

    /**
     * Returns the listener that opens results or the plain calendar.
     */
    @Override
    public SearchNavigator getLocationState() {
        return this.searchCalendarCallback;
    }

    /**
     * Chooses the view method from useAlternateLanding alone; landingMode and the setup model are
     * passed through unchanged.
     */
    @Override
    public void setDealsSetup(int landingMode, SP1DealsSetupModel sP1DealsSetupModel) {
        if (this.useAlternateLanding) {
            this.searchView.showDeals(landingMode, sP1DealsSetupModel);
        } else {
            this.searchView.showDealsDetail(landingMode, sP1DealsSetupModel);
        }
    }

    /**
     * Copies searchData and takes page configs, user flow and proxy params from sourceData.
     * Configs are merged with the source's first, for example source [A, B] and existing [C] give
     * [A, B, C]. When sourceData or its config list is null, the copy's configs, user flow and
     * proxy params all become null.
     */
    @Override
    public SearchData buildSearchData(SearchResultInitData searchData, SearchResultInitData sourceData) {
        SearchResultInitData.Builder builder = SearchResultInitData.Builder.Companion.copyOf(searchData);
        Map map = null;
        List list;
        List<Parcelable> sourceConfigs;
        if (sourceData != null && (sourceConfigs = sourceData.getListOfBaseModelConfigs()) != null) {
            // A mutable copy is needed because the existing configs are appended to it.
            list = CollectionUtils3.toMutableList(sourceConfigs);
        } else {
            list = null;
        }
        List existingConfigs = builder.listOfBaseModelConfigs;
        if (existingConfigs != null && list != null) {
            list.addAll(existingConfigs);
        }
        builder.listOfBaseModelConfigs = list;
        builder.userFlow = sourceData == null ? null : sourceData.getUserFlow();
        if (sourceData != null) {
            Map<String, String> proxyParams = sourceData.getProxyParams();
            if (proxyParams != null) {
                // Proxy params are copied into a new mutable map, not shared with sourceData.
                map = MapUtils2.toMutableMap(proxyParams);
            }
        }
        builder.proxyParams = map;
        return builder.build();
    }

    /**
     * Returns the calendar listener.
     */
    @Override
    public CalendarCallback getPermissionState() {
        return this.calendarCallback;
    }

    /**
     * Returns the listing listener.
     */
    @Override
    public AutocompleteClickListener getTrackingState() {
        return this.searchListingCallback;
    }

    /**
     * Returns the date listener.
     */
    @Override
    public CalendarDateListener getCartSource() {
        return this.calendarDialogCallback;
    }

    /**
     * Shared by the two listeners' onBackPressed and forwarded straight to the view.
     */
    public final void onBackPressed() {
        this.searchView.onBackPressed();
    }

    /**
     * The base presenter starts first, then the location helper.
     */
    @Override
    public void start() {
        super.start();
        this.locationHelper.start();
    }

    /**
     * Stops the location helper, then resets the shared static flag before the base presenter
     * stops. The next search session therefore starts with the flag false unless the secondary
     * action sets it again.
     */
    @Override
    public void stop() {
        this.locationHelper.stop();
        isSearchFlowActive = false;
        super.stop();
    }

    /**
     * Holder type with no members besides its constructors. The public static Companion field
     * holds its only instance in this class.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; this delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
