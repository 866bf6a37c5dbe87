/*
 * Ties a listing model, a filter use case, a search use case and a widget use case together for
 * the search results screen, and hands their LiveData to the screen, mostly by plain delegation.
 * Input comes three ways: a SearchEventBus whose ten observers are registered in the constructor
 * and removed in onCleared; the FilterListener inner class for filter and sort actions; and the
 * listeners object for header, footer and toggle callbacks. The search use case holds the current
 * SearchResultInitData. After a sort, map search, restriction or wallet change, shareSearchData
 * passes that data to the filter and widget use cases so all three work on the same search. The
 * presenter stays null until createPresenter runs, and code that calls into it checks for null
 * first.
 */
package unnamed;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.search_v2.network.model.GaParamsList;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.Filter;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.CtaInfo;
import androidx.lifecycle.Transformations;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.info.SearchProgressConfig;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.FilterFooterConfig;
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData;
import com.lormevan.consumer.search_v2.network.model.HorizontalSelectiveFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig;
import com.lormevan.consumer.search_v2.network.model.SelectiveFilterData;
import com.lormevan.consumer.search_v2.presentation.ui.fragment.ResultsInfoFragmentV2;
import com.lormevan.consumer.search_v2.presentation.ui.map.HotelListingMarker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public final class SearchResultsViewModel extends BaseViewModel {

    /**
     * Null until createPresenter. It is then also given to the search use case and the filter use
     * case.
     */
    public SearchResultsPresenter2 presenter;

    /**
     * Field initializers run in textual order. This listing model, filtersRepository and
     * resultsHelper must be declared before the use cases that take them in their constructors, or
     * those would receive null.
     */
    public final HotelListingViewModel listingViewModel = new SearchResultMapUseCaseImpl(getIoScope(),
            getDefaultScope());

    public final SearchFiltersRepository filtersRepository =
            new SearchFiltersRepositoryImpl();

    public final SearchFilterUseCase searchResultView = new SearchFilterUseCaseImp(filtersRepository,
            getDefaultScope());

    public final ResultsHelper resultsHelper = new ResultsHelperImpl();

    /**
     * The search use case and widgetUseCase share the same resultsHelper instance. The search use
     * case also drives the listing model built above.
     */
    public final SearchUseCase useCase = new SearchResultUseCaseImp(getIoScope(),
            getDefaultScope(), resultsHelper, listingViewModel);

    public final WidgetUseCase widgetUseCase = new WidgetUseCaseImpl(getIoScope()
            , getDefaultScope(), resultsHelper, searchResultView);

    public final SearchEventBus eventBus = new SearchEventBus();

    /**
     * Set to true after a sort change and after filters are applied, so the screen can react to
     * the new search.
     */
    public final MutableEventLiveData<Boolean> mutableFlag = new MutableEventLiveData<>();

    /**
     * Each bus observer ignores null events and hands the rest to the matching handler on the
     * search use case. registerListeners subscribes it under a fixed event id.
     */
    public final SearchEventObserver<HotelCardEvent> hotelCardObserver =
            new SearchEventObserver<HotelCardEvent>() {
        @Override
        public void onNext(HotelCardEvent event) {
            if (event != null) {
                useCase.onHotelCardEvent(event);
            }
        }
    };

    public final SearchEventObserver<CorporateToggleEvent> corporateToggleObserver =
            new SearchEventObserver<CorporateToggleEvent>() {
        @Override
        public void onNext(CorporateToggleEvent event) {
            if (event != null) {
                useCase.onCorporateToggle(event);
            }
        }
    };

    public final SearchEventObserver<CouponInfoEvent> couponInfoObserver =
            new SearchEventObserver<CouponInfoEvent>() {
        @Override
        public void onNext(CouponInfoEvent event) {
            if (event != null) {
                useCase.onCouponInfo(event);
            }
        }
    };

    public final SearchEventObserver<CtaEvent> ctaObserver = new SearchEventObserver<CtaEvent>() {
        @Override
        public void onNext(CtaEvent event) {
            if (event != null) {
                useCase.onCtaEvent(event);
            }
        }
    };

    public final SearchEventObserver<LabelInfo> labelInfoObserver = new SearchEventObserver<LabelInfo>() {
        @Override
        public void onNext(LabelInfo event) {
            if (event != null) {
                useCase.onLabelInfo(event);
            }
        }
    };

    public final SearchEventObserver<SearchRecoWidgetConfig> recoWidgetObserver = new SearchEventObserver<SearchRecoWidgetConfig>() {
        @Override
        public void onNext(SearchRecoWidgetConfig config) {
            if (config != null) {
                useCase.onRecoWidget(config);
            }
        }
    };

    public final SearchEventObserver<HotelInfoWrapper> hotelInfoObserver = new SearchEventObserver<HotelInfoWrapper>() {
        @Override
        public void onNext(HotelInfoWrapper event) {
            if (event != null) {
                useCase.onHotelInfo(event);
            }
        }
    };

    public final SearchEventObserver<GuidedFilterState> guidedFilterObserver = new SearchEventObserver<GuidedFilterState>() {
        @Override
        public void onNext(GuidedFilterState event) {
            if (event != null) {
                useCase.onGuidedFilter(event);
            }
        }
    };

    public final SearchEventObserver<FilterAnalyticsEvent> filterAnalyticsObserver = new SearchEventObserver<FilterAnalyticsEvent>() {
        @Override
        public void onNext(FilterAnalyticsEvent event) {
            if (event != null) {
                useCase.onFilterAnalytics(event);
            }
        }
    };

    /**
     * A map search also changes the search data, so unlike the other observers it ends with
     * shareSearchData.
     */
    public final SearchEventObserver<MapSearchEvent> mapSearchObserver = new SearchEventObserver<MapSearchEvent>() {
        @Override
        public void onNext(MapSearchEvent event) {
            if (event != null) {
                useCase.onMapSearch(event);
                shareSearchData();
            }
        }
    };

    public final SearchFilterListener filterListener = new SearchFilterListener();

    /**
     * Receives filter and sort actions from the filter views and from the header and footer
     * callbacks, and sends them either to the search use case (sorts) or to the filter use case
     * (everything else).
     */
    public final class SearchFilterListener implements FilterListener {

        @Override
        public void onFilterClicked(boolean isTabFilter,
                                     String filterKey,
                                     String filterValue,
                                     Boolean isRemove,
                                     Integer selectedPosition,
                                     String text) {
            // Callers pass the filter kind in filterValue and the id in filterKey. For example,
            // onSortSelected("price") gives filterKey "price" and filterValue "sort_by". Only a
            // sort changes the search use case here, shares the new search data and raises
            // mutableFlag. Every other value goes to the filter use case.
            if (StringHelper.equalsIgnoreCase("sort_by", filterValue, true)) {
                useCase.onSortChanged(isTabFilter, filterKey, filterValue, isRemove,
                        selectedPosition);
                shareSearchData();
                mutableFlag.setValue(true);
            } else {
                searchResultView.onFilterSelected(isTabFilter, filterKey, filterValue, isRemove,
                        selectedPosition, text);
            }
            // A coordinate filter also rewrites the search text. From the full filter screen the
            // text becomes the selected-locality string. From a tab it becomes the given text, and
            // only when text is non-null.
            if (Objects.equals(filterValue, "coordinate")) {
                if (!isTabFilter) {
                    applySelectedLocality();
                } else {
                    if (text != null) {
                        SearchResultInitData data = useCase.getSearchInitData();
                        if (data != null) {
                            data.setSearchText(text);
                        }
                    }
                }
            }
        }

        /**
         * Opening the filter screen also sets the search text to the selected-locality string.
         */
        public void onFilterScreenOpened() {
            searchResultView.onFilterScreenOpened();
            applySelectedLocality();
        }

        public void onFilterNavigation(String query) {
            searchResultView.onFilterNavigation(query);
        }

        @Override
        public void onTagSelected(String filterKey, String filterValue) {
            // A tag removes its filter. Only a tag whose key is coordinate also resets the search
            // text.
            searchResultView.onFilterRemoved(filterKey, filterValue);
            if (Objects.equals(filterKey, "coordinate")) {
                applySelectedLocality();
            }
        }

        @Override
        public void onPriceRangeChanged(int min, int max, String key, String id) {
            searchResultView.onRangeFilterChanged(min, max, key, id);
        }

        /**
         * Ends filter editing, refetches hotels with the new filters, then raises mutableFlag.
         */
        public void onFilterApplied() {
            searchResultView.onFilterExit();
            useCase.refreshHotels();
            mutableFlag.setValue(true);
        }

        public void onClearAll() {
            // searchResultView is declared as SearchFilterUseCase, so this test only fails when
            // the field is null.
            final SearchFilterUseCase useCase = searchResultView instanceof SearchFilterUseCase ?
                    searchResultView : null;
            if (useCase != null) {
                useCase.onClearAll();
            }
        }

        @Override
        public void onItemSelected(int cityId, String text) {
            searchResultView.setCityId(cityId, text);
            // A null or empty text sets the city but leaves the search text unchanged.
            if (text != null && text.length() > 0) {
                SearchResultInitData data = useCase.getSearchInitData();
                if (data != null) {
                    data.setSearchText(text);
                }
            }
        }
        @Override
        public void onSortSelected(String sort) {
            // A sort goes through onFilterClicked with "sort_by" as filterValue, so it takes the
            // sort branch with isTabFilter false and no remove flag.
            onFilterClicked(false, sort, "sort_by", null, null, null);
        }

        @Override
        public void onFilterCancelled() {
            searchResultView.onFilterCancelled();
        }

        @Override
        public void onFilterReset() {
            searchResultView.resetFilters();
        }
    }

    public final MapFragment.MapRequestListener mapListener = new MapFragment.MapRequestListener() {
        @Override
        public void onCameraRequested(MapSearchEvent eventObject) {
            useCase.onMapSearch(eventObject);
            shareSearchData();
        }
    };

    public SearchResultsViewModel() {
        registerListeners();
    }

    /**
     * What the list's header, footer and deal banner report: each call goes to the use case, the
     * filter listener or the navigator that already handle it.
     */
    public final SearchResultsListeners listeners = new SearchResultsListeners() {
        @Override
        public void onActionClicked(String action) {
            // The action string becomes the CtaEvent's first argument. The other two arguments
            // stay null.
            useCase.onCtaEvent(new CtaEvent(action, null, null));
        }

        @Override
        public String getSearchText() {
            final SearchResultInitData data = useCase.getSearchInitData();
            return data != null ? data.searchText : null;
        }

        /** The search bar leads back to the search screen, where the query is edited. */
        @Override
        public void onContainerClicked() {
            final SearchNavigator navigator = useCase.getNavigator();
            if (navigator != null) {
                navigator.onBackPressed();
            }
        }

        @Override
        public void onVoiceSearchRequested() {
            if (presenter != null) {
                // The mic tap is tracked when a presenter exists. Voice search then goes the same
                // way as a search bar tap.
                presenter.trackMicClick(null);
            }
            onContainerClicked();
        }

        @Override
        public boolean isBadgeHidden() {
            final SearchResultInitData data = useCase.getSearchInitData();
            // The badge shows only when showShortlistCount is Boolean.TRUE. Missing data or a null
            // flag both count as hidden.
            return data == null || !Boolean.TRUE.equals(data.showShortlistCount);
        }

        /** A date or room slot opens the host's calendar (type 4, as the search bar) with the current dates and rooms. */
        @Override
        public void onSlotClicked(int clicked) {
            final SearchResultInitData data = useCase.getSearchInitData();
            final SearchNavigator navigator = useCase.getNavigator();
            if (data != null && navigator != null) {
                navigator.onSearchApplied(4, clicked, data.checkInDate, data.checkOutDate, data.roomsConfig, null, false,
                        new ViewModeEvent("Search Listing 1", "Search Page 1", "Date Guest"));
            }
        }

        @Override
        public void onItemSelected(SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content item) {
            // A quick filter chip without selection data does nothing. A selected chip is removed
            // (isTabFilter false, isRemove true). An unselected chip, including one whose
            // isSelected is null, is added as a tab filter (true, false). Either way the filters
            // are applied and hotels refetched at once.
            final SearchResultsHeaderQuickFilterConfig.SearchResultsHeaderQuickFilterData.Content.SelectionData selection =
                    item != null ? item.getSelectionData() : null;
            if (selection == null) {
                return;
            }
            // The sort direction must be set before onFilterClicked, because a sort_by value
            // changes the sort inside that call.
            useCase.setSortDescending(selection.isDescending());
            filterListener.onFilterClicked(!Boolean.TRUE.equals(item.isSelected()), selection.getId(), selection.getFilterKey(),
                    Boolean.TRUE.equals(item.isSelected()), null, item.getTitle());
            filterListener.onFilterApplied();
        }

        @Override
        public boolean isSortApplied() {
            final SearchResultInitData data = useCase.getSearchInitData();
            // Any non-null sortOn counts as an applied sort, whatever its value.
            return data != null && data.sortOn != null;
        }

        @Override
        public void onFilterSelected(Filter cta, String lobType) {
            // The filter and lob type are not read. Any footer filter opens the full filter page.
            openFilterFragment();
        }

        @Override
        public void onLeftFilterSelected(LeftFilterData cta) {
            // Sets the bottom sheet page state first, then reports the opening to the presenter.
            openBottomSheetFilter();
            onBottomSheetOpened();
        }

        @Override
        public void onDismiss() {
            filterListener.onFilterCancelled();
        }

        /** A sort option: picked sorts by it, unpicked removes the sort. */
        @Override
        public void onFilterChanged(boolean selected,
                                    SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData.FilterContent content) {
            if (content == null || content.getSortData() == null) {
                return;
            }
            // Passes the sort id as filterKey and "sort_by" as filterValue so onFilterClicked
            // takes the sort branch. isRemove is !selected, so unpicking removes the sort.
            useCase.setSortDescending(content.getSortData().isDescending());
            filterListener.onFilterClicked(false, content.getSortData().getSortId(), "sort_by",
                    !selected, null, content.getText());
        }

        @Override
        public Integer getSelectedMode() {
            return getPageType();
        }

        @Override
        public void onListToggled(boolean selected) {
            // Only the toggle that becomes selected switches the mode. Deselect events are
            // ignored, so a switch is not handled twice.
            if (selected) {
                onModeChanged(2);
            }
        }

        @Override
        public void onMapToggled(boolean selected) {
            if (selected) {
                onModeChanged(1);
            }
        }

        /** 1 is the map, 2 the list, as the presenter's view mode counts them. */
        @Override
        public void onModeChanged(int mode) {
            if (presenter != null) {
                presenter.setViewMode(mode);
            }
            // The map state pair is (is map, is list). Mode 1 gives (true, false), mode 2 gives
            // (false, true), and any other number gives (false, false).
            listingViewModel.setMapState(new kotlin.Pair<>(mode == 1, mode == 2));
        }

        @Override
        public void onSelectionFinished() {
            // Refetches hotels with the search use case's current state.
            refreshListing();
        }

        @Override
        public void onHeaderFilterSelected(HeaderFilterData headerFilterData) {
            // The qualified call reaches the outer view model's method, not this listener's own
            // override.
            SearchResultsViewModel.this.onHeaderFilterSelected(headerFilterData);
        }

        @Override
        public void onCtaAction(String actionUrl, String trackingId, CtaInfo ctaInfo) {
            // Only actionUrl goes into the event. trackingId and ctaInfo are not used here.
            useCase.onCtaEvent(new CtaEvent(actionUrl, null, null));
        }
    };

    /** The analytics context that the hotel cards read, taken from the current presenter. */
    public final GaDimensionsProvider widgetCallbacks = new GaDimensionsProvider() {
        @Override
        public GaParamsList.Captains getCaptains(Integer hotelId) {
            // Without a presenter each lookup falls back: null captains and labels, new empty
            // maps, and "" for the list name.
            return presenter != null ? presenter.getEventTracker().getCaptains(hotelId) : null;
        }

        @Override
        public String getPageName() {
            return "List View";
        }

        @Override
        public GaDimensionMap getImpressionEvent() {
            return presenter != null ? presenter.getPageGaData() : new GaDimensionMap();
        }

        @Override
        public GaDimensionMap getClickEvent() {
            return presenter != null ? presenter.getSearchGaData() : new GaDimensionMap();
        }

        @Override
        public String getListName() {
            return presenter != null ? presenter.getEventTracker().getRequestIdText() : "";
        }

        @Override
        public String getSourceName() {
            // The source name comes from the log parameters set through setLogParams. "" is used
            // until they exist.
            final LogParamsForSearchRequest logParams = useCase.getLogParams();
            return logParams != null ? logParams.getSourceTag() : "";
        }

        @Override
        public String getHotelLabel(Hotel hotel) {
            return presenter != null && hotel != null
                    ? presenter.getEventTracker().getHotelBadgeCombinedText(hotel.id) : null;
        }

        @Override
        public GaDimensionMap getHotelClickEvent(Hotel hotel, int position) {
            final GaDimensionMap map = presenter != null && hotel != null
                    ? presenter.getEventTracker().buildGaDataForIdPair(hotel.id, position) : null;
            // A null map from the tracker, or a null hotel, also yields a new empty
            // GaDimensionMap.
            return map != null ? map : new GaDimensionMap();
        }
    };

    public final SearchResultsListeners getListeners() {
        return listeners;
    }

    public final GaDimensionsProvider getWidgetCallbacks() {
        return widgetCallbacks;
    }

    /** The presenter's view mode: 1 map, 2 list; 0 before the presenter exists. */
    public final int getPageType() {
        return presenter != null ? presenter.getViewMode() : 0;
    }

    /** The filter bar shows once the list has scrolled away from its top. */
    public final void setAtTop(boolean atTop) {
        useCase.setFilterEnabled(!atTop);
    }

    /**
     * Shortlist changes as (index, shortlist state) for the list's cards, from the listing's card
     * state stream (index, shortlisted): 1 is shortlisted and 3 unshortlisted, as
     * SearchResultsHotelConfig counts them.
     */
    public final LiveData<kotlin.Pair<Integer, Integer>> getShortlistStateLiveData() {
        // For example, a state of (4, true) maps to (4, 1), and (4, false) or (4, null) maps to
        // (4, 3). Each call builds a new mapped LiveData over the same source.
        return Transformations.map(listingViewModel.getPriceFilterLiveData(),
                state -> new kotlin.Pair<>(state.getFirst(), Boolean.TRUE.equals(state.getSecond()) ? 1 : 3));
    }

    public final FilterListener getFilterListener() {
        return filterListener;
    }

    public final LiveData<SearchParams> getSearchParamsLiveData() {
        return useCase.getSearchParamsLiveData();
    }

    public final LiveData<Boolean> getLoadingLiveData() {
        // The loading stream is the filter use case's filter-visible stream.
        return searchResultView.getFilterVisible();
    }

    public final LiveData<kotlin.Pair<Boolean, Integer>> getPageStateLiveData() {
        return useCase.getPageStateLiveData();
    }

    public final HotelListActionHandler getActionHandler() {
        return useCase.getActionHandler();
    }

    public final void setActionHandler(HotelListActionHandler actionHandler) {
        useCase.setActionHandler(actionHandler);
    }

    public final LiveData<kotlin.Pair<OyoWidgetConfig, Integer>> getWidgetUpdateLiveData() {
        return useCase.getWidgetUpdateLiveData();
    }

    public final SearchData getCalendarSource() {
        return useCase.getCalendarDataSource();
    }

    public final void onBackPressed() {
        // The back step is reported to the filter use case first, and the page state is read after
        // that. Only a "select_apply" state refetches hotels.
        filterListener.onFilterNavigation("back");
        if (StringHelper.equalsIgnoreCase("select_apply",
                searchResultView.getPageState(), true)) {
            refreshListing();
        }
    }

    public final int getTotalHotels() {
        return useCase.getTotalHotels();
    }

    public final void openBottomSheetFilter() {
        // Page state strings select which filter view the filter use case shows. This one is the
        // bottom sheet, and openFilterFragment sets the full page.
        searchResultView.setPageState("bottom_sheet_filter_fragment");
    }

    public final LiveData<Resource<HotelInfoWrapper>> getHotelInfoLiveData() {
        return useCase.getHotelInfoLiveData();
    }

    public final void onBottomSheetOpened() {
        SearchResultsPresenter2 presenter = this.presenter;
        if (presenter != null) {
            presenter.trackBottomSheetOpened();
        }
    }

    public final SearchResultsHotelConfig getHotelConfig(int index) {
        return listingViewModel.getHotelConfig(index);
    }

    public final void onHeaderFilterSelected(HeaderFilterData headerFilterData) {
        SelectiveFilterData data;
        // Stays null unless the first header entry is a HorizontalSelectiveFilterConfig with data.
        // A null key never matches coordinate.
        String key = null;
        // Only the first entry of the header's filter list is checked. An empty list gives no
        // config.
        final OyoWidgetConfig config = CollectionUtils.getOrNull(headerFilterData.getFilterList(), 0);
        final HorizontalSelectiveFilterConfig horizontalSelectiveFilterConfig =
                config instanceof HorizontalSelectiveFilterConfig ?
                        (HorizontalSelectiveFilterConfig) config : null;
        if (horizontalSelectiveFilterConfig != null &&
                (data = horizontalSelectiveFilterConfig.getData()) != null) {
            key = data.getFilterKey();
        }
        // A coordinate header filter sets the search text to the selected-locality string before
        // the new header filters are loaded and hotels refetched. headerFilterData must not be
        // null, since getFilterList is called on it directly.
        if (Objects.equals(key, "coordinate")) {
            applySelectedLocality();
        }
        searchResultView.onHeaderFiltersLoaded(headerFilterData);
        useCase.refreshHotels();
    }

    public final MutableLiveData<List<SearchResultsHotelConfig>> getHotelConfigsFlow() {
        return listingViewModel.getHotelConfigsFlow();
    }

    public final void setFilterEnabled(boolean isEnabled) {
        useCase.setFilterEnabled(isEnabled);
    }

    public final MutableLiveData<List<HotelListingMarker>> getMarkersFlow() {
        return listingViewModel.getMarkersFlow();
    }

    public final void setStatusEnabled(boolean isFilterEnabled) {
        useCase.setStatusEnabled(isFilterEnabled);
    }

    public final LiveData<Resource<AlertData>> getAlertLiveData() {
        return useCase.getAlertLiveData();
    }

    public final void setLoadingEnabled(boolean isFilterEnabled) {
        useCase.setLoadingEnabled(isFilterEnabled);
    }

    public final InfoWidgetsConfig createInfoFragment(ResultsInfoFragmentV2.Config config) {
        return useCase.createInfoFragment(config);
    }

    /** The shown and total result counts, as the results info screen resets them. */
    public final void setResultCounts(int shownCount, int totalCount) {
        useCase.setResultCounts(shownCount, totalCount);
    }

    /** Searches again within (true) or outside (false) the corporate wallet's limits. */
    public final void updateCorporateWalletFilter(boolean onCorporateWallet) {
        useCase.updateCorporateWalletFilter(onCorporateWallet);
        shareSearchData();
    }

    public final void updateCoupleFilter(boolean enabled) {
        useCase.updateCoupleFilter(enabled);
    }

    public final LiveData<Boolean> updateRelationshipMode(boolean enabled) {
        return useCase.updateRelationshipMode(enabled);
    }

    public final void openFilterFragment() {
        searchResultView.setPageState("filter_fragment");
    }

    public final SearchResultsPresenter2 getPresenter() {
        return presenter;
    }

    public final void updatePageLimits(int pageOffset, int pageLimit) {
        // The search use case and the listing get the same paging window, so the two page counts
        // stay in step.
        useCase.setPageLimits(pageOffset, pageLimit);
        listingViewModel.setPageLimits(pageOffset, pageLimit);
    }

    public final MapFragment.MapRequestListener getMapRequestListener() {
        return mapListener;
    }

    public final void setSelectedIndex(int index) {
        useCase.setSelectedIndex(index);
    }

    public final LiveData<kotlin.Pair<Integer, Integer>> getPriceLiveData() {
        return listingViewModel.getSearchResultsLiveData();
    }

    public final void onRelationshipSelected(
            SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SelectionData selection,
            boolean isSelect) {
        useCase.onRelationshipSelected(selection, isSelect);
    }

    public final SearchNavigator getNavigator() {
        return useCase.getNavigator();
    }

    public final void setSearchRestrictions(SearchData searchData, ArrayList<String> restrictions) {
        useCase.setSearchRestrictions(searchData, restrictions);
        // Restrictions change the search data, so the filter and widget use cases get the updated
        // object right after.
        shareSearchData();
    }

    public final int getSelectedTabIndex() {
        return searchResultView.getPriceWidgetPosition();
    }

    public final void updateSearchData(SearchData searchData, boolean hit) {
        useCase.updateSearchData(searchData, hit);
    }

    public final int getResultCount() {
        // Same value as getTotalHotels.
        return useCase.getTotalHotels();
    }

    public final void onPopupCta(String popupType, String cta,
                                 String text, SearchResultInitData searchData) {
        useCase.onPopupCta(popupType, cta, text, searchData);
    }

    public final LiveData<Resource<DetailsData>> getDetailsLiveData() {
        return useCase.getDetailsLiveData();
    }

    public final LiveData<Resource<EmptyEvent>> getCompletionLiveData() {
        return useCase.getCompletionLiveData();
    }

    public final LiveData<Boolean> getApplyLiveData() {
        return useCase.getApplyLiveData();
    }

    public final void resetSearch() {
        useCase.resetSearch();
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getWidgetsResource() {
        return useCase.getWidgetsResource();
    }

    public final void updateRange(int start, int end) {
        useCase.updateRange(start, end);
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getHeaderWidgetsResource() {
        return useCase.getHeaderWidgetsResource();
    }

    public final void setNetworkEnabled(boolean isFilterEnabled) {
        useCase.setNetworkEnabled(isFilterEnabled);
    }

    public final LiveData<HotelCount> getHotelCountLiveData() {
        return useCase.getHotelCountLiveData();
    }

    public final void setSelectedPosition(Integer position) {
        useCase.setSelectedPosition(position);
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getFiltersResource() {
        return useCase.getFiltersResource();
    }

    public final void setCalendarLiveData(LiveEvent<CalendarData> liveEvent) {
        useCase.setCalendarLiveData(liveEvent);
    }

    public final SearchResultInitData getSearchInitData() {
        return useCase.getSearchInitData();
    }

    public final void applySelectedLocality() {
        final SearchResultInitData data = useCase.getSearchInitData();
        if (data != null) {
            // The text comes from a fixed string resource, not from the chosen locality's name.
            String locality = ResourceUtils.getString(R.string.selected_locality);
            data.setSearchText(locality);
        }
    }

    public final SearchEventBus getEventBus() {
        return eventBus;
    }

    public final void setRefreshing(boolean refreshing) {
        useCase.setRefreshing(refreshing);
    }

    public final void refreshHotel(int position) {
        // Refreshes with the flag false. reselectHotel uses true for the same call.
        widgetUseCase.refreshHotel(position, false);
    }

    public final void setFavourites(Set<Integer> favourites) {
        listingViewModel.setFavourites(favourites);
    }

    public final LiveData<HeaderFilterData> getHeaderFilterLiveData() {
        return useCase.getHeaderFilterLiveData();
    }

    public final void setLogParams(LogParamsForSearchRequest logParams) {
        useCase.setLogParams(logParams);
    }

    public final LiveData<PageInfoModel> getPageInfoLiveData() {
        return useCase.getPageInfoLiveData();
    }

    public final void setMapState(kotlin.Pair<Boolean, Boolean> state) {
        listingViewModel.setMapState(state);
    }

    public final LiveData<Boolean> getCorporateLiveData() {
        return useCase.getCorporateLiveData();
    }

    public final void setNavigator(SearchNavigator navigator) {
        useCase.setNavigator(navigator);
    }

    public final LiveData<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData> getLeftFilterLiveData() {
        return useCase.getLeftFilterLiveData();
    }

    public final void setFlowListener(RecoCallback recoCallback) {
        useCase.setFlowListener(recoCallback);
    }

    public final LiveData<String> getTitleLiveData() {
        return useCase.getTitleLiveData();
    }

    public final void setSearchInitData(SearchResultInitData searchData) {
        // The search use case gets the data first, then the filter and widget use cases get the
        // same object. Code that later reads getSearchInitData sees this value.
        useCase.setSearchInitData(searchData);
        searchResultView.setSearchInitData(searchData);
        widgetUseCase.setSearchInitData(searchData);
    }

    /** A sort, map search, restriction or wallet change searches with new search data, which the filters and widgets then edit too. */
    private void shareSearchData() {
        // Reads from the search use case, so it must run after that use case has applied the
        // change being shared.
        searchResultView.setSearchInitData(useCase.getSearchInitData());
        widgetUseCase.setSearchInitData(useCase.getSearchInitData());
    }

    public final LiveData<Boolean> getFetchingLiveData() {
        return useCase.getFetchingLiveData();
    }

    public final void setResultsCallback(ResultsCallback callback) {
        useCase.setResultsCallback(callback);
    }

    public final void updateCalendarData(CalendarData data) {
        useCase.updateCalendarData(data);
    }

    public final LiveData<String> getSearchTextLiveData() {
        return useCase.getSearchTextLiveData();
    }

    public final void setHotelSelectionState(kotlin.Pair<Integer, Boolean> state) {
        listingViewModel.setPriceFilter(state);
    }

    public final void reselectHotel() {
        // -1 means no hotel index. In that case only the search text is reset. Otherwise filters
        // are cleared and the hotel at that index is refreshed with the flag true.
        final int index = useCase.getHotelIndex();
        applySelectedLocality();
        if (index != -1) {
            filterListener.onClearAll();
            widgetUseCase.refreshHotel(index, true);
        }
    }

    public final LiveData<Integer> getHotelIndexLiveData() {
        return useCase.getHotelIndexLiveData();
    }

    public final void createPresenter() {
        // Reads the search init data and log params at this moment, so those must be set first.
        // The presenter runs in the view model's scope, and a new call replaces it in both use
        // cases.
        presenter = new SearchResultsPresenter2(ViewModelKt.getViewModelScope(this),
                getSearchInitData(), useCase.getLogParams());
        useCase.setPresenter(presenter);
        searchResultView.setFilterView(presenter);
    }

    public final PageInfoModel getPageInfo() {
        return useCase.getPageInfo();
    }

    public final LiveData<kotlin.Pair<Integer, Integer>> getPagingLiveData() {
        return useCase.getPagingLiveData();
    }

    public final void setFilterTag(String tag) {
        useCase.setFilterTag(tag);
    }

    public final void showResults() {
        searchResultView.markPageLoaded();
    }

    public final LiveData<Boolean> getToastLiveData() {
        return useCase.getToastLiveData();
    }

    public final void setLoadingState(boolean loadingState) {
        useCase.setLoadingState(loadingState);
    }

    public final void refreshListing() {
        useCase.refreshHotels();
    }

    public final LiveData<Boolean> getRefreshingLiveData() {
        return useCase.getRefreshingLiveData();
    }

    // Subscribes each observer to its event type id on the bus.
    public final void registerListeners() {
        // Called once from the constructor. unregisterListeners removes the same id and observer
        // pairs, so the two lists must change together.
        eventBus.observeEvents(3, hotelCardObserver);
        eventBus.observeEvents(4, corporateToggleObserver);
        eventBus.observeEvents(2, ctaObserver);
        eventBus.observeEvents(5, couponInfoObserver);
        eventBus.observeEvents(1, labelInfoObserver);
        eventBus.observeEvents(6, recoWidgetObserver);
        eventBus.observeEvents(7, hotelInfoObserver);
        eventBus.observeEvents(8, guidedFilterObserver);
        eventBus.observeEvents(9, filterAnalyticsObserver);
        eventBus.observeEvents(10, mapSearchObserver);
    }

    public final int getFilterPosition(String key) {
        return searchResultView.findFilterIndex(key);
    }

    public final LiveData<Integer> getListingCountLiveData() {
        return listingViewModel.getCountLiveData();
    }

    public final void unregisterListeners() {
        // Removal uses the same ids as registration. A mismatched id would leave an observer
        // attached to the bus.
        eventBus.removeObserver(3, hotelCardObserver);
        eventBus.removeObserver(4, corporateToggleObserver);
        eventBus.removeObserver(2, ctaObserver);
        eventBus.removeObserver(5, couponInfoObserver);
        eventBus.removeObserver(1, labelInfoObserver);
        eventBus.removeObserver(6, recoWidgetObserver);
        eventBus.removeObserver(7, hotelInfoObserver);
        eventBus.removeObserver(8, guidedFilterObserver);
        eventBus.removeObserver(9, filterAnalyticsObserver);
        eventBus.removeObserver(10, mapSearchObserver);

        // After the observers are detached, the events kept for each of the ten ids are cleared as
        // well.
        eventBus.clearEvents(3);
        eventBus.clearEvents(4);
        eventBus.clearEvents(2);
        eventBus.clearEvents(5);
        eventBus.clearEvents(1);
        eventBus.clearEvents(6);
        eventBus.clearEvents(7);
        eventBus.clearEvents(8);
        eventBus.clearEvents(9);
        eventBus.clearEvents(10);
    }

    public final Integer getCurrentPosition() {
        return useCase.getCurrentPosition();
    }

    public final LiveData<kotlin.Pair<Boolean, ResultsInfoFragmentV2.Config>> getInfoConfigLiveData() {
        return useCase.getInfoConfigLiveData();
    }

    public final void resetFilters() {
        searchResultView.resetFilters();
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getFilterWidgetsLiveData() {
        // Same source as getSearchWidgetsLiveData. Both read the filter use case's widgets.
        return searchResultView.getWidgetsLiveData();
    }

    public final LiveData<Integer> getPageOffsetLiveData() {
        return useCase.getPageOffsetLiveData();
    }

    public final void loadNextPage() {
        // Paging goes through the search use case, which holds the offset reported by
        // getPageOffsetLiveData.
        useCase.loadNextPage();
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getSortWidgetsLiveData() {
        return widgetUseCase.getSortWidgetsLiveData();
    }

    public final LiveData<kotlin.Pair<Boolean, String>> getErrorLiveData() {
        return listingViewModel.getErrorLiveData();
    }

    public final void setCarouselPosition(int carouselIndex) {
        useCase.setCarouselPosition(carouselIndex);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Runs after the base cleanup. Detaches every bus observer so none is called once the view
        // model is gone.
        unregisterListeners();
    }

    public final LiveData<Resource<List<FilterFooterConfig>>> getFooterFiltersLiveData() {
        return widgetUseCase.getFooterFiltersLiveData();
    }

    public final LiveData<kotlin.Pair<Boolean, Boolean>> getLoadingStatusLiveData() {
        return listingViewModel.getLoadingLiveData();
    }

    public final void updateCalendar(CalendarData data) {
        useCase.updateCalendar(data);
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getFilterWidgetsResource() {
        // Comes from widgetUseCase, unlike getFilterWidgetsLiveData, which reads the filter use
        // case.
        return widgetUseCase.getFilterWidgetsLiveData();
    }

    public final LiveData<Boolean> getEmptyStateLiveData() {
        return useCase.getEmptyStateLiveData();
    }

    public final void applySearchDataBuilder(SearchResultInitData.Builder searchDataBuilder) {
        useCase.applySearchDataBuilder(searchDataBuilder);
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getWidgetsLiveData() {
        // Same source as getSortWidgetsLiveData.
        return widgetUseCase.getSortWidgetsLiveData();
    }

    public final LiveData<kotlin.Pair<Boolean, SearchProgressConfig>> getProgressLiveData() {
        return useCase.getProgressLiveData();
    }

    public final LiveData<Boolean> getFilterVisibleLiveData(boolean showReset) {
        // showReset is passed on to the search use case, which builds the stream from it.
        return useCase.getFilterVisibleLiveData(showReset);
    }

    public final LiveData<EmptyEvent> getRefreshEventLiveData() {
        return widgetUseCase.getRefreshEventLiveData();
    }

    public final LiveData<SearchResultsRelationshipDialogConfig> getRelationshipLiveData() {
        return useCase.getRelationshipLiveData();
    }

    public final LiveEvent<CalendarData> getCalendarLiveData() {
        return useCase.getCalendarLiveData();
    }

    public final LiveData<Intent> getIntentLiveData() {
        return useCase.getIntentLiveData();
    }

    public final LiveData<OyoWidgetConfig> getHeaderWidgetLiveData() {
        return searchResultView.getSelectedWidget();
    }

    public final LiveData<ShareData> getShareLiveData() {
        return useCase.getShareLiveData();
    }

    public final LiveData<OyoWidgetConfig> getHeaderLiveData() {
        return searchResultView.getUpdatedWidget();
    }

    public final LiveData<kotlin.Pair<Integer, Integer>> getScrollLiveData() {
        return useCase.getScrollLiveData();
    }

    public final MutableEventLiveData<Boolean> getMutableFlag() {
        // The same flag that sorts and applied filters set to true.
        return mutableFlag;
    }

    public final LiveData<WidgetUpdate> getSearchStateLiveData() {
        return useCase.getSearchStateLiveData();
    }

    public final LiveData<Resource<List<FilterFooterConfig>>> getFooterWidgetsLiveData() {
        return searchResultView.getFooterWidgets();
    }

    public final LiveData<kotlin.Pair<Boolean, Boolean>> getSwipeLiveData() {
        return useCase.getSwipeLiveData();
    }

    public final LiveData<Resource<List<OyoWidgetConfig>>> getSearchWidgetsLiveData() {
        // Same source as getFilterWidgetsLiveData.
        return searchResultView.getWidgetsLiveData();
    }

    public final LiveData<String> getHeaderTextLiveData() {
        return useCase.getHeaderTextLiveData();
    }

    public final LiveData<Boolean> getEmptyFilterLiveData() {
        // The empty filter stream is the filter use case's filter-closed stream.
        return searchResultView.getFilterClosed();
    }

    public final LiveData<kotlin.Pair<Integer, Boolean>> getHotelStateLiveData() {
        // The unmapped stream behind getShortlistStateLiveData: (index, shortlisted flag).
        return listingViewModel.getPriceFilterLiveData();
    }
}
