/*
 * Declares the state and commands for a search results screen: observable streams for results,
 * counts, titles, filters, loading and paging, plus setters and actions that feed user choices
 * back in. Most reads return LiveData, so a view can observe changes over its lifecycle. A few,
 * such as getFilterState, getInitData, getSelectedPosition, getSearchPage and getScrollOffset,
 * return a current value that is read once and not observed.
 */
package unnamed;

import kotlin.Pair;

import kotlin.Unit;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.info.SearchProgressConfig;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData;
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig;
import com.lormevan.consumer.search_v2.presentation.ui.fragment.ResultsInfoFragmentV2;

import java.util.ArrayList;
import java.util.List;

public interface SearchResultsViewState {

    LogParamsForSearchRequest getLogParams();

    /**
     * The result list, featured widgets and map markers all use the same element type: a Resource
     * wrapping a list of widget configs.
     */
    LiveData<Resource<List<OyoWidgetConfig>>> getSearchResults();

    LiveData<Resource<List<OyoWidgetConfig>>> getFeaturedWidgets();

    LiveData<Resource<List<OyoWidgetConfig>>> getMapMarkers();

    LiveData<Integer> getSearchCount();

    LiveData<Integer> getResultsCount();

    LiveData<Boolean> getIsRefreshing();

    /**
     * The Boolean and the progress config travel in one pair, so one emission updates both
     * together.
     */
    LiveData<Pair<Boolean, SearchProgressConfig>> getSearchProgress();

    LiveData<Pair<OyoWidgetConfig, Integer>> getWidgetPosition();

    LiveData<String> getSubtitle();

    LiveData<String> getTitle();

    LiveData<HeaderFilterData> getHeaderFilter();

    LiveData<ListingState> getListingState();

    LiveData<Resource<HotelInfoWrapper>> getPriceFilterEvent();

    /**
     * Two Booleans in one pair; the names here don't say which is which, so implementations and
     * observers must agree on the order.
     */
    LiveData<Pair<Boolean, Boolean>> getPaginationState();

    LiveData<Resource<Unit>> getSearchResultsWidgets();

    LiveData<Boolean> getShowRefresh();

    LiveData<Resource<DealsData>> getDealsEvent();

    LiveData<Resource<HotelCardEvent>> getAmenitiesEvent();

    LiveData<FilterState> getSelectedFilterState();

    void setSearchFilters(SearchData searchData, ArrayList<String> filterEntities);

    SearchResultInitData getInitData();

    LiveData<SearchParamsDialogConfig> getBannerState();

    LiveData<Pair<Integer, Integer>> getPriceRange();

    LiveData<String> getErrorMessage();

    LiveData<Pair<Integer, Integer>> getGuestCountRange();

    LiveData<Boolean> getLoadingState();

    FilterState getFilterState();

    /**
     * Returns a config object directly rather than through a stream.
     */
    InfoWidgetsConfig openResultsInfo(ResultsInfoFragmentV2.Config position);

    LiveData<Boolean> getEmptyState();

    HotelListActionHandler getSortState();

    LiveEvent<CalendarData> getCalendarData();

    /**
     * The only read that takes an argument, so an implementation may return a different stream for
     * each flag value.
     */
    LiveData<Boolean> getFilterVisibility(boolean useMap);

    LiveData<Pair<Boolean, ResultsInfoFragmentV2.Config>> getConfigEvent();

    /**
     * Boxed Integer, so the selection can be null; setSelectedRoomIndex also takes a boxed
     * Integer.
     */
    Integer getSelectedPosition();

    int getSearchPage();

    LiveData<Boolean> getHasMoreResults();

    LiveData<Boolean> getCanLoadMore();

    LiveData<Boolean> getShowLoader();

    void setAnimate(boolean shouldAnimate);

    void retry();

    LiveData<Intent> getNavigationIntent();

    void setInitData(SearchResultInitData initData);

    void setSearchQuery(String newQuery);

    void clearSelection();

    void updateSearchData(SearchData searchData, boolean forceRefresh);

    void initSearch(String checkIn, String checkOut, String checkInFormatted, SearchResultInitData baseParamList);

    void onTabSelected(int index);

    void setMapState(MapState mapState);

    void setExpanded(boolean isExpanded);

    void setRecommendationConfig(SearchTracker listener);

    void setSelectedRoomIndex(Integer selectedIndex);

    void setProgressVisible(boolean isVisible);

    void setShowMap(boolean isShowMap);

    void setDismissed(boolean isDismissed);

    void setRefreshing(boolean isRefreshing);

    void setRecoWidget(SearchRecoWidgetConfig widget);

    void setFilterSelection(CtaEvent data);

    void setTracking(LogParamsForSearchRequest logMap);

    GaParamsProvider getTrackingState();

    void setAction(CouponInfoEvent event);

    void setRelationshipSelection(SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SelectionData data, boolean isUnseen);

    void setCalendarSelection(LiveEvent<CalendarData> bookingDetails);

    void setCalendarData(CalendarData calendarData);

    void setActionHandler(HotelListActionHandler presenter);

    /**
     * Scroll state goes in as two ints, an offset and the first visible position, but only the
     * offset can be read back, through getScrollOffset.
     */
    void updateScrollPosition(int offsetTop, int firstVisiblePosition);

    int getScrollOffset();

    void setSortOrder(MapSearchEvent event);

    void setHotelFilter(SearchResultsPresenter2 presenter);

    LiveData<HotelInfoFilterData> getHotelInfoFilterData();

    void setSortOption(LabelInfo data);

    void setFooterFilter(CorporateToggleEvent data);

    void setCheckInOut(CalendarData calendarData);

    LiveData<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData> getLeftFilterData();

    LiveData<SearchResultsRelationshipDialogConfig> getRelationshipConfig();

    LiveData<Pair<Boolean, Integer>> getRoomCountEvent();

    void setPriceFilter(HotelInfoWrapper info);

    void setAmenityFilter(FilterAnalyticsEvent event);

    void setDateFilter(DateFilterEvent event);

    void setAdFilter(GuidedFilterState ad);

    void setInitRequest(SearchResultInitData.Builder builder);

    void setPage(int newPage);

    void clearFilters();

    /**
     * The Boolean and Integer parameters are boxed, so callers can pass null for them, as well as
     * for the two strings.
     */
    void applyFilters(boolean isFilterApplied, String hotelId, String hotelQuery, Boolean isAmenitiesSelected, Integer selectedTabIndex);

    SearchResultsListeners getNavigator();

    /**
     * Takes the first and last visible indices as plain ints.
     */
    void setVisibleRange(int first, int last);
}
