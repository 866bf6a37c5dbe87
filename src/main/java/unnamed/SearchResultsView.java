package unnamed;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.results.filters.FiltersInitData;
import com.lormevan.consumer.search.results.info.ResultsInfoConfig;
import com.lormevan.consumer.search.results.info.SearchProgressConfig;
import com.lormevan.consumer.search.results.listing.ResultsListInitConfig;
import com.lormevan.consumer.search.results.map.MapInitConfig;
import com.lormevan.consumer.search.results.request.SearchRequest;

/**
 * Screen contract for search results; implementations drive map, list, filters, sort and progress
 * UI from one presenter.
 */
public interface SearchResultsView extends WidgetProvider {
    boolean isLoading();

    void initMap(MapInitConfig mapInitConfig);

    void updateMap(MapInitConfig mapInitConfig);

    void setMapControls(boolean enabled, boolean visible, boolean animate);

    void showError(String message);

    void showRetry();

    /**
     * Position is the list index of the hotel whose room selection changed; count accompanies the
     * selection.
     */
    void onRoomSelected(int position, RoomCallback roomCallback, int count);

    /**
     * Position targets a single list item so its loader can toggle without rebinding the whole
     * list.
     */
    void setLoadingState(boolean loading, int position);

    void showResultsInfo(ResultsInfoConfig resultsInfoConfig);

    void setEmptyState(boolean empty);

    void setSortOrder(int sortOrder);

    void refreshList();

    void setResultCount(int count);

    void showSortOptions(DateRoomSelectionData dateRoomSelectionData);

    void initFilters(FiltersInitData filtersInitData);

    void hideFilters();

    void applyFilters(Filters filters);

    void showPromo(PromoInfo promoInfo);

    void initResultsList(ResultsListInitConfig resultsListInitConfig);

    void hideLoader();

    void showNoResults();

    void clearResults();

    void showSearchProgress(SearchProgressConfig searchProgressConfig);

    void showProgress();

    void hideProgress();

    void showHotelList(HotelListResponse hotelListResponse);

    void updateSearchParams(SearchParams searchParams);

    void setPageIndex(int pageIndex);

    void updateHotelItem(int position, boolean selected);

    /**
     * Opens details for one hotel, carrying the stay dates, rooms and optional micro-stay slot
     * chosen in search.
     */
    void openHotelDetails(int hotelId, int position, SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig, boolean flag, ViewModeEvent viewModeEvent, MicroStaySlot microStaySlot);

    /**
     * When reset is true the search starts over rather than continuing from the current page.
     */
    void performSearch(SearchRequest searchRequest, SearchParams searchParams, boolean reset, String source);

    void setRefreshing(boolean refreshing);

    void onSearchStarted();

    void showCalendar(CalendarData calendarData);

    /**
     * Builds the guest summary text from three separate counts.
     */
    String formatGuestCount(int first, int second, int third);

    /** The given hour of today as the check-in time text (a stay checked in yesterday shows its hour). */
    String formatCheckInTime(int hourOfDay);
}
