package unnamed;

import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.listing.ui.HotelCategoryInfoLayout;
import com.lormevan.consumer.search.results.filters.FiltersData;
import com.lormevan.consumer.search.results.header.SearchResultsHeader;
import com.lormevan.consumer.search.v1.DateRoomSelectionViewV1;
import com.lormevan.consumer.ui.custom.SortOptionsLayout;

import java.util.ArrayList;

/**
 * The search results presenter as its fragment drives it.
 */
public interface SearchResultsContract extends LifecycleComponent {
    FiltersData getFiltersData();

    void attachViews(FilterPanel filtersView, QuickFilterView2 qfViews, HotelCategoryInfoLayout categoryInfoLayout);

    boolean onBackPressed();

    void refreshFilterVisibility();

    void refreshResults();

    void onDateRoomUpdated(String updateAction, String source, String calendarUrl);

    void onViewModeChanged(int viewMode);

    void onCorporateToggled(boolean isChecked);

    void onDatesChanged(SearchDate checkIn, SearchDate checkOut);

    void onCalendarClick(String pageName, String selectTab, String autoSwitch);

    void onCalendarSelected(CalendarData calendarData);

    void onErrorMessage(String message);

    void onSearchParamsChanged(SearchParams searchParams, boolean trackingEventIgnore);

    void onFiltersClosed();

    void onSortClicked();

    void onLoggedIn();

    CalendarData getCalendarData();

    HotelGaTracking getGaTracking();

    void onCollectionsSelected(SearchParams params, ArrayList<String> tags);

    DisposableObserver2<CalendarData> getCalendarListener();

    HotelListListener getFilterListener();

    ActionCallback getSortListener();

    String getSearchCategory();

    LocationSelectionListener getLocationListener();

    SearchResultsHeader.ActionListener getHeaderListener();

    DateRoomSelectionViewV1.DateSelectionListener getDateRoomListener();

    HotelCardListener getListListener();

    LimitsListener getCouplesListener();

    SortOptionsLayout.SortClickListener getSortOptionsListener();

    MapActionListener getMapListener();

    ResultsPresenter getResultsInfoListener();
}
