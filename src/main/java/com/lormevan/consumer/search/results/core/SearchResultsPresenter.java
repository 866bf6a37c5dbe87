/*
 * Runs the hotel search results screen. It keeps the active SearchRequest, runs searches through
 * HotelSearchInteractor and pushes the results to SearchResultsView, the filter panels, the quick
 * filter bar and the map. Most user actions (sorts, quick filters, guided filter cards, CTAs,
 * calendar changes, corporate and collection toggles) end by changing searchRequest and calling
 * performSearch, which drops the cached listResponse, hotels and guidedFilters and starts again at
 * page zero. searchCallback passes the first page to handleHotelResponse, which rebuilds the list,
 * filters, quick filters, paging and map; later pages go through loadNextPage and pageCallback
 * into appendHotelPage. attachViews must run before the first response arrives.
 */
package com.lormevan.consumer.search.results.core;

import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.ApplicableFilter;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.GuidedSearchItemCta;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListMessage;
import com.lormevan.consumer.api.model.HotelListMessageCTA;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomCategoryInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.api.model.ServiceRatingDetails;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.listing.ui.HotelCategoryInfoLayout;
import com.lormevan.consumer.search.model.GuidedFilterWidget;
import com.lormevan.consumer.search.model.SearchMultimediaModel;
import com.lormevan.consumer.search.model.SearchResultWidgetResponse;
import com.lormevan.consumer.search.results.filters.AppliedFilters;
import com.lormevan.consumer.search.results.filters.ExpandableApplicableFilters;
import com.lormevan.consumer.search.results.filters.FiltersData;
import com.lormevan.consumer.search.results.filters.FiltersInitData;
import com.lormevan.consumer.search.results.header.SearchResultsHeader;
import com.lormevan.consumer.search.results.info.ResultsInfoConfig;
import com.lormevan.consumer.search.results.info.SearchProgressConfig;
import com.lormevan.consumer.search.results.listing.ResultsListInitConfig;
import com.lormevan.consumer.search.results.listing.SearchParamsInfo;
import com.lormevan.consumer.search.results.map.MapInitConfig;
import com.lormevan.consumer.search.results.request.CitySearchRequest;
import com.lormevan.consumer.search.results.request.CurrentLocationSearchRequest;
import com.lormevan.consumer.search.results.request.DealCitySearchRequest;
import com.lormevan.consumer.search.results.request.DealLocalitySearchRequest;
import com.lormevan.consumer.search.results.request.KeywordSearchRequest;
import com.lormevan.consumer.search.results.request.LocalitySearchRequest;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;
import com.lormevan.consumer.search.views.quickfilter.QuickFilterItemView;
import com.lormevan.consumer.search.views.quickfilter.model.QuickFilterItem;
import com.lormevan.consumer.ui.custom.SortOptionsLayout;

import google.place.details.model.GoogleLocation;
import google.place.details.model.SearchLocation;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.ActionCallback;
import unnamed.HotelSearchInteractor;
import unnamed.ApiQueryBuilder;
import unnamed.AppFlags;
import unnamed.DebugLogger2;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.CategoryInfoView;
import unnamed.ConfigCopier;
import unnamed.DateRoomSelectionData;
import unnamed.DateUtils;
import unnamed.DisposableObserver2;
import unnamed.FilterPanel;
import unnamed.GaEventTracker;
import unnamed.HotelCardListener;
import unnamed.HotelGaTracking;
import unnamed.HotelListAnalytics;
import unnamed.HotelListListener;
import unnamed.HotelListPresenter;
import unnamed.LimitsListener;
import unnamed.ListConfigBuilder;
import unnamed.ListConfigUtils;
import unnamed.LocationProvider;
import unnamed.LocationSelectionListener;
import unnamed.LocationUtils;
import unnamed.MapActionListener;
import unnamed.PageLoadTracker;
import unnamed.QuickFilterView2;
import unnamed.ResourceUtils;
import unnamed.ResponseHandler;
import unnamed.ResultsPresenter;
import unnamed.RoomCallback;
import unnamed.ListViewState;
import unnamed.SearchRequestTypes;
import unnamed.SearchResultsContract;
import unnamed.SearchResultsView;
import unnamed.SearchUtils;
import unnamed.PromoInfo;
import unnamed.StringUtils4;
import unnamed.UserFeedbackSharing;
import unnamed.UserPrefs;
import unnamed.UserSession;
import unnamed.ViewModeEvent;

/**
 * The views receive the listener fields below through the getters near the end of the class, so
 * every view callback lands back in this presenter and works on the same searchRequest,
 * listResponse and hotels.
 */
public class SearchResultsPresenter extends BasePresenter
        implements SearchResultsContract {

    public static final String TAG = "SearchResultsPresenter";
    public final HotelListAnalytics tracker;
    public final ResponseHandler responseHandler;
    public final HotelListPresenter hotelActions;
    public final ListConfigBuilder listConfigBuilder;
    /**
     * The active search. Location, keyword and guided city or locality cards replace it with a new
     * object, while sorts, filters and dates change it in place, so each later buildSearchObject
     * call sees the latest state.
     */
    public SearchRequest searchRequest;
    /**
     * First-page response of the current search. performSearch sets it to null, and it stays null
     * until a non-empty response arrives; later pages are appended to its hotels.
     */
    public HotelListResponse listResponse;
    public QuickFilterView2 filterPanel;
    public SearchResultsView view;
    /**
     * 1 is the map mode checked by isLocationViewMode, and 2 is the list mode that
     * buildTrackingInfo reports as List View; onViewModeChanged switches between them.
     */
    public int viewMode;
    /**
     * Working list of loaded hotels. It is rebuilt from listResponse.hotels on each first page and
     * grown by appendHotelPage, and hasAllHotelsLoaded compares its size with listResponse.count.
     */
    public List<Hotel> hotels;
    /**
     * Limits sendHomeRefresh to one call for this presenter, on the first response whose search
     * could be saved as a recent search.
     */
    public boolean startupTracked = false;
    /**
     * Receives first-page results for searches started by performSearch.
     */
    public HotelSearchInteractor.HotelListCallback searchCallback = new HotelSearchInteractor.HotelListCallback() {
        @Override
        public void onHotelListLoaded(HotelListResponse response) {
            handleHotelResponse(response);
        }

        @Override
        public void onHotelListLoadedForQuery(HotelListResponse response, String query) {
            responseHandler.handleQueryResponse(response, query);
        }

        @Override
        public void onError(String errorMessage) {
            // The error is localized and shown through the results info view, and the api stage of
            // the page-load timer is still closed, so the timing does not stay open after a
            // failure.
            DebugLogger2.logWithTag(TAG, "On Error of hotel response.");
            String apiError = hotelActions.localizeError(errorMessage);
            ResultsInfoConfig infoConfig = new ResultsInfoConfig();
            infoConfig.error = true;
            infoConfig.errorMessage = apiError;
            view.showResultsInfo(infoConfig);
            tracker.scheduleErrorTrack(apiError);
            PageLoadTracker.getInstance().endStage("search_page_load", "stage_api");
        }
    };
    /**
     * Set when a location is picked on the map. With the new map UI, the next response names the
     * search after the first hotel's city.
     */
    public boolean cityPending = false;
    /**
     * Guided filter cards from the widget call. They are merged with the response's own cards
     * whichever of the two calls returns first, and performSearch resets them to null.
     */
    public List<HotelListMessage> guidedFilters;
    /**
     * Receives the later pages requested by loadNextPage.
     */
    public HotelSearchInteractor.HotelListCallback pageCallback = new HotelSearchInteractor.HotelListCallback() {
        @Override
        public void onHotelListLoaded(HotelListResponse response) {
            // Results that arrive after stop are dropped, so no view is touched once the screen
            // has stopped.
            if (isStopped()) return;
            appendHotelPage(response);
        }

        @Override
        public void onHotelListLoadedForQuery(HotelListResponse response, String query) {
            responseHandler.handleQueryResponse(response, query);
        }

        @Override
        public void onError(String errorMessage) {
            if (isStopped()) return;
            DebugLogger2.logWithTag(TAG, "On Error of hotel response.");
            // A failed page only hides the loader, and the hotels already shown stay in the list.
            view.hideLoader();
        }
    };
    /**
     * Receives the widget call made by loadMicroStayResults, which runs only for micro stay
     * searches.
     */
    public HotelSearchInteractor.SearchWidgetCallback widgetCallback = new HotelSearchInteractor.SearchWidgetCallback() {
        @Override
        public void onSearchWidgetsLoaded(SearchResultWidgetResponse response) {
            if (response == null || response.getData() == null)
                return;

            List<OyoWidgetConfig> widgets = response.getData().getWidgetList();
            if (AppUtils2.isNullOrEmptyCollection(widgets))
                return;
            // collectGuidedFilters replaces guidedFilters with a new list, so the response cards
            // added next can never be the same list being added to itself.
            collectGuidedFilters(widgets);
            // If the hotel list has not arrived yet, handleHotelResponse merges these cards when
            // it does. Otherwise the list already on screen is rebuilt here with the merged cards.
            if (listResponse != null) {
                if (!AppUtils2.isNullOrEmptyCollection(listResponse.guidedFilter)) {
                    guidedFilters.addAll(listResponse.guidedFilter);
                }
                listResponse.guidedFilter = guidedFilters;
                ResultsListInitConfig listParams = buildListInitConfig();
                view.initResultsList(listParams);
            }
        }

        @Override
        public void onSearchWidgetsFailed() {

        }
    };
    public HotelSearchInteractor hotelLoader;
    public DisposableObserver2<CalendarData> calendarListener;
    public SearchRequestTypes searchTypes;
    public FiltersData filtersData;
    /* Filters */
    public FilterPanel filtersView;
    public FiltersInitData filtersInitData;
    public CategoryInfoView categoryInfoLayout;
    public List<String> selectedCardNames;
    /* Filters end */
    public DateRoomSelectionViewV1.DateSelectionListener dateRoomListener = new DateRoomSelectionViewV1.DateSelectionListener() {
        @Override
        public void onCheckInClicked() {
            // The three date and room actions make the same view call with the current dates,
            // rooms, tracking info and any micro stay slot. They differ only in the second
            // argument: 0, 1 or 2.
            view.openHotelDetails(
                    3, 0,
                    searchRequest.getCheckInDate(), searchRequest.getCheckOutDate(),
                    searchRequest.getRoomsConfig(), false,
                    buildTrackingInfo(), buildMicroStaySlot()
            );
        }

        @Override
        public void onCheckOutClicked() {
            view.openHotelDetails(
                    3, 1,
                    searchRequest.getCheckInDate(), searchRequest.getCheckOutDate(),
                    searchRequest.getRoomsConfig(), false,
                    buildTrackingInfo(), buildMicroStaySlot()
            );
        }

        @Override
        public void onRoomsConfigClicked() {
            view.openHotelDetails(
                    3, 2,
                    searchRequest.getCheckInDate(), searchRequest.getCheckOutDate(),
                    searchRequest.getRoomsConfig(), false,
                    buildTrackingInfo(), buildMicroStaySlot()
            );
        }
    };
    /**
     * Matches quick filter ids by value, and an unknown id does nothing. Most cases pass the
     * item's new selected state to a setter, and each setter runs a fresh search.
     */
    public QuickFilterItemView.FilterClickListener quickFilterListener = new QuickFilterItemView.FilterClickListener() {
        @Override
        public void onFilterClick(QuickFilterItem filterItem) {
            int id = filterItem.getFilterId();
            switch (id) {
                // Id 1015 toggles from the request's current shortlist flag, not from the item's
                // state. With shortlisted results on it turns them off; otherwise it turns them
                // on.
                case 1015:
                    if (searchRequest.isShowShortlisted())
                        disableMicroStay();
                    else enableMicroStay();
                    break;

                // A selected item sorts with index 0, which sortHotels maps to price ascending; a
                // cleared item passes -1, which clears sortOn and ascending. Id 1016 works the
                // same way with index 3, guest ratings.
                case 1012:
                    sortHotels(filterItem.isSelected() ? 0 : -1);
                    break;

                case 1016:
                    sortHotels(filterItem.isSelected() ? 3 : -1);
                    break;


                case 1014:
                    setOyoWizardFilter(filterItem.isSelected());
                    break;

                case 1011:
                    setCoupleCollection(filterItem.isSelected());
                    break;

                case 1017:
                    setRecommendCollection(filterItem.isSelected());
                    break;

                case 1018:
                    setSanitizedStays(filterItem.isSelected());
                    break;

                case 1019:
                    setDealFilter(filterItem.isSelected());
                    break;

                case 1020:
                    setSanitisedB4UrEyes(filterItem.isSelected());
                    break;

                case 1021:
                    setVaccinaidFilter(filterItem.isSelected());
                    break;

                default:
                    break;
            }
        }
    };
    public SearchResultsHeader.ActionListener headerListener = new SearchResultsHeader.ActionListener() {
        @Override
        public void onSpeechRequested() {
            trackListViewClick();
        }

        @Override
        public void onBackClicked() {
            view.showProgress();
        }

        @Override
        public void onRemoveFromShortlist() {
            disableMicroStay();
        }

        @Override
        public void onAddToShortlist() {
            enableMicroStay();
        }

        @Override
        public void onSearchBarClicked() {
            // For a deal search the current params are handed to the view to be edited; any other
            // search only shows progress.
            if (searchTypes.isHopReductionDeal(searchRequest)) {
                pushSearchParams();
            } else {
                view.showProgress();
            }
        }

    };
    /**
     * setLoading(false) shows the map controls and tracks a Sort event, while setLoading(true)
     * hides them. onProgress uses its value as the sort index to preselect when the filters panel
     * opens.
     */
    public ActionCallback sortListener = new ActionCallback() {
        @Override
        public void setLoading(boolean loading) {
            if (!loading) {
                updateFilterState(true);
                tracker.scheduleFilterFloatingTrack("Sort");
            } else {
                updateFilterState(false);
            }
        }

        @Override
        public void onProgress(int progress) {
            showFiltersPanel(progress);
        }

        @Override
        public void showMessage(String message) {
            tracker.scheduleFilterFloatingTrack(message);
        }

        @Override
        public void onDismiss() {

        }
    };
    public HotelListListener filterListener = new HotelListListener() {
        @Override
        public void onHotelListLoaded(Filters filters, HotelListResponse hotelList) {
            // Tracking receives the current listResponse, not the hotelList argument. A null
            // filters object becomes an empty Filters, so applyFilters never stores null on the
            // request.
            tracker.onFiltersApplied(filters, listResponse);
            applyFilters(filters == null ? new Filters() : filters);
        }

        @Override
        public void onHotelListError() {
            filterPanel.hide();
        }

    };
    public RoomCallback pagingListener = new RoomCallback() {
        @Override
        public void onPageRequested(int index) {
            // The requested index is not passed on. loadNextPage works out the next page from the
            // request's own page index, and it skips the call when every hotel is loaded or a
            // request is still running.
            loadNextPage(5);
        }

        @Override
        public void onPageReset() {

        }

    };
    public LimitsListener couplesListener = new LimitsListener() {

        @Override
        public void onCoupleCollectionToggled(boolean state) {
            setCoupleCollection(state);
            String label = state ? "Couple Friendly OYOs Clicked " : "Show All";
            tracker.onDynamicClick(label);
        }

        @Override
        public void onHotelFilterToggled(boolean newState) {
            setHotelFilterToggle(newState);

        }

        @Override
        public void onLimitMessage(String message) {
            tracker.scheduleTncClick(message);
        }

        @Override
        public void onCoupleFriendlyToggled(boolean state) {
            setCoupleFriendly(state);
            tracker.onModeToggled(state);
        }

        @Override
        public void onCorporateInfoViewed(boolean corporateStatus) {
            tracker.trackCorporateInfoViewed(corporateStatus);
        }

        @Override
        public void onLimitTextChanged(String text) {

        }

        @Override
        public void onCouplePromptShown() {
            tracker.scheduleCouplePromptTrack();
        }

        @Override
        public void onCityChangeRequested() {
            pushSearchParamsFromCity();
        }

        @Override
        public void onInfoIconClicked() {
            tracker.scheduleInfoIconTrack();
        }

        // After the params are pushed, a city change is tracked only when both the city name and
        // the city id of the current search object are non-null.
        private void pushSearchParamsFromCity() {
            pushSearchParams();
            if (searchRequest.buildSearchObject().city != null
                    && searchRequest.buildSearchObject().cityId != null) {

                String cityId = searchRequest.buildSearchObject().cityId;
                String cityName = searchRequest.buildSearchObject().city;
                tracker.scheduleChangeCityTrack(cityId, cityName);
            }
        }
    };
    public HotelCardListener listListener = new HotelCardListener() {

        @Override
        public void onHotelCardClick(Hotel hotel, int position, int subPosition) {
            openHotelCard(hotel, position, subPosition);
        }

        @Override
        public void onRatingsClick(Hotel hotel) {
            loadServiceRatings(hotel);
        }

        @Override
        public void onLoginCardClick(int hotelId) {
            // With AppFlags.enabled the card's hotel is shown on a map. Otherwise the view mode is
            // toggled and the hotel id is passed on as the argument of onViewModeChanged.
            if (AppFlags.enabled) {
                openMapForHotel(hotelId);
            } else {
                onViewModeChanged(hotelId);
            }
        }

        @Override
        public void onMessageClick(HotelListMessage message) {
            handleGuidedMessage(message);
        }

        @Override
        public void onCtaClick(HotelListMessageCTA headerCta) {
            handleCtaClick(headerCta);
        }

        @Override
        public void onRoomCategoryClick(Hotel hotel, int position) {
            loadRoomCategories(hotel, position);
        }

        @Override
        public void onImagesStatus(String status, Object reason) {
            PageLoadTracker.getInstance().setAttribute("search_page_load", "status", status);
            if (reason != null) {
                PageLoadTracker.getInstance().setAttribute("search_page_load", "reason", reason.toString());
            }
            PageLoadTracker.getInstance().endStage("search_page_load", "stage_search_page_images");
        }

        @Override
        public void onGuidedFilterViewed() {
            tracker.trackGuidedFilterViewed();
        }

        @Override
        public void onGuidedCardClick(HotelListMessage message, int position) {
            handleCardSelection(message, position);
        }

        @Override
        public void onMultimediaClick(SearchMultimediaModel searchMultimediaModel) {
            // Nothing opens when the model is missing or its URL is empty.
            if (searchMultimediaModel == null || StringUtils4.isEmpty(searchMultimediaModel.getUrl())) {
                return;
            }
            hotelActions.openMultimedia(searchMultimediaModel);
        }

        @Override
        public void onCalendarSelected(CalendarData calendarData) {
            // The order matters. onDatesChanged first clears any micro stay check times, so the
            // presenter's onCalendarSelected then finds no times to move before it searches.
            onDatesChanged(calendarData.getCheckInDate(), calendarData.getCheckOutDate());
            SearchResultsPresenter.this.onCalendarSelected(calendarData);
            tracker.scheduleGuidedFilterNudge();
        }

        @Override
        public void onCouponClick(final int index) {
            // Coupon state is handled at once, and the GA event with the index as a string is
            // posted to the main thread.
            hotelActions.handleCouponState();
            BackgroundExecutor.getInstance().runOnMainThread(() -> trackLoginCardClick(index));
        }

        private void trackLoginCardClick(int index) {
            GaEventTracker.sendEventWithDimensions("List View", "Login Card Clicked", String.valueOf(index), tracker.getSearchAttributes());
        }

        @Override
        public void onSearchKeyword(String keyword) {
            // Builds a keyword request that keeps the current dates and rooms. Unlike
            // applySearchRequest, it does not copy filters or corporate flags onto the new request
            // before searching.
            SearchRequest request = new KeywordSearchRequest(keyword,
                    searchRequest.getCheckInDate(), searchRequest.getCheckOutDate(),
                    searchRequest.getRoomsConfig());
            request.setSearchText(keyword);
            searchRequest = request;
            view.showError(keyword);
            performSearch(12);
        }

        @Override
        public void onSortSelected(int sortType) {
            showFiltersPanel(sortType);
        }

        // Scans the loaded hotels in order, and the first hotel with a matching id opens the map;
        // an id with no match does nothing. hotels must be non-null here.
        public void openMapForHotel(int hotelId) {
            for (Hotel hotel : hotels) {
                if (hotel.id == hotelId) {
                    hotelActions.openMap(hotel.latitude, hotel.longitude, hotel.name);
                    break;
                }
            }
        }
    };
    public LocationSelectionListener locationListener = new LocationSelectionListener() {
        @Override
        public void onMapHotelClick(Hotel hotel, int position, int subPosition) {
            openHotelCard(hotel, position, subPosition);
        }

        @Override
        public void onHotelMarkerSelected(int position, boolean selected) {
            view.updateHotelItem(position, selected);
        }

        @Override
        public void onLocationSelected(GoogleLocation location) {
            // The city is marked pending before the request is replaced with a current-location
            // search, which keeps the filters, so the response to this search can supply the city
            // name.
            cityPending = true;
            createCurrentLocationSearch(location);
            performSearch(3);
        }

        @Override
        public boolean isLocationViewMode() {
            // handleHotelResponse and performSearch use this check to choose between the map and
            // list behaviour.
            return 1 == viewMode;
        }
    };
    public MapActionListener mapListener = new MapActionListener() {
        @Override
        public void onEarlyCheckinRequested() {
            performSearch(11);

        }

        @Override
        public void onCoupleCollectionToggled(boolean newCollectionState) {
            setCoupleCollection(newCollectionState);
        }

        @Override
        public void onHotelFilterToggled(boolean selected) {
            setHotelFilterToggle(selected);
        }

        @Override
        public void onRetryClicked() {
            view.onRetry();
        }

        @Override
        public void onSortReset() {
            showFiltersPanel(-1);
        }
    };
    public ResultsPresenter resultsInfoListener = new ResultsPresenter() {
        @Override
        public void setCoupleFilter(boolean enabled) {
            setCoupleCollection(enabled);
        }

        @Override
        public void editSearch() {
            pushSearchParams();
        }

        @Override
        public void editFilters() {
            showFiltersPanel(-1);
        }

        @Override
        public void onCorporateLimitAction(boolean outsideLimit) {
            setHotelFilterToggle(outsideLimit);
        }

        @Override
        public void retrySearch() {
            // A retry runs performSearch again with the current request unchanged.
            refreshResults();
        }
    };
    /**
     * The sort options sort the list and then hide the map controls, through sortAndUpdateFilters.
     */
    public SortOptionsLayout.SortClickListener sortOptionsListener = (requestedSortIndex) -> sortAndUpdateFilters(requestedSortIndex);
    public boolean mapConfigShown;

    /**
     * tracker is assigned before setViewMode because setViewMode reports the mode to it. The
     * filter panel, quick filter view and category layout stay null until attachViews is called.
     */
    public SearchResultsPresenter(SearchResultsView view, HotelListPresenter hotelActions, HotelListAnalytics tracker,
                                  SearchRequest searchRequest, int viewMode) {
        this.view = view;
        this.searchRequest = searchRequest;
        this.hotelLoader = new HotelSearchInteractor();
        this.tracker = tracker;
        this.responseHandler = new ResponseHandler();
        this.hotelActions = hotelActions;
        setViewMode(viewMode);
        this.selectedCardNames = new ArrayList<>();
        this.searchTypes = new SearchRequestTypes();
        this.listConfigBuilder = new ListConfigBuilder();
    }

    /**
     * Until a response exists, this returns the last FiltersData it built, which is null before
     * the first build. Otherwise it rebuilds from listResponse.applicableFilters: one applied
     * entry per range filter with a selected range, one per selected item, and one collapsed
     * expandable entry per applicable filter, in response order.
     */
    @Override
    public FiltersData getFiltersData() {
        Filters filters = searchRequest.getFilters();
        if (listResponse == null) return this.filtersData;
        ArrayList<AppliedFilters> appliedFiltersList = null;
        List<ExpandableApplicableFilters> tempExpandableFilters = new ArrayList<>();
        if (listResponse.applicableFilters != null)
            for (int i = 0; i < listResponse.applicableFilters.size(); i++) {
                ApplicableFilter applicableFilter = listResponse.applicableFilters.get(i);

                if (applicableFilter.selectedRange != null) {
                    final int ROUNDING_VALUE;
                    // Ranges whose filter maximum is above 1000 snap to hundreds; all others snap
                    // to tens.
                    if (applicableFilter.maxPrice > 1000) {
                        ROUNDING_VALUE = 100;
                    } else {
                        ROUNDING_VALUE = 10;
                    }

                    // A missing bound counts as 0 and stays 0 after rounding.
                    int selectedMinParam = applicableFilter.selectedRange.getMin() == null ? 0 : applicableFilter.selectedRange.getMin();
                    int selectedMaxParam = applicableFilter.selectedRange.getMax() == null ? 0 : applicableFilter.selectedRange.getMax();

                    // Rounded down value for min price
                    int localMinParam = selectedMinParam % ROUNDING_VALUE == 0 ? selectedMinParam + 0 : selectedMinParam + -selectedMinParam % ROUNDING_VALUE;

                    // Rounded up value for max price
                    int localMaxParam = selectedMaxParam % ROUNDING_VALUE == 0 ? selectedMaxParam + 0 : selectedMaxParam + (ROUNDING_VALUE - selectedMaxParam % ROUNDING_VALUE);

                    // Example with maxPrice 1500: a selected range of 1234 to 1234 becomes 1200 to
                    // 1300, because 1234 % 100 is 34, so the minimum drops by 34 and the maximum
                    // rises by 66. With maxPrice 800, a range of 95 to 95 becomes 90 to 100.
                    AppliedFilters appliedFilters = new AppliedFilters(null, i, true, localMinParam, localMaxParam);
                    appliedFiltersList = appendAppliedFilter(appliedFiltersList, appliedFilters);

                } else {
                    // guidedFilterItemList must be non-null for every filter that has no selected
                    // range.
                    for (int j = 0; j < applicableFilter.guidedFilterItemList.size(); j++) {
                        if (applicableFilter.guidedFilterItemList.get(j).selected) {
                            AppliedFilters appliedFilters = new AppliedFilters(applicableFilter.guidedFilterItemList.get(j), i, false, 0, 0);
                            appliedFiltersList = appendAppliedFilter(appliedFiltersList, appliedFilters);
                        }

                        // An item of the "value_filters" group whose id is among the selected value
                        // filter ids is added and marked selected. An item that is already selected
                        // is added only once, by the branch above.
                        else if (applicableFilter.serverKeyName.equals("value_filters")
                                && filters.selectedValueFiltersId.contains(applicableFilter.guidedFilterItemList.get(j).id)) {
                            AppliedFilters appliedFilters = new AppliedFilters(applicableFilter.guidedFilterItemList.get(j), i, false, 0, 0);
                            appliedFiltersList = appendAppliedFilter(appliedFiltersList, appliedFilters);
                            // Marking the item selected writes into listResponse itself, so later
                            // reads of the response see the item as chosen.
                            applicableFilter.guidedFilterItemList.get(j).selected = true;
                        }
                    }
                }

            }

        // Every applicable filter gets a collapsed expandable entry, whether or not it is applied.
        int filterCount = listResponse.applicableFilters != null ? listResponse.applicableFilters.size() : 0;
        for (int j = 0; j < filterCount; j++) {
            ExpandableApplicableFilters filter = new ExpandableApplicableFilters(listResponse.applicableFilters.get(j), false);
            tempExpandableFilters.add(filter);
        }

        // appliedFiltersList stays null when nothing is applied. The result is also cached and
        // returned by calls made before the next response.
        filtersData = new FiltersData(appliedFiltersList, tempExpandableFilters);
        return filtersData;
    }

    /**
     * Creates the list on first use, so callers can start from null and must reassign from the
     * return value.
     */
    public final ArrayList<AppliedFilters> appendAppliedFilter(ArrayList<AppliedFilters> appliedFiltersList, AppliedFilters appliedFilters) {
        if (appliedFiltersList == null) appliedFiltersList = new ArrayList<>();
        appliedFiltersList.add(appliedFilters);
        return appliedFiltersList;
    }

    /**
     * This setter and the four after it differ only in the collection id they pass to
     * updateCollectionFilter.
     */
    public final void setVaccinaidFilter(boolean enabled) {
        updateCollectionFilter(enabled, "oyo_vaccinaid");
    }

    public final void setSanitisedB4UrEyes(boolean enabled) {
        updateCollectionFilter(enabled, "sanitised_b4_ur_eyes");
    }

    public final void setSanitizedStays(boolean enabled) {
        updateCollectionFilter(enabled, "sanitized_stays");
    }

    public final void setRecommendCollection(boolean enabled) {
        updateCollectionFilter(enabled, "android-app-oyo-recommend-collection");
    }

    public final void setCoupleCollection(boolean state) {
        updateCollectionFilter(state, "android-app-couple-collection");
    }

    /**
     * Applies every selected option of a guided card. The request is built first, because building
     * also writes filter ids into the current filters. Selected names are joined with a trailing
     * comma (options A and B give "A,B,") for tracking, and are kept in selectedCardNames for the
     * search progress view.
     */
    public final void handleGuidedMessage(HotelListMessage message) {
        SearchRequest request = findSelectedRequest(message);
        // Redirection is turned off on the current request before applySearchRequest may swap it
        // for a new one.
        searchRequest.setDisableRedirection(true);
        selectedCardNames.clear();
        StringBuilder names = new StringBuilder();
        if (!AppUtils2.isNullOrEmptyCollection(message.ctaOptions)) {
            for (GuidedSearchItemCta cta : message.ctaOptions) {
                if (cta.selected) {
                    selectedCardNames.add(cta.name);
                    names.append(cta.name);
                    names.append(",");
                }
            }
        }
        // End-of-list tracking happens only for the sold-out redirection card, labelled by whether
        // the new request is a city or a locality search.
        if ("search_redirection_before_sold_out".equals(message.cardType)) {
            if (request instanceof CitySearchRequest) {
                tracker.scheduleEndOfListTrack("city");
            } else if (request instanceof LocalitySearchRequest) {
                tracker.scheduleEndOfListTrack("Locality");
            }
        }

        tracker.trackGuidedFilterApplied(names.toString(), message.uiPosition, message.filterType);
        applySearchRequest(request);
    }

    /**
     * Handles a tap on one option. An unselected option is reset through buildResetRequestFromCta;
     * a selected option gives a null request, so the current filters are simply searched again.
     */
    public final void handleCardSelection(HotelListMessage message, int position) {
        SearchRequest request = findTappedRequest(message, position);
        searchRequest.setDisableRedirection(true);
        selectedCardNames.clear();
        applySearchRequest(request);
    }

    /**
     * A new request takes over the current filters and corporate wallet flags, and the tracker
     * gets a copied search context titled by the kind of search. With null, only the current
     * request's filters are applied again. Both paths end in applyFilters, which starts a fresh
     * search.
     */
    public final void applySearchRequest(SearchRequest request) {
        if (request != null) {
            request.setFilters(searchRequest.getFilters());
            request.setFilterOnCorporateWallet(searchRequest.isFilterOnCorporateWallet());
            request.setCorporateWallet(searchRequest.isCorporateWallet());
            ListViewState searchContext = tracker.getSearchContext().copy();
            if (searchTypes.isLocalitySearch(request)) {
                searchContext.title = "Locality Search";
            } else if (searchTypes.isCitySearch(request)) {
                searchContext.title = "City Search";
            }
            searchContext.searchText = request.getSearchText();
            tracker.copySearchContext(searchContext);
            searchRequest = request;
        }
        applyFilters(searchRequest.getFilters());
    }

    /**
     * Each selected option is built in turn, so every filter option writes into the current
     * filters as a side effect. Among the options that return a request (city or locality), the
     * last one wins.
     */
    public final SearchRequest findSelectedRequest(HotelListMessage message) {
        SearchRequest request = null;
        if (message != null && message.filterType != null && message.ctaOptions != null) {
            for (GuidedSearchItemCta cta : message.ctaOptions) {
                if (cta.selected) {
                    SearchRequest searchRequest = buildRequestFromCta
                            (message.filterType, cta, message.futureSlotValidityPeriod);
                    if (searchRequest != null)
                        request = searchRequest;
                }
            }
        }
        return request;
    }

    /**
     * Only a valid index that points to an unselected option is reset. An out-of-range index or a
     * selected option returns null.
     */
    public final SearchRequest findTappedRequest(HotelListMessage message, int position) {
        SearchRequest request = null;
        if (message != null && message.filterType != null
                && AppUtils2.isValidIndex(message.ctaOptions, position)) {
            GuidedSearchItemCta cta = message.ctaOptions.get(position);
            if (!cta.selected) {
                SearchRequest searchRequest = buildResetRequestFromCta(message.filterType, cta,
                        message.futureSlotValidityPeriod);
                if (searchRequest != null)
                    request = searchRequest;
            }
        }
        return request;
    }

    /**
     * City and locality options return a new request that keeps the current dates, rooms, check
     * times and slot; locality also keeps the sort. Every other type edits the current request's
     * filters or dates in place and returns null, so the caller applies the current request again.
     * searchType receives the message's futureSlotValidityPeriod.
     */
    public final SearchRequest buildRequestFromCta(String filterType, GuidedSearchItemCta cta, int searchType) {
        Filters filters = searchRequest.getFilters();
        switch (filterType) {
            case "misc":
                // A misc option is resolved again using the option's own filter type.
                return buildRequestFromCta(cta.filterType, cta, searchType);

            case "localities":
                // GoogleLocation takes longitude before latitude here, the same argument order
                // used in buildMapInitConfig.
                GoogleLocation location = new GoogleLocation(cta.lng, cta.lat, cta.name);
                HotelSearchObject searchObject = searchRequest.buildSearchObject();
                // The dates and rooms are read from the built search object and passed through a
                // CalendarData before the locality request is created.
                CalendarData data = new CalendarData(
                        searchObject.searchParams.getCheckInDate(),
                        searchObject.searchParams.getCheckOutDate());
                data.setRoomsConfig(searchObject.searchParams.getRoomsConfig());
                SearchRequest request = new LocalitySearchRequest(location,
                        data.getCheckInDate(), data.getCheckOutDate(), data.getRoomsConfig());
                request.setCheckInTime(searchRequest.getCheckInTime());
                request.setCheckOutTime(searchRequest.getCheckOutTime());
                request.setSlotName(searchRequest.getSlotName());
                request.setSortOn(searchRequest.getSortOn());
                request.setAscending(searchRequest.getAscending());
                return request;

            case "city":
                request = new CitySearchRequest(cta.name, cta.cityId,
                        searchRequest.getCheckInDate(), searchRequest.getCheckOutDate(),
                        searchRequest.getRoomsConfig());
                request.setCheckInTime(searchRequest.getCheckInTime());
                request.setCheckOutTime(searchRequest.getCheckOutTime());
                request.setSlotName(searchRequest.getSlotName());
                return request;

            case "oyo_wizard":
                filters.selectedOyoWizardIds.add(cta.id);
                break;

            case "tags":
                filters.selectedCollections.add(cta.id);
                break;

            case "time_slot":
                String checkinTime = cta.checkinTime;
                String checkoutTime = cta.checkoutTime;

                // A slot missing either time is ignored, and the request is left as it was.
                if (StringUtils4.isEmpty(checkinTime) || StringUtils4.isEmpty(checkoutTime)) {
                    return null;
                }
                // The slot's date becomes both check-in and check-out. searchType is set to the
                // validity period, which handleCalendarResult later uses as its day limit.
                SearchDate date = SearchDate.getDefaultSearchDate(cta.checkinDate);
                if(date != null) {
                    searchRequest.setDates(date, date);
                    searchRequest.setCheckInTime(checkinTime);
                    searchRequest.setCheckOutTime(checkoutTime);
                    searchRequest.setSearchType(searchType);
                    searchRequest.setSlotName(cta.slotName);
                    // The date and room summary is redrawn at once, so it shows the slot before
                    // the results return.
                    DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
                    view.showSortOptions(searchParamsInfo);
                }

                break;

            case "deal_id":
                filters.selectedDeal.add(cta.id);
                break;

            case "amenities":
                filters.selectedAmenitiesId.add(cta.id);
                break;
            case "hotel_type":
                filters.mSelectedAccommodationsId.add(cta.id);
                break;
            case "property_type":
                filters.selectedCategoriesId.add(cta.id);
                break;
            case "room_pricing":

                // An option whose maximum does not exceed its minimum takes element 1 of the
                // response's getMinMaxRoomPrices as its maximum. For a minimum of 2000 and a
                // maximum of 0, that response value is used. Without a response, the option's own
                // values are kept.
                int maxPrice = cta.maxPrice;
                if (maxPrice <= cta.minPrice && listResponse != null) {
                    maxPrice = listResponse.getMinMaxRoomPrices()[1];
                }
                filters.updateSelectedMinMaxPrices(cta.minPrice, maxPrice);
                break;

            // Both dates must parse, or nothing changes. Either way the case returns null, so only
            // the current request is searched again.
            case "check_in_dates":
                SearchDate searchDateIn = SearchDate.getDefaultSearchDate(cta.checkinDate);
                SearchDate searchDateOut = SearchDate.getDefaultSearchDate(cta.checkoutDate);
                if(searchDateIn != null && searchDateOut != null) {
                    searchRequest.setDates(searchDateIn, searchDateOut);
                    DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
                    view.showSortOptions(searchParamsInfo);
                }
                return null;
            default:
                return null;
        }
        return null;
    }

    /**
     * Undoes a tapped guided filter; a time slot falls back to a full-day stay.
     */
    public final SearchRequest buildResetRequestFromCta(String filterType, GuidedSearchItemCta cta, int searchType) {
        // Every type other than misc returns null. Only a time slot changes the request; other
        // types leave the filters as they are. A misc option recurses with its own filter type.
        if (!filterType.equals("misc")) {
            if (filterType.equals("time_slot")) {
                // Example: a slot dated day D is reset to a stay from D to D plus one. A missing
                // or unreadable slot date starts from today instead.
                Calendar now = Calendar.getInstance();
                SearchDate checkIn = SearchDate.getDefaultSearchDate(cta.checkinDate);
                if (checkIn == null) {
                    checkIn = SearchDate.getDefaultSearchDate(now.getTime());
                }
                SearchDate checkOut = SearchDate.getDefaultSearchDate(DateUtils.nextDay(
                        SearchDate.getDefaultSearchDate(checkIn.getDate()).getTime()));
                searchRequest.setDates(checkIn, checkOut);
                searchRequest.setCheckInTime(null);
                searchRequest.setCheckOutTime(null);
                // A searchType of -1 removes the day limit checked in handleCalendarResult.
                searchRequest.setSearchType(-1);
                searchRequest.setSlotName(null);
                DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
                view.showSortOptions(searchParamsInfo);
            }
            return null;
        }
        return buildResetRequestFromCta(cta.filterType, cta, searchType);
    }

    /**
     * Opens the details screen with the full current request and response, so it starts from the
     * same stay, then tracks the click at its list position.
     */
    public final void openHotelCard(Hotel hotel, int position, int subPosition) {
        hotelActions.openHotelDetails(hotel,
                position, subPosition,
                searchRequest, tracker,
                listResponse);
        tracker.scheduleHotelClickTrack(hotel, position);
    }

    /**
     * A null hotel or a hotel id of 0 is ignored. The loader is hidden on both outcomes, and a
     * null ratings result shows nothing.
     */
    public final void loadServiceRatings(Hotel hotel) {
        if (hotel != null && hotel.id != 0) {
            hotelActions.showLoader();
            hotelLoader.fetchServiceRatings(hotel.id, new HotelSearchInteractor.ServiceRatingCallback() {
                @Override
                public void onServiceRatingFailed() {
                    hotelActions.hideLoader();
                }

                @Override
                public void onServiceRatingLoaded(ServiceRatingDetails serviceRatings) {
                    hotelActions.hideLoader();
                    if (serviceRatings != null) {
                        showHotelRatingDetails(hotel, serviceRatings);
                    }
                }
            });
        }
    }

    public final void showHotelRatingDetails(Hotel hotel, ServiceRatingDetails serviceRatings) {
        hotelActions.showRatingDialog(hotel, serviceRatings);
        tracker.scheduleRatingCardTrack(hotel);
    }

    /**
     * Check-in, check-out and rooms are sent in their API string forms. The click is tracked when
     * the request is made, not when it returns.
     */
    public final void loadRoomCategories(Hotel hotel, int position) {
        String checkInDate = searchRequest.getCheckInDate().getDate();
        String checkOutDate = searchRequest.getCheckOutDate().getDate();
        String roomsConfig = searchRequest.getRoomsConfig().getInApiFormat();
        hotelActions.showLoader();
        hotelLoader.fetchRoomCategories(hotel, checkInDate, checkOutDate, roomsConfig,
                new HotelSearchInteractor.RoomCategoryCallback() {
                    @Override
                    public void onRoomCategoryFailed() {
                        hotelActions.hideLoader();
                    }

                    @Override
                    public void onRoomCategoryLoaded(RoomCategoryInfo categoryInfo) {
                        hotelActions.hideLoader();
                        if (categoryInfo != null) {
                            showCategoryInfo(hotel, categoryInfo, position);
                        }
                    }
                });
        tracker.onSaverRoomInfoClick();
    }

    /**
     * categoryInfoLayout comes from attachViews. Each display gets a new listener that holds the
     * card position, which Continue uses to open the hotel.
     */
    public final void showCategoryInfo(Hotel hotel, RoomCategoryInfo categoryInfo, int position) {
        categoryInfoLayout.bindCategoryInfo(hotel, categoryInfo);
        categoryInfoLayout.setCategoryInfoClickListener(new CategoryInfoListener(position));
        categoryInfoLayout.show();
    }


    /**
     * Edits the request's own Filters object; applyFilters then stores it back and searches again.
     */
    public final void updateCollectionFilter(boolean state, String collectionId) {
        Filters filters = searchRequest.getFilters();
        if (state) {
            filters.selectedCollections.add(collectionId);
        } else {
            filters.selectedCollections.remove(collectionId);
        }
        applyFilters(filters);
    }

    /**
     * Returns null for a normal stay, so callers pass a slot only when the search is a micro stay.
     */
    public final MicroStaySlot buildMicroStaySlot() {
        SearchParams searchParams = searchRequest.buildSearchObject().searchParams;
        if (searchParams.isMicroStay()) {
            MicroStaySlot microStaySlot = new MicroStaySlot(searchParams.getCheckInTime(),
                    searchParams.getCheckOutTime(), searchParams.getSlotName());

            return microStaySlot;
        }
        return null;
    }

    /**
     * Saves the search as a recent search when it is a city, locality or flag128 search and is
     * neither a couple type nor a flag32 search. Returns true only when a location was built and
     * posted.
     */
    public final boolean sendLocationIfValid() {
        boolean isCitySearch = searchTypes.isCitySearch(searchRequest);
        boolean isLocalitySearch = searchTypes.isLocalitySearch(searchRequest);

        boolean isSearchSupported =
                (isCitySearch || isLocalitySearch || searchTypes.hasFlag128(searchRequest))
                        && !searchTypes.isCoupleType(searchRequest)
                        && !searchTypes.hasFlag32(searchRequest);
        SearchLocation searchLocation = null;
        if (isSearchSupported) {
            if (isCitySearch) {
                // A city search with a nonzero source type is saved by region; otherwise it is
                // saved by city name and id.
                if (searchRequest.getSourceType() != 0) {
                    searchLocation = new SearchLocation(6,
                            searchRequest.getSourceType(), searchRequest.getRegion(), false);
                } else {
                    searchLocation = new SearchLocation(searchRequest.getCity(),
                            6, false, String.valueOf(searchRequest.getCityId()));
                }
            } else if (searchTypes.hasFlag128(searchRequest)) {
                searchLocation = new SearchLocation(searchRequest.getSearchText(),
                        8);
            } else {
                if (searchRequest instanceof LocalitySearchRequest) {
                    GoogleLocation googleLocation = ((LocalitySearchRequest) searchRequest).getSearchLocation();
                    searchLocation = new SearchLocation(googleLocation, 7,
                            googleLocation.name);
                    searchLocation.setPlaceId(googleLocation.getPlaceId());
                    // The locality is tagged with the first hotel's city. handleHotelResponse
                    // fills hotels before it calls this method.
                    if (hotels.size() > 0) {
                        searchLocation.localityCity = hotels.get(0).city;
                    }
                }
            }
            if (searchLocation != null) {
                searchLocation.filters = searchRequest.getFilters().cloneObject();
                searchLocation.checkIn = searchRequest.getCheckInDate().getDate();
                searchLocation.checkOut = searchRequest.getCheckOutDate().getDate();
                searchLocation.roomsConfig = searchRequest.getRoomsConfig();
                String checkInTime = searchRequest.getCheckInTime();
                String checkOutTime = searchRequest.getCheckOutTime();
                // A slot is attached only when both times are set; otherwise the saved search has
                // no slot.
                if (!StringUtils4.isEmpty(checkInTime) && !StringUtils4.isEmpty(checkOutTime)) {
                    MicroStaySlot slot = new MicroStaySlot(checkInTime, checkOutTime, searchRequest.getSlotName());
                    searchLocation.microStaySlot = slot;
                }
                SearchLocation finalSearchLocation = searchLocation;
                // The save runs on the main thread through BackgroundExecutor. The lambda needs
                // the final copy of the location.
                BackgroundExecutor.getInstance().runOnMainThread(() -> postSearchLocation(finalSearchLocation));
            }
        }
        return isSearchSupported && searchLocation != null;
    }

    private static void postSearchLocation(SearchLocation location) {
        LocationUtils.saveRecentSearch(location);
    }

    /**
     * Handles the first page, and sortHotels also calls it directly after a local sort. An empty
     * response stops after the info view, leaving listResponse as it was. Otherwise the response
     * is stored, and the list, quick filters, map, paging and tracking are rebuilt in that order.
     */
    public final void handleHotelResponse(HotelListResponse response) {
        // Names of the chosen guided options were needed only by the progress view, so they are
        // cleared once results arrive.
        selectedCardNames.clear();
        PromoInfo info = buildShortlistInfo(response);
        view.showPromo(info);
        tracker.updateResponse(response);
        tracker.scheduleSearchEvent();
        if (AbConfigManager.getInstance().isShowNewResultsMapUi()
                && locationListener.isLocationViewMode()) {
            view.resetMap();
        }
        if (isEmptyResponse(response)) {
            showResultsInfo(response);
            tracker.scheduleEmptyDataTrack();
            PageLoadTracker.getInstance().endStage("search_page_load", "stage_api");
            return;
        }
        // Times formatted by the server replace the summary's times only for a normal stay; a
        // micro stay keeps its own slot times.
        if (!StringUtils4.isEmpty(response.formattedCheckinTime)
                || !StringUtils4.isEmpty(response.formattedCheckoutTime)) {
            DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
            if (!StringUtils4.isEmpty(response.formattedCheckinTime) && !searchParamsInfo.isMicroStay) {
                searchParamsInfo.checkInTime = response.formattedCheckinTime;
            }
            if (!StringUtils4.isEmpty(response.formattedCheckoutTime) && !searchParamsInfo.isMicroStay) {
                searchParamsInfo.checkOutTime = response.formattedCheckoutTime;
            }
            view.showSortOptions(searchParamsInfo);
        }
        view.refreshList();

        PageLoadTracker.getInstance().recordStage("search_page_load", "stage_search_page_images", 1, 2);
        PageLoadTracker.getInstance().endStage("search_page_load", "stage_api");
        listResponse = response;
        // hotels is a separate list from listResponse.hotels, so paging can append to it and then
        // point listResponse at it.
        hotels = this.listResponse.hotels != null ? new ArrayList<>(this.listResponse.hotels) : new ArrayList<>();
        // With the new map UI and a pending map location, the request takes the first hotel's city
        // as its city and its search text.
        if (AbConfigManager.getInstance().isShowNewResultsMapUi()
                && hotels.size() >= 1
                && cityPending) {
            String city = hotels.get(0).city;
            view.showError(city);
            searchRequest.setCity(city);
            searchRequest.setSearchText(city);
        }
        searchRequest.applyListResponse(listResponse);
        // refreshFiltersInit can replace the request's filters with the panel's updated filters.
        // It therefore runs after applyListResponse and before the quick filters read the filters.
        refreshFiltersInit();
        logResponseCounts(listResponse);
        boolean isDealSearch = searchTypes.isHopReductionDeal(searchRequest);
        view.onSearchStarted();
        SearchParams params = searchRequest.buildSearchObject().searchParams;
        // Widget cards that arrived before this response are merged in. The identity check stops a
        // response that already holds the merged list, as after a local sort, from adding that
        // list to itself.
        if (params.isMicroStay() && !AppUtils2.isNullOrEmptyCollection(guidedFilters)) {
            if (!AppUtils2.isNullOrEmptyCollection(listResponse.guidedFilter)
                    && listResponse.guidedFilter != guidedFilters)
                guidedFilters.addAll(listResponse.guidedFilter);
            listResponse.guidedFilter = guidedFilters;
        }
        ResultsListInitConfig listParams = buildListInitConfig();
        view.initResultsList(listParams);
        // The map is refreshed only after it has been opened once.
        if (mapConfigShown) {
            view.initMap(buildMapInitConfig(-1));
        }
        String sortOn = searchRequest.getSortOn();
        Boolean ascending = searchRequest.getAscending();
        // sortOn and ascending are mapped to the index used by the sort views and the quick
        // filters.
        int sortIndex = searchTypes.sortIndex(sortOn, ascending);

        listConfigBuilder.setShowShortlisted(searchRequest.isShowShortlisted());
        listConfigBuilder.setListResponse(listResponse);
        listConfigBuilder.setHotelResponse(listResponse);
        listConfigBuilder.setFilters(searchRequest.getFilters());
        listConfigBuilder.setSortOrder(sortIndex);
        filterPanel.showQuickFilters(
                ListConfigUtils.buildQuickFilterItems(listConfigBuilder),
                quickFilterListener,
                UserPrefs.isQuickfilterViewed(),
                getGaTracking()
        );
        filterPanel.setSelectedIds(ListConfigUtils.selectedIdsOf(listConfigBuilder.build()));
        tracker.setSourceTag(ListConfigUtils.sourceTagOf(listConfigBuilder));
        view.setSortOrder(sortIndex);
        tracker.setDefaultSorter(sortOn);
        if (sortOn != null) {
            view.setRefreshing(true);
        }
        // A successful recent-search save also triggers sendHomeRefresh, at most once per
        // presenter.
        if (sendLocationIfValid()) {
            if (!startupTracked) {
                startupTracked = true;
                hotelActions.sendHomeRefresh();
            }
            view.stopRefresh();
        }

        // Paging is set up while hotels remain to load. The page count is the total count divided
        // by the page size, rounded up. Example: 23 hotels at 10 per page give 23 / 10 = 2, plus 1
        // for the remainder of 3, so 3 pages.
        if (!hasAllHotelsLoaded()) {
            int pageSize = searchRequest.getPerPageCount();
            int pageCount = listResponse.count / pageSize;
            if (listResponse.count % pageSize != 0) pageCount++;
            view.onRoomSelected(pageCount, pagingListener, 0);
        } else {
            view.hideLoader();
        }
        DebugLogger2.logWithTag(TAG, "Total hotels displayed: " + hotels.size());
        tracker.onSearchResultsLoaded(listResponse, isDealSearch);
        // resetSortState calls updateViewState(-1). In map mode this opens the map if it is not
        // open yet and sets the page index.
        resetSortState();
    }

    /**
     * Does nothing when no first page is held, as after performSearch has started a new search.
     * Corporate wallet info always takes the latest page's value. A non-empty page is appended to
     * hotels, which then becomes listResponse.hotels; an empty page only logs and hides the
     * loader.
     */
    public final void appendHotelPage(HotelListResponse response) {
        HotelListResponse currentResponse = listResponse;
        if (currentResponse == null) {
            return;
        }
        if (response != null) {
            currentResponse.corporateWalletInfo = response.corporateWalletInfo;
        }
        if (response != null && !AppUtils2.isNullOrEmptyCollection(response.hotels)) {
            hotels.addAll(response.hotels);
            listResponse.hotels = hotels;
            view.showHotelList(response);
            DebugLogger2.logWithTag(TAG, "Total hotels displayed: " + hotels.size());
            return;
        }
        trackResponseDetails(response);
        view.hideLoader();
        DebugLogger2.logWithTag(TAG, "Total hotels displayed: " + hotels.size());
    }

    /**
     * The shortlist count is copied only when it is positive. The banner shows only when hotels
     * are present, shortlisted mode is on and the shortlist is not someone else's.
     */
    public final PromoInfo buildShortlistInfo(HotelListResponse response) {
        PromoInfo info = new PromoInfo();
        if (response != null && response.shortListCount > 0) {
            info.shortlistCount = response.shortListCount;
        }
        SearchParams params = searchRequest.buildSearchObject().searchParams;
        info.showShortlisted = params.showShortlisted;
        info.showShortlistBanner = (response != null
                && !AppUtils2.isNullOrEmptyCollection(response.hotels))
                && params.showShortlisted && !params.isOthersShortlist();
        return info;
    }

    /**
     * Starts a new guidedFilters list and keeps only widgets of type guided_filter, which the cast
     * requires to be GuidedFilterWidget instances. A widget with no data ends the scan and keeps
     * the cards already collected.
     */
    public final void collectGuidedFilters(List<OyoWidgetConfig> list) {
        guidedFilters = new ArrayList<>();
        for (OyoWidgetConfig widget : list) {
            if (widget == null || !"guided_filter".equals(widget.getType())) {
                continue;
            }
            GuidedFilterWidget filterWidget = (GuidedFilterWidget) widget;
            String name = filterWidget.getName();
            HotelListMessage model = filterWidget.getData();
            if (model == null) return;
            guidedFilters.add(model);
            // The slot card's validity period becomes the request's searchType, the day limit that
            // handleCalendarResult checks.
            if (TextUtils.equals(name, "slot_guided_filter")) {
                searchRequest.setSearchType(model.futureSlotValidityPeriod);
            }
        }
    }

    /**
     * listResponse must be non-null here. The list receives an object rebuilt from the response's
     * JSON, not listResponse itself, plus flags taken from the request type and its filters.
     */
    public final ResultsListInitConfig buildListInitConfig() {
        HotelSearchObject searchObject = searchRequest.buildSearchObject();
        SearchParams params = searchObject.searchParams;
        ResultsListInitConfig config = new ResultsListInitConfig();
        config.hotelListResponse = ConfigCopier
                .parseJson(listResponse.toJson(), HotelListResponse.class);
        config.searchParams = new SearchParamsInfo(searchObject.searchParams);
        config.flags = searchRequest.getType();
        config.isCorporate = searchRequest.isCorporateWallet();
        config.sourceTag = searchRequest.getSearchText();
        Filters filters = searchRequest.getFilters();
        boolean isCoupleFilterApplied = filters
                .isCollectionFilterApplied("android-app-couple-collection");
        config.showWallet = isCoupleFilterApplied;
        boolean isLocalIte = (filters
                .isCollectionFilterApplied("android-app-localite-collection"));
        config.isFromHome = isLocalIte;
        boolean isCoupleDeal = searchTypes.isCoupleDeal(searchRequest);
        boolean isMarriedCounplsDeal = searchTypes.isMarriedCoupleDeal(searchRequest);
        // The timeline shows only when the relationship header was not closed, feedback can be
        // shared, a couple filter or couple deal applies, and the deal is not the married couple
        // kind.
        if (!UserPrefs.isRelationshipHeaderClosed()
                && UserFeedbackSharing.canShareFeedback()
                && (isCoupleFilterApplied || isCoupleDeal)
                && !isMarriedCounplsDeal) {
            config.showTimeline = true;
        }
        if (!AppUtils2.isNullOrEmptyCollection(hotels)) {
            Hotel hotel = hotels.get(0);
            if (!StringUtils4.isEmpty(hotel.city)) {
                config.cityName = hotel.city;
            }
        }
        // A shortlist query is built only outside shortlisted mode and only when the dates are
        // valid.
        if (!params.showShortlisted && !params.searchDateInvalid()) {
            config.shortlistName = buildHotelListQuery(searchObject);
        }
        config.convertToFullNight = params.isMicroStay();
        config.showCityBanner = searchTypes.isHopReductionDeal(searchRequest);
        return config;
    }

    /**
     * Builds a shortlist version of the search object from its JSON, with showShortlisted on and
     * 400 results per page. Returns an empty string when the JSON cannot be read back.
     */
    public final String buildHotelListQuery(HotelSearchObject searchObject) {
        String jsonString = ConfigCopier.toJson(searchObject);
        HotelSearchObject shortlistSearchObject = ConfigCopier.fromJson(jsonString, HotelSearchObject.class);
        if (shortlistSearchObject != null) {
            shortlistSearchObject.searchParams.showShortlisted = true;
            shortlistSearchObject.perPageCount = 400;
            return ApiQueryBuilder.searchHotelsFullQuery(shortlistSearchObject,
                    3,
                    16);
        }
        return "";
    }

    /**
     * Whether the response has neither hotels nor guided filters.
     */
    public final boolean isEmptyResponse(HotelListResponse response) {
        // && binds tighter than ||, so a response is empty when it is null or when both lists are
        // empty. A response with guided cards but no hotels is still shown.
        return response == null || AppUtils2.isNullOrEmptyCollection(response.hotels)
                && AppUtils2.isNullOrEmptyCollection(response.guidedFilter);
    }


    /**
     * Called only after isEmptyResponse has ruled out a null response, so response is non-null
     * here.
     */
    public final void logResponseCounts(HotelListResponse response) {
        if (response.hotels == null) {
            DebugLogger2.debugWithTag(TAG, "Null hotels received.");
        } else {
            DebugLogger2.debugWithTag(TAG, "Received hotels count: " + response.hotels.size());
        }

        if (response.guidedFilter == null) {
            DebugLogger2.debugWithTag(TAG, "Null guidedFilter received.");
        } else {
            DebugLogger2.debugWithTag(TAG, "GuidedFilter count: " + response.guidedFilter.size());
        }
        DebugLogger2.debugWithTag(TAG, "Total hotel count: " + response.count);
    }

    /**
     * Accepts null, logs it and returns.
     */
    public final void trackResponseDetails(HotelListResponse response) {
        if (response == null) {
            DebugLogger2.debugWithTag(TAG, "Null HotelListResponse received.");
            return;
        }
        if (response.hotels == null) {
            DebugLogger2.debugWithTag(TAG, "Null hotels received.");
        } else if (response.hotels.size() == 0) {
            DebugLogger2.debugWithTag(TAG, "0 hotels received.");
        }

        if (response.guidedFilter == null) {
            DebugLogger2.debugWithTag(TAG, "Null guidedFilter received.");
        } else if (response.guidedFilter.size() == 0) {
            DebugLogger2.debugWithTag(TAG, "0 guidedFilter received.");
        }
    }

    /**
     * noResults is set only when no filter has changed, both corporate limit counts are at most 0,
     * and the count without filters is 0. Any changed filter leads to the filtered-empty state
     * instead.
     */
    public final void showResultsInfo(HotelListResponse response) {
        trackResponseDetails(response);
        boolean isFilterApplied = isFilterChanged2();
        boolean emptyResponse = !isFilterApplied && response != null
                && response.outsideCorporateLimitCount <= 0
                && response.withinCorporateLimitCount <= 0
                && response.totalCountWithoutApplicableFilters == 0;
        ResultsInfoConfig config = new ResultsInfoConfig();
        config.noResults = emptyResponse;
        config.showShortlisted = searchRequest.isShowShortlisted();
        config.filterApplied = isFilterApplied;
        config.corporateMode = UserSession.getInstance().isCorporateMode();
        config.corporateWallet = searchRequest.isCorporateWallet();
        config.coupleCollectionApplied = searchRequest.getFilters()
                .isCollectionFilterApplied("android-app-couple-collection");
        config.microStay = searchRequest.buildSearchObject().searchParams.isMicroStay();
        view.showResultsInfo(config);
    }


    public final boolean isFilterChanged2() {
        return searchRequest.getFilters().isFilterChanged();
    }

    public final void trackListViewClick() {
        hotelActions.openListView();
        tracker.trackMicClicked("List View");
    }

    /**
     * Must run before the first response: handleHotelResponse uses the quick filter view,
     * refreshFiltersInit and onBackPressed use the filter panel, and showCategoryInfo uses the
     * category layout.
     */
    @Override
    public void attachViews(FilterPanel filtersView, QuickFilterView2 qfViews,
                            HotelCategoryInfoLayout categoryInfoLayout
    ) {
        this.filtersView = filtersView;
        this.filtersView.setFilterClickListenerListener(filterListener);
        this.filterPanel = qfViews;
        this.categoryInfoLayout = categoryInfoLayout;

    }

    /**
     * Switches the request's corporate wallet flag and runs a new search before tracking the
     * change.
     */
    public final void setHotelFilterToggle(boolean newState) {
        searchRequest.setCorporateWallet(newState);
        performSearch(9);
        tracker.scheduleCorporateLimitTrack(newState);
    }


    /**
     * Sorts the current hotel list as per specified method and updates filter view.
     */
    public final void sortAndUpdateFilters(int sortType) {
        sortHotels(sortType);
        updateFilterState(false);
    }

    /**
     * Sorts the current hotel list as per specified method.
     */
    public final void sortHotels(int sortType) {
        view.setRefreshing(true);
        // validResponse is true only when every hotel is loaded, the one case in which a local
        // distance sort is possible.
        boolean validResponse = hasAllHotelsLoaded();
        boolean localSort = true;
        String param = null;
        Boolean ascending = null;

        // Index map: -1 is the default with no sortOn, 0 is price ascending, 1 is price
        // descending, 2 is distance, and 3 is guest ratings with no direction. Any other value
        // leaves both fields null, like -1.
        switch (sortType) {
            case -1: {
                break;
            }
            case 0: {
                param = "price";
                ascending = true;
                break;
            }
            case 1: {
                param = "price";
                ascending = false;
                break;
            }
            case 2: {
                // Distance needs a location. Without one the sort fields stay null, though the
                // choice is still tracked as Distance. With every hotel loaded the list is sorted
                // here and the server call is skipped.
                GoogleLocation searchLocation = getSelectedLocation();
                if (searchLocation != null) {
                    ascending = true;
                    param = "distance";
                    if (validResponse) {
                        hotels = HotelListResponse.sortByDistanceAndAvailability(hotels,
                                searchLocation.lat, searchLocation.lng);
                        localSort = false;
                    }
                }
                break;
            }

            case 3: {
                param = "guest_ratings";
                break;
            }
        }


        searchRequest.setSortOn(param);
        searchRequest.setAscending(ascending);
        // A local distance sort runs handleHotelResponse again on the held response and rebuilds
        // the list without a network call; every other case searches again from page zero.
        if (!validResponse || localSort) {
            performSearch(6);
        } else {
            listResponse.hotels = hotels;
            handleHotelResponse(listResponse);
        }

        trackSortSelection(sortType);

    }

    /**
     * A locality search gives its own location, and a city search gives the locality chosen in its
     * filters. Anything else gives null, which leaves distance sorting with no location.
     */
    public final GoogleLocation getSelectedLocation() {
        if (searchTypes.isLocalitySearch(searchRequest)) {
            return ((LocationProvider) searchRequest).getLocation();
        } else if (searchTypes.isCitySearch(searchRequest)
                && searchRequest.getFilters().selectedLocalityData != null) {

            return convertToLocation(searchRequest.getFilters().selectedLocalityData);
        }
        return null;

    }

    /**
     * Only latitude and longitude carry over into the built location.
     */
    public final GoogleLocation convertToLocation(ApiDataInfo dataInfo) {
        LocationData data = new LocationData();
        data.setLat(dataInfo.lat);
        data.setLng(dataInfo.lng);
        return SearchUtils.buildCurrentLocation(data);
    }

    /**
     * False before any response. Example: a count of 23 with 20 hotels loaded is false; with 23
     * loaded it is true.
     */
    public final boolean hasAllHotelsLoaded() {
        return listResponse != null && hotels != null
                && listResponse.count <= hotels.size();
    }

    /**
     * The labels follow the index map in sortHotels, and an unknown index sends no event.
     */
    public final void trackSortSelection(int type) {
        String sortType = null;
        switch (type) {
            case 2: {
                sortType = "Distance";
                break;
            }
            case 3: {
                sortType = "GuestRatings";
                break;
            }
            case -1: {
                sortType = "Popularity";
                break;
            }
            case 0: {
                sortType = "Price Low";
                break;
            }
            case 1: {
                sortType = "Price High";
                break;
            }
        }
        if (!StringUtils4.isEmpty(sortType)) {
            tracker.scheduleSortTrack(sortType);
        }

    }

    /**
     * Loads the next page of results; the response is received by pageCallback.
     */
    public final void loadNextPage(int trigger) {
        // Skipped when every hotel is loaded (the loader is hidden), while a request is running,
        // or when the dates are invalid. The page index is raised before the search object is
        // built, so the request asks for the next page.
        if (hasAllHotelsLoaded()) {
            view.hideLoader();
            return;
        }
        if (hotelLoader.isRequestInFlight()) {
            return;
        }

        if (isSearchDateInvalid(searchRequest.buildSearchObject())) {
            return;
        }
        hotelLoader.cancelSearch();
        int newIndex = searchRequest.getPageIndex() + 1;
        searchRequest.setPageIndex(newIndex);
        HotelSearchObject searchObject = searchRequest.buildSearchObject();
        tracker.initFromRequest(searchRequest);
        hotelLoader.searchHotels(searchObject, pageCallback);
    }

    /**
     * Starts a fresh search; the response is received by searchCallback.
     */
    public final void performSearch(int trigger) {

        // Invalid dates stop the search here and leave the cached results untouched;
        // isSearchDateInvalid then posts the UI steps.
        if (isSearchDateInvalid(searchRequest.buildSearchObject())) {
            return;
        }

        //Clear existing data
        listResponse = null;
        guidedFilters = null;

        if (viewMode == 2) {
            tracker.trackSearchPageLoad();
        }

        tracker.updateResponse(null);

        hotels = null;
        // Any running call is cancelled, and paging restarts at page 0 with 10 results per page,
        // or 30 with the new map UI.
        hotelLoader.cancelSearch();
        searchRequest.setPageIndex(0);
        searchRequest.setPerPageCount(10);
        if (AbConfigManager.getInstance().isShowNewResultsMapUi()) {
            searchRequest.setPerPageCount(30);
        }
        HotelSearchObject searchObject = searchRequest.buildSearchObject();

        SearchProgressConfig progressConfig = buildProgressConfig();
        view.showError(searchRequest.getSearchText());
        // With the new map UI in map mode, the no-results view replaces the progress view while
        // loading.
        if (AbConfigManager.getInstance().isShowNewResultsMapUi()) {
            if (!locationListener.isLocationViewMode()) {
                view.showSearchProgress(progressConfig);
            } else {
                view.showNoResults();
            }
        } else {
            view.showSearchProgress(progressConfig);
        }

        tracker.initFromRequest(searchRequest);
        hotelLoader.searchHotels(searchObject, searchCallback);
        // A micro stay search also fetches widgets for guided filter cards alongside the hotel
        // call; widgetCallback and handleHotelResponse cope with either call returning first.
        if (searchObject.searchParams.isMicroStay()
                && AbConfigManager.getInstance().isMicroStayEnabled()) {
            loadMicroStayResults();
        }
    }


    public final void loadMicroStayResults() {
        hotelLoader.fetchSearchWidgets(searchRequest.buildSearchObject(), widgetCallback);
    }

    /**
     * tagList is the selectedCardNames list itself, so the clear in handleHotelResponse empties it
     * too.
     */
    public final SearchProgressConfig buildProgressConfig() {
        SearchProgressConfig config = new SearchProgressConfig();
        config.tagList = selectedCardNames;
        config.searchText = searchRequest.getSearchText();
        config.searchParamsText = buildSearchSubtitle();
        return config;
    }

    /**
     * Returns an empty string when there is no request or no rooms config. If both dates have the
     * same show text, one date is used; otherwise the text is "In - Out". The guest text follows
     * after "  |  ".
     */
    public final String buildSearchSubtitle() {
        String text = "";
        if (searchRequest == null || searchRequest.getRoomsConfig() == null) {
            return text;
        }

        int adults = searchRequest.getRoomsConfig().getAdultsCount();
        int children = searchRequest.getRoomsConfig().getChildrenCount();
        int room = searchRequest.getRoomsConfig().getRoomCount();

        if (searchRequest.getCheckInDate() != null && searchRequest.getCheckOutDate() != null) {
            if (searchRequest.getCheckInDate().getShowText().equals(searchRequest.getCheckOutDate().getShowText())) {
                text = searchRequest.getCheckInDate().getShowText();
            } else {
                text = searchRequest.getCheckInDate().getShowText() + " - "
                        + searchRequest.getCheckOutDate().getShowText();
            }
        }
        text += "  |  " + view.formatGuestCount(adults, children, room);
        return text;
    }

    /**
     * Turns shortlisted results off and searches again before tracking.
     */
    public final void disableMicroStay() {
        searchRequest.setShowShortlisted(false);
        performSearch(8);
        tracker.onSeeAllHotelsClick();
    }

    /**
     * A registered session gets the empty state and no search. Otherwise shortlisted results are
     * turned on and searched.
     */
    public final void enableMicroStay() {
        if (UserSession.getInstance().isRegistered()) {
            view.setEmptyState(true);
            return;
        }
        searchRequest.setShowShortlisted(true);
        performSearch(7);

        tracker.scheduleSaveCtaTrack();
    }


    /**
     * Replaces the current search with a search around the given location.
     */
    public final void createCurrentLocationSearch(GoogleLocation location) {
        // Keeps the current dates, rooms and filters; the caller runs the search.
        SearchRequest request = new CurrentLocationSearchRequest(location,
                searchRequest.getCheckInDate(), searchRequest.getCheckOutDate(),
                searchRequest.getRoomsConfig());
        request.setFilters(searchRequest.getFilters());
        searchRequest = request;
    }

    /**
     * Hands the current params to the view, where the search can be edited.
     */
    public final void pushSearchParams() {
        SearchParams searchParams = searchRequest.buildSearchObject().searchParams;
        view.updateSearchParams(searchParams);
    }

    /**
     * Empty CTA types are ignored. Tracking happens before openLink, and when openLink returns
     * true nothing else runs.
     */
    public final void handleCtaClick(HotelListMessageCTA cta) {
        if (cta == null || StringUtils4.isEmpty(cta.ctaType)) {
            return;
        }
        tracker.trackHotelListCta(cta);
        if (hotelActions.openLink(cta.ctaType)) {
            return;
        }
        // Map the CTA type to an action code
        int action;
        switch (cta.ctaType) {
            case "sort_distance":
                action = 8;
                break;
            case "change_date":
                action = 0;
                break;
            case "change_guests":
                action = 2;
                break;
            case "apply_early_checkin":
                action = 11;
                break;
            case "open_map":
                action = 10;
                break;
            case "open_filter":
                action = 3;
                break;
            case "sort_price_desc":
                action = 7;
                break;
            case "remove_card":
                action = 14;
                break;
            case "sort_price_asc":
                action = 6;
                break;
            case "url":
                action = 13;
                break;
            case "call":
                action = 12;
                break;
            case "date":
                action = 1;
                break;
            case "reset_filters":
                action = 4;
                break;
            case "select_city":
                action = 15;
                break;
            case "sort_guest_ratings":
                action = 9;
                break;
            case "collection_search":
                action = 16;
                break;
            case "open_sort":
                action = 5;
                break;
            case "collection_search_for_partner":
                action = 17;
                break;
            default:
                action = -1;
                break;
        }
        // Only url opens the webview. Codes 0 to 9 have a branch: change_date and date both open
        // check-in, and codes 6 to 9 call sortHotels with 0 to 3. Any other code does nothing
        // further.
        if (action != 13) {
            switch (action) {
                case 0:
                case 1:
                    dateRoomListener.onCheckInClicked();
                    break;
                case 2:
                    dateRoomListener.onRoomsConfigClicked();
                    break;
                case 3:
                    showFiltersPanel(-1);
                    break;
                case 4:
                    applyFilters(new Filters());
                    break;
                case 5:
                    updateFilterState(true);
                    break;
                case 6:
                    sortHotels(0);
                    break;
                case 7:
                    sortHotels(1);
                    break;
                case 8:
                    sortHotels(2);
                    break;
                case 9:
                    sortHotels(3);
                    break;
                default:
                    break;
            }
        } else {
            hotelActions.openWebview(cta);
        }
    }

    /**
     * Stores the filters on the request, shows them in the view and starts a fresh search. Most
     * filter and sort changes end here.
     */
    public final void applyFilters(Filters filters) {
        searchRequest.setFilters(filters);
        view.applyFilters(filters);

        performSearch(6);
    }

    /**
     * The search starts first; the date summary, filters and title are drawn afterwards from the
     * same request.
     */
    @Override
    public void start() {
        super.start();
        performSearch(3);
        DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
        view.showSortOptions(searchParamsInfo);
        view.applyFilters(searchRequest.getFilters());
        view.showError(searchRequest.getSearchText());
        updateFilterVisibility();
    }

    /**
     * Stops the loader. pageCallback also checks isStopped for results that were already on their
     * way.
     */
    @Override
    public void stop() {
        super.stop();
        hotelLoader.stop();
    }

    /**
     * setLoadingState gets false for a corporate user in corporate mode, for a page size of 0, or
     * for a couple type search, and true otherwise, together with the page size.
     */
    public final void updateFilterVisibility() {
        int resultCount = hotelLoader.getPageSize();
        boolean loaderVisible = (UserSession.getInstance().isCorporateUser()
                && UserSession.getInstance().isCorporateMode())
                || resultCount == 0
                || searchTypes.isCoupleType(searchRequest);

        view.setLoadingState(!loaderVisible, resultCount);
    }

    /**
     * Checks in order: an open filters panel, then a view that is not loading, then the category
     * info, then map mode, which switches to the list. The category and map branches are reached
     * only while the view is loading. Returns false when none applies, leaving the back press to
     * the caller.
     */
    @Override
    public boolean onBackPressed() {
        if (filtersView.isVisible()) {
            filtersView.close();
            return true;
        }

        if (!view.isLoading()) {
            updateFilterState(false);
            return true;
        } else if (categoryInfoLayout.isVisible()) {
            categoryInfoLayout.hide(true);
            return true;
        } else if (viewMode == 1) {
            setViewMode(2);
            view.setPageIndex(viewMode);
            tracker.scheduleListViewClick();
            return true;
        }
        return false;
    }

    @Override
    public void refreshFilterVisibility() {
        updateFilterVisibility();
    }

    @Override
    public void refreshResults() {
        performSearch(15);
    }


    /**
     * Only list mode (2) keeps the page-load timer; any other mode clears it.
     */
    public final void setViewMode(int newMode) {
        viewMode = newMode;
        if (newMode != 2) {
            PageLoadTracker.getInstance().clearTimer("search_page_load");
        }
        tracker.setViewMode(newMode);
    }

    /**
     * Redraws the summary and the calendar from the request, which already holds the new dates,
     * then searches.
     */
    @Override
    public void onDateRoomUpdated(String updateAction, String source, String calendarUrl) {
        tracker.trackCalendarPopupClick(updateAction, ResourceUtils.getString(R.string.update), calendarUrl);
        DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
        view.showSortOptions(searchParamsInfo);
        CalendarData calendarData = new CalendarData(searchRequest.getCheckInDate(), searchRequest.getCheckOutDate());
        calendarData.setRoomsConfig(searchRequest.getRoomsConfig());
        view.showCalendar(calendarData);
        performSearch(1);
    }

    /**
     * Switches list mode to map mode and any other mode to list mode; the argument goes on to
     * updateViewState.
     */
    @Override
    public void onViewModeChanged(int i) {
        setViewMode(viewMode == 2 ? 1 : 2);
        updateViewState(i);
        tracker.onListViewed();
    }

    /**
     * In map mode the map is opened only once, and later calls only move the page. In the old map
     * UI, a known count (anything but -1) is also passed to setResultCount.
     */
    public final void updateViewState(int i) {
        if (viewMode == 1) {
            if (AbConfigManager.getInstance().isShowNewResultsMapUi()) {
                if (!mapConfigShown) {
                    openMapView(i);
                }
                view.setPageIndex(viewMode);
            } else {
                if (!mapConfigShown) {
                    openMapView(i);
                } else if (i != -1) {
                    view.setResultCount(i);
                }
                view.setPageIndex(viewMode);
            }
        } else {
            view.setPageIndex(viewMode);
        }
    }

    /**
     * Marks the map as shown, so later responses refresh it through initMap.
     */
    public final void openMapView(int sortIndex) {
        view.showHotelsOnMap(buildMapInitConfig(sortIndex));
        mapConfigShown = true;
    }

    /**
     * Centers the map on a locality request's location, or else on a locality chosen in the
     * filters; GoogleLocation takes longitude first.
     */
    public final MapInitConfig buildMapInitConfig(int sortIndex) {
        SearchParams searchParams = searchRequest.buildSearchObject().searchParams;
        MapInitConfig config = new MapInitConfig(hotels, listResponse, searchParams,
                searchRequest.getFilters(),
                searchRequest.buildSearchObject(),
                sortIndex
        );
        if (searchTypes.isLocalitySearch(searchRequest)) {
            config.setGoogleLocation(((LocationProvider) searchRequest).getLocation());
        } else if (searchRequest.getFilters().isLocalityChanged()) {
            ApiDataInfo info = searchRequest.getFilters().selectedLocalityData;
            GoogleLocation location = new GoogleLocation(info.lng, info.lat, info.name);
            config.setGoogleLocation(location);
        }

        if (searchTypes.isFitBounds(searchRequest)) {
            config.setFitBounds(true);
        }

        return config;
    }

    /**
     * Adds or removes one fixed id in the wizard ids, then searches.
     */
    public final void setOyoWizardFilter(boolean value) {
        Filters filters = searchRequest.getFilters();
        if (value) {
            filters.selectedOyoWizardIds.add("oyo_wizard_filter");
        } else {
            filters.selectedOyoWizardIds.remove("oyo_wizard_filter");
        }
        applyFilters(filters);
    }

    /**
     * Turning the filter on clears every other selected deal, so this fixed deal is the only one;
     * turning it off removes only this deal.
     */
    public final void setDealFilter(boolean value) {
        Filters filters = searchRequest.getFilters();
        if (value) {
            filters.selectedDeal.clear();
            filters.selectedDeal.add("4751");
        } else {
            filters.selectedDeal.remove("4751");
        }
        applyFilters(filters);
    }

    /** The sort bar opens the filters panel with the applied sort selected. */
    @Override
    public void onSortClicked() {
        showFiltersPanel(searchTypes.sortIndex(searchRequest.getSortOn(), searchRequest.getAscending()));
        tracker.scheduleFilterFloatingTrack("Sort");
    }

    /**
     * Show Filters panel
     *
     * @param sortIndex Index of sort to be preselected.
     */
    public final void showFiltersPanel(int sortIndex) {
        // Data is bound for both panels before choosing which one to show: the new filters UI or
        // the old panel.
        initFiltersData(sortIndex);
        if (AbConfigManager.getInstance().isShowNewFiltersUi()) {
            view.initFilters(filtersInitData);
        } else {
            filtersView.open();
        }
        tracker.scheduleFiltersPageOpen();
    }

    /**
     * diffDays counts the days from now to check-in. The same data binds the old panel and is kept
     * in filtersInitData for the new UI; firstHotel is null when there are no hotels.
     */
    public final void initFiltersData(int sortIndex) {
        HotelSearchObject searchObject = searchRequest.buildSearchObject();
        Hotel firstHotel = !AppUtils2.isNullOrEmptyCollection(hotels) ? hotels.get(0) : null;
        SearchParams params = searchObject.searchParams;
        int diffDays = DateUtils.diffDays(Calendar.getInstance(), params.getCheckInDate().getCalendar());
        boolean isLocalitySearch = searchTypes.isLocalitySearch(searchRequest);

        filtersView.bindData(searchObject.filters, listResponse, firstHotel,
                isLocalitySearch, tracker.getSearchSource(),
                diffDays, sortIndex, getGaTracking());

        filtersInitData = new FiltersInitData(searchObject.filters,
                listResponse, firstHotel,
                isLocalitySearch, tracker.getSearchSource(),
                diffDays, sortIndex);

    }

    /**
     * Binds the panel to the new response, copies the panel's updated filters into both the view
     * and the request, then syncs the tracker with the request.
     */
    public final void refreshFiltersInit() {
        initFiltersData(-1);
        view.applyFilters(filtersView.getUpdatedFilters());
        searchRequest.setFilters(filtersView.getUpdatedFilters());
        tracker.initFromRequest(searchRequest);
    }

    /**
     * Shows or hides the map controls. The city flag covers locality searches and changed locality
     * filters, and the ratings flag comes from the response.
     */
    public final void updateFilterState(boolean visible) {
        String sortOn = searchRequest.getSortOn();
        Boolean ascending = searchRequest.getAscending();
        int sort = searchTypes.sortIndex(sortOn, ascending);
        boolean cityFilterApplied = searchTypes.isLocalitySearch(searchRequest)
                || searchRequest.getFilters().isLocalityChanged();
        boolean ratingsEnabled = listResponse != null && listResponse.ratingsEnabled;
        view.setMapControls(visible, cityFilterApplied, ratingsEnabled);
    }

    /**
     * Acts only for corporate users, and only when the request's wallet filter and the session
     * mode disagree. Checked makes the session follow the request; unchecked makes the request
     * follow the session through setCoupleFriendly, which searches again.
     */
    @Override
    public void onCorporateToggled(boolean isChecked) {
        if (!UserSession.getInstance().isCorporateUser()) return;

        boolean isRequestedCorporateMode = searchRequest.isFilterOnCorporateWallet();
        boolean currentCorporateMode = UserSession.getInstance().isCorporateMode();
        if (isRequestedCorporateMode != currentCorporateMode) {
            if (isChecked) {
                UserSession.getInstance().setCorporateMode(isRequestedCorporateMode);
            } else {
                setCoupleFriendly(currentCorporateMode);
            }
        }
    }


    /**
     * List mode is reported as List View, and every other mode as Map View.
     */
    public final ViewModeEvent buildTrackingInfo() {
        return viewMode == 2 ?
                new ViewModeEvent(getSearchCategory(), "List View", tracker.getSearchContext().title) :
                new ViewModeEvent(getSearchCategory(), "Map View", tracker.getSearchContext().title);
    }

    /**
     * Sets both the session's corporate mode and the request's wallet filter. true also turns the
     * corporate wallet on, while false leaves it as it was. Ends in a new search.
     */
    public final void setCoupleFriendly(boolean state) {
        UserSession.getInstance().setCorporateMode(state);
        searchRequest.setFilterOnCorporateWallet(state);
        if (state) {
            searchRequest.setCorporateWallet(true);
        }
        performSearch(10);
    }

    public void resetSortState() {
        updateViewState(-1);
    }

    /**
     * Only micro stays are changed: their times are cleared on the request and, for deal city or
     * deal locality searches, on the deal params too.
     */
    @Override
    public void onDatesChanged(SearchDate checkIn, SearchDate checkOut) {
        SearchParams params = searchRequest.buildSearchObject().searchParams;
        if (params.isMicroStay()) {
            searchRequest.setCheckInTime(null);
            searchRequest.setCheckOutTime(null);
            clearDealCheckTimes();
        }
    }

    @Override
    public void onCalendarClick(String pageName, String selectTab, String autoSwitch) {
        tracker.trackCalendarPopupClick(pageName, selectTab, autoSwitch);
    }

    /**
     * The search starts before the summary is redrawn, and both read the new dates and rooms set
     * here.
     */
    @Override
    public void onCalendarSelected(CalendarData calendarData) {
        SearchDate inDate = calendarData.getCheckInDate();
        SearchDate outDate = calendarData.getCheckOutDate();
        RoomsConfig config = calendarData.getRoomsConfig();
        searchRequest.setDates(inDate, outDate);
        searchRequest.setRoomsConfig(config);
        updateCheckInOutTimes(inDate);
        performSearch(14);
        DateRoomSelectionData searchParamsInfo = buildSearchParamsInfo(searchRequest.buildSearchObject().searchParams);
        view.showSortOptions(searchParamsInfo);
    }

    /**
     * Micro stays can only be booked within the allowed number of days ahead.
     */
    public final void handleCalendarResult(CalendarData calendarData) {
        // Example: with searchType 2 and a check-in 3 days away, 3 > 2, so the view starts a new
        // search from params holding the chosen dates and the current rooms, with the reason text.
        // A searchType of -1 means there is no limit.
        SearchParams searchParams = searchRequest.buildSearchObject().searchParams;
        if (!searchParams.isMicroStay()) {
            onCalendarSelected(calendarData);
            return;
        }
        if (DateUtils.daysBetween(DateUtils.getCurrentDate(), calendarData.getCheckInDate().getDate(), "yyyy-MM-dd")
                > searchRequest.getSearchType() && searchRequest.getSearchType() != -1) {
            SearchParams params = new SearchParams();
            params.setRoomsConfig(searchParams.getRoomsConfig());
            SearchDate checkOutDate = SearchDate.getDefaultSearchDate(
                    calendarData.getCheckOutDate().getDate());
            params.setDates(calendarData.getCheckInDate(), checkOutDate);
            view.performSearch(searchRequest, params, searchRequest.isFilterOnCorporateWallet(),
                    "Microstay Prebooking Not Allowed");
        } else {
            onCalendarSelected(calendarData);
        }
    }

    /**
     * Runs only when both times are set. Each time is passed with the new check-in date to
     * getUpdatedCheckTime in the formats shown.
     */
    public void updateCheckInOutTimes(SearchDate checkIn) {
        String checkInTime = searchRequest.getCheckInTime();
        String checkOutTime = searchRequest.getCheckOutTime();
        if (!StringUtils4.isEmpty(checkInTime) && !StringUtils4.isEmpty(checkOutTime)) {
            searchRequest.setCheckInTime(DateUtils.getUpdatedCheckTime(checkInTime,
                    "yyyy-MM-dd'T'HH:mm:ss", checkIn.getDate(), "yyyy-MM-dd"));
            searchRequest.setCheckOutTime(DateUtils.getUpdatedCheckTime(checkOutTime,
                    "yyyy-MM-dd'T'HH:mm:ss", checkIn.getDate(), "yyyy-MM-dd"));
        }
    }

    /**
     * For a micro stay the slot times replace the yesterday check-in time. Under the h and h aa
     * patterns, a check-in at 14:00 reads 2 and a check-out at 17:00 reads 5 PM. The rooms config
     * must be non-null.
     */
    public final DateRoomSelectionData buildSearchParamsInfo(SearchParams searchParams) {
        DateRoomSelectionData data = new DateRoomSelectionData();

        data.checkInDateText = searchParams.getCheckInDateText();
        data.checkOutDateText = searchParams.getCheckOutDateText();
        data.nightCount = searchParams.getNumberOfNights();

        if (searchParams.isCheckInYesterday()) {
            data.checkInTime = view.formatCheckInTime(0);
        }

        String checkInTime = searchParams.getCheckInTime();
        String checkOutTime = searchParams.getCheckOutTime();
        if (searchParams.isMicroStay()) {
            data.isMicroStay = true;
            data.slotName = searchParams.getSlotName();
            data.checkInTime = DateUtils.convertTime(checkInTime, "yyyy-MM-dd'T'HH:mm:ss", "h");
            data.checkOutTime = DateUtils.convertTime(checkOutTime, "yyyy-MM-dd'T'HH:mm:ss", "h aa");
        }
        int guestCount = searchParams.getRoomsConfig().getAdultsCount();
        int childCount = searchParams.getRoomsConfig().getChildrenCount();
        int roomCount = searchParams.getRoomCount();

        data.adultCount = guestCount;
        data.childCount = childCount;
        data.roomCount = roomCount;
        return data;
    }

    /**
     * The casts rely on type five requests being DealCitySearchRequest and type six requests being
     * DealLocalitySearchRequest.
     */
    public final void clearDealCheckTimes() {
        SearchRequestTypes searchRequestTypes = new SearchRequestTypes();
        if (searchRequestTypes.isTypeFive(searchRequest)) {
            ((DealCitySearchRequest) searchRequest).getSearchParams().setCheckOutTime(null);
            ((DealCitySearchRequest) searchRequest).getSearchParams().setCheckInTime(null);
        }
        if (searchRequestTypes.isTypeSix(searchRequest)) {
            ((DealLocalitySearchRequest) searchRequest).getSearchParams().setCheckOutTime(null);
            ((DealLocalitySearchRequest) searchRequest).getSearchParams().setCheckInTime(null);
        }
    }

    @Override
    public void onErrorMessage(String message) {
        tracker.trackListingCalendarPopup(message);
    }

    @Override
    public void onSearchParamsChanged(SearchParams searchParams, boolean trackingEventIgnore) {
        view.performSearch(searchRequest, searchParams, trackingEventIgnore, "Search Update");
    }

    @Override
    public void onFiltersClosed() {
        updateFilterState(false);
    }

    @Override
    public void onLoggedIn() {
        if (UserSession.getInstance().isRelationshipMode()) {
            setCoupleCollection(true);
        }
        tracker.trackRmPopup();
    }

    /**
     * Keeps the card position, so Continue opens the hotel at that position with a sub position of
     * -1.
     */
    public class CategoryInfoListener implements HotelCategoryInfoLayout.CategoryInfoClickListener {
        public int position;

        public CategoryInfoListener(int pos) {
            this.position = pos;
        }

        @Override
        public void onContinueClicked(Hotel hotel) {
            categoryInfoLayout.hide(true);
            openHotelCard(hotel, position, -1);
        }
    }

    /** The stay the results are searched for. */
    @Override
    public CalendarData getCalendarData() {
        // A new CalendarData is built from the request on each call.
        CalendarData calendarData = new CalendarData(searchRequest.getCheckInDate(), searchRequest.getCheckOutDate());
        calendarData.setRoomsConfig(searchRequest.getRoomsConfig());
        return calendarData;
    }

    @Override
    public HotelGaTracking getGaTracking() {
        return tracker.getTrackingProvider();
    }

    /**
     * Aligns the session's corporate mode with the request first, then takes the params' dates and
     * rooms, adds the tags to the collection filters and searches.
     */
    @Override
    public void onCollectionsSelected(SearchParams params, ArrayList<String> tags) {
        if (UserSession.getInstance().isCorporateUser()
                && searchRequest.isFilterOnCorporateWallet()
                != UserSession.getInstance().isCorporateMode()) {
            UserSession.getInstance()
                    .setCorporateMode(searchRequest.isFilterOnCorporateWallet());
        }
        searchRequest.setDates(params.getCheckInDate(), params.getCheckOutDate());
        searchRequest.setRoomsConfig(params.getRoomsConfig());
        searchRequest.getFilters().selectedCollections.addAll(tags);
        performSearch(2);
    }

    /**
     * Created once and reused. Each emitted date goes through handleCalendarResult, so the micro
     * stay day limit applies.
     */
    @Override
    public DisposableObserver2<CalendarData> getCalendarListener() {
        if (calendarListener == null) {
            calendarListener = new DisposableObserver2<CalendarData>() {
                @Override
                public void onNext(CalendarData calendarData) {
                    handleCalendarResult(calendarData);
                }
            };
        }
        return calendarListener;
    }

    @Override
    public HotelListListener getFilterListener() {
        return this.filterListener;
    }

    @Override
    public ActionCallback getSortListener() {
        return sortListener;
    }

    @Override
    public String getSearchCategory() {
        return tracker.getSearchCategory();
    }

    @Override
    public LocationSelectionListener getLocationListener() {
        return this.locationListener;
    }

    @Override
    public SearchResultsHeader.ActionListener getHeaderListener() {
        return headerListener;
    }

    @Override
    public DateRoomSelectionViewV1.DateSelectionListener getDateRoomListener() {
        return dateRoomListener;
    }

    @Override
    public HotelCardListener getListListener() {
        return listListener;
    }

    @Override
    public LimitsListener getCouplesListener() {
        return couplesListener;
    }

    @Override
    public SortOptionsLayout.SortClickListener getSortOptionsListener() {
        return sortOptionsListener;
    }

    @Override
    public MapActionListener getMapListener() {
        return mapListener;
    }

    @Override
    public ResultsPresenter getResultsInfoListener() {
        return resultsInfoListener;
    }

    /**
     * A missing searchParams counts as valid. When the dates are invalid, both UI steps are posted
     * and true tells the caller to stop.
     */
    public final boolean isSearchDateInvalid(HotelSearchObject searchObject) {
        SearchParams searchParams = searchObject.searchParams;
        if (searchParams != null) {
            if (searchParams.searchDateInvalid()) {
                // The picker and the error tracking both run on the main thread.
                BackgroundExecutor.getInstance().runOnMainThread(this::showDatePicker);
                BackgroundExecutor.getInstance().runOnMainThread(this::showInvalidDateError);
                return true;
            }
        }
        return false;
    }

    /**
     * Only hides the view's filters.
     */
    private void showDatePicker() {
        view.hideFilters();
    }

    private void showInvalidDateError() {
        tracker.trackListingCalendarPopup("Invalid check-in check-out date");
    }
}
