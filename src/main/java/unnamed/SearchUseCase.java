package unnamed;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.api.model.SearchParams;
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

/**
 * The search results screen's use case, as SearchResultsViewModel calls it: the listing's state as
 * live data, the search's inputs, and the results bus's events.
 */
public interface SearchUseCase {

    void onHotelCardEvent(HotelCardEvent event);

    void onCorporateToggle(CorporateToggleEvent event);

    void onCouponInfo(CouponInfoEvent event);

    void onCtaEvent(CtaEvent event);

    void onLabelInfo(LabelInfo event);

    void onRecoWidget(SearchRecoWidgetConfig config);

    void onHotelInfo(HotelInfoWrapper event);

    void onGuidedFilter(GuidedFilterState event);

    void onFilterAnalytics(FilterAnalyticsEvent event);

    void onMapSearch(MapSearchEvent event);

    void onSortChanged(boolean isTabFilter, String filterKey, String filterValue, Boolean isRemove,
                       Integer selectedPosition);

    /** Keeps the direction that the sort option picked next carries, for onSortChanged to store with its field. */
    void setSortDescending(Boolean isDescending);

    void refreshHotels();

    void loadNextPage();

    void resetSearch();

    SearchResultInitData getSearchInitData();

    void setSearchInitData(SearchResultInitData searchData);

    void applySearchDataBuilder(SearchResultInitData.Builder builder);

    void updateSearchData(SearchData searchData, boolean hit);

    void setSearchRestrictions(SearchData searchData, ArrayList<String> restrictions);

    void updateCalendarData(CalendarData data);

    void updateCalendar(CalendarData data);

    LiveEvent<CalendarData> getCalendarLiveData();

    void setCalendarLiveData(LiveEvent<CalendarData> liveEvent);

    SearchData getCalendarDataSource();

    LiveData<SearchParams> getSearchParamsLiveData();

    LiveData<kotlin.Pair<Boolean, Integer>> getPageStateLiveData();

    HotelListActionHandler getActionHandler();

    void setActionHandler(HotelListActionHandler actionHandler);

    LiveData<kotlin.Pair<OyoWidgetConfig, Integer>> getWidgetUpdateLiveData();

    int getTotalHotels();

    LiveData<Resource<HotelInfoWrapper>> getHotelInfoLiveData();

    void setFilterEnabled(boolean enabled);

    void setStatusEnabled(boolean enabled);

    void setLoadingEnabled(boolean enabled);

    void setNetworkEnabled(boolean enabled);

    LiveData<Resource<AlertData>> getAlertLiveData();

    InfoWidgetsConfig createInfoFragment(ResultsInfoFragmentV2.Config config);

    void setResultCounts(int shownCount, int totalCount);

    void updateCorporateWalletFilter(boolean onCorporateWallet);

    void updateCoupleFilter(boolean enabled);

    /** Turns relationship mode on or off for the user; the result is true once saved, false on failure, null with no user. */
    LiveData<Boolean> updateRelationshipMode(boolean enabled);

    void setPageLimits(int pageOffset, int pageLimit);

    void setSelectedIndex(int index);

    void onRelationshipSelected(
            SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SelectionData selection,
            boolean isSelect);

    SearchNavigator getNavigator();

    void setNavigator(SearchNavigator navigator);

    void onPopupCta(String popupType, String cta, String text, SearchResultInitData searchData);

    LiveData<Resource<DetailsData>> getDetailsLiveData();

    LiveData<Resource<EmptyEvent>> getCompletionLiveData();

    LiveData<Boolean> getApplyLiveData();

    LiveData<Resource<List<OyoWidgetConfig>>> getWidgetsResource();

    LiveData<Resource<List<OyoWidgetConfig>>> getHeaderWidgetsResource();

    LiveData<Resource<List<OyoWidgetConfig>>> getFiltersResource();

    void updateRange(int start, int end);

    LiveData<HotelCount> getHotelCountLiveData();

    void setSelectedPosition(Integer position);

    Integer getCurrentPosition();

    void setRefreshing(boolean refreshing);

    LiveData<Boolean> getRefreshingLiveData();

    LiveData<HeaderFilterData> getHeaderFilterLiveData();

    void setLogParams(LogParamsForSearchRequest logParams);

    LiveData<PageInfoModel> getPageInfoLiveData();

    PageInfoModel getPageInfo();

    LiveData<Boolean> getCorporateLiveData();

    LiveData<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData> getLeftFilterLiveData();

    void setFlowListener(RecoCallback recoCallback);

    void setResultsCallback(ResultsCallback callback);

    LiveData<String> getTitleLiveData();

    LiveData<String> getSearchTextLiveData();

    LiveData<String> getHeaderTextLiveData();

    LiveData<Boolean> getFetchingLiveData();

    int getHotelIndex();

    LiveData<Integer> getHotelIndexLiveData();

    LogParamsForSearchRequest getLogParams();

    void setPresenter(SearchResultsPresenter2 presenter);

    LiveData<kotlin.Pair<Integer, Integer>> getPagingLiveData();

    void setFilterTag(String tag);

    LiveData<Boolean> getToastLiveData();

    void setLoadingState(boolean loadingState);

    LiveData<kotlin.Pair<Boolean, ResultsInfoFragmentV2.Config>> getInfoConfigLiveData();

    LiveData<Integer> getPageOffsetLiveData();

    void setCarouselPosition(int carouselIndex);

    LiveData<Boolean> getEmptyStateLiveData();

    LiveData<kotlin.Pair<Boolean, SearchProgressConfig>> getProgressLiveData();

    LiveData<Boolean> getFilterVisibleLiveData(boolean showReset);

    LiveData<SearchResultsRelationshipDialogConfig> getRelationshipLiveData();

    LiveData<Intent> getIntentLiveData();

    LiveData<ShareData> getShareLiveData();

    LiveData<kotlin.Pair<Integer, Integer>> getScrollLiveData();

    LiveData<WidgetUpdate> getSearchStateLiveData();

    LiveData<kotlin.Pair<Boolean, Boolean>> getSwipeLiveData();
}
