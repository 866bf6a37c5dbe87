/*
 * Drives the hotel search results screen. View events and setter calls come in, the current
 * SearchResultInitData is copied and changed, and a page is fetched on the io scope before its
 * widgets are published on the UI scope. Each fetch runs two repository calls in turn and stores
 * their responses in the shared store, then reads the page back with fetchNextPage; onResults
 * turns that page into the widget list, the counts, the page info and the listing model's state.
 * The page offset, the current search data and the active widget list are shared state that the
 * paging, refresh, sort and widget update paths all read and write. Most screen state goes out
 * through MutableLiveData fields whose getters hand them out as read-only LiveData, while a few
 * values are only held for later getters.
 */
package unnamed

import kotlin.jvm.functions.Function0
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest
import com.lormevan.consumer.search.results.info.SearchProgressConfig
import com.lormevan.consumer.search_v2.domain.SearchData
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData
import com.lormevan.consumer.search_v2.network.model.SearchRecoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultResponse
import com.lormevan.consumer.search_v2.network.model.SearchResultsFooterFilterConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsRelationshipDialogConfig
import com.lormevan.consumer.search_v2.presentation.ui.fragment.ResultsInfoFragmentV2
import kotlinx.coroutines.CoroutineScope
import com.android.volley.VolleyError
import com.google.gson.JsonObject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import com.lormevan.consumer.api.model.RoomCategoryInfo
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.api.model.User
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.domain.models.FilterStore
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.lib.util.json.model.OyoJSONObject
import google.place.details.model.GoogleLocation
import google.place.details.model.SearchLocation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The results screen's use case: runs the search through the results repository that
 * [resultsHelper] shares, keeps the listing's state as live data for SearchResultsViewModel, and
 * hands the hotels to the [listing] model.
 */
class SearchResultUseCaseImp(
    private val uiScope: CoroutineScope,
    private val ioScope: CoroutineScope,
    private val resultsHelper: ResultsHelper,
    private val listing: HotelListingViewModel
) : SearchUseCase {

    /**
     * Read through a getter, so every use asks resultsHelper for its store at that moment instead
     * of keeping the first one it returned.
     */
    private val resultRepo: SearchWidgetsStore get() = resultsHelper.store
    /**
     * The widgets last published to searchDataLiveData. Card events look hotels up in it by
     * equality, and onResults, widget updates and removals each replace it with a new list.
     */
    private var activeWidgetList: ArrayList<OyoWidgetConfig> = ArrayList()
    /**
     * Null until setSearchInitData runs; while it is null, refreshHotels, rebuildSearch and
     * loadNextPage fetch nothing.
     */
    private var searchInitData: SearchResultInitData? = null
    private var logParams: LogParamsForSearchRequest? = null
    private var presenter: SearchResultsPresenter2? = null
    private var navigator: SearchNavigator? = null
    private var actionHandler: HotelListActionHandler? = null
    private var recoCallback: RecoCallback? = null
    /**
     * Told the hotel count after each page that loads without error.
     */
    private var resultsCallback: ResultsCallback? = null
    /**
     * A var so that setCalendarLiveData can swap in the caller's event; getCalendarLiveData
     * returns whichever event is held now.
     */
    private var calendarLiveData = LiveEvent<CalendarData>()
    private var filterTag: String? = null
    /**
     * Zero-based page of the current search: 0 means the next result replaces the list, above 0
     * means it is appended. refreshHotels resets it, loadNextPage raises it and a failed later
     * page lowers it again.
     */
    private var pageOffset = 0
    private var pageLimit = 0
    private var totalHotels = 0
    /**
     * -1 while no hotel is selected.
     */
    private var hotelIndex = -1
    private var selectedPosition: Int? = null
    /**
     * Held only until the next onSortChanged, which reads it once and clears it.
     */
    private var sortDescending: Boolean? = null
    private var carouselPosition = 0
    private var filterEnabled = true
    private var statusEnabled = true
    private var loadingEnabled = true
    private var networkEnabled = true
    /**
     * The last page info published; on a failed later page it is published again so the view keeps
     * its previous paging state.
     */
    private var pageInfo = PageInfoModel(0, 0, false)

    /**
     * The main widget list: Loading when a first page starts, Success with the active list after
     * each load, update, removal or reset, and Error when a page fails.
     */
    private val searchDataLiveData = MutableLiveData<Resource<List<OyoWidgetConfig>>>()
    private val headerWidgetsLiveData = MutableLiveData<Resource<List<OyoWidgetConfig>>>()
    private val filtersLiveData = MutableLiveData<Resource<List<OyoWidgetConfig>>>()
    private val shortlistLiveData = MutableLiveData<Resource<HotelInfoWrapper>>()
    private val searchParamsLiveData = MutableLiveData<SearchParams>()
    private val pageStateLiveData = MutableLiveData<Pair<Boolean, Int>>()
    private val widgetUpdateLiveData = MutableLiveData<Pair<OyoWidgetConfig, Int>>()
    private val alertLiveData = MutableLiveData<Resource<AlertData>>()
    private val detailsLiveData = MutableLiveData<Resource<DetailsData>>()
    private val completionLiveData = MutableLiveData<Resource<EmptyEvent>>()
    private val applyLiveData = MutableLiveData<Boolean>()
    private val hotelCountLiveData = MutableLiveData<HotelCount>()
    private val refreshingLiveData = MutableLiveData<Boolean>()
    private val headerFilterLiveData = MutableLiveData<HeaderFilterData>()
    private val pageInfoLiveData = MutableLiveData<PageInfoModel>()
    private val corporateLiveData = MutableLiveData<Boolean>()
    private val leftFilterLiveData =
        MutableLiveData<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData>()
    private val titleLiveData = MutableLiveData<String>()
    private val searchTextLiveData = MutableLiveData<String>()
    private val headerTextLiveData = MutableLiveData<String>()
    private val fetchingLiveData = MutableLiveData<Boolean>()
    private val hotelIndexLiveData = MutableLiveData<Int>()
    private val pagingLiveData = MutableLiveData<Pair<Int, Int>>()
    private val toastLiveData = MutableLiveData<Boolean>()
    private val infoConfigLiveData = MutableLiveData<Pair<Boolean, ResultsInfoFragmentV2.Config>>()
    private val pageOffsetLiveData = MutableLiveData<Int>()
    private val emptyStateLiveData = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<Pair<Boolean, SearchProgressConfig>>()
    private val filterVisibleLiveData = MutableLiveData<Boolean>()
    private val relationshipLiveData = MutableLiveData<SearchResultsRelationshipDialogConfig>()
    private val intentLiveData = MutableLiveData<Intent>()
    private val shareLiveData = MutableLiveData<ShareData>()
    private val scrollLiveData = MutableLiveData<Pair<Int, Int>>()
    private val searchStateLiveData = MutableLiveData<WidgetUpdate>()
    private val swipeLiveData = MutableLiveData<Pair<Boolean, Boolean>>()

    override fun onHotelCardEvent(event: HotelCardEvent) {
        // Events without a hotel config are ignored.
        val config = event.hotelConfig ?: return
        // indexOf compares by equality, so a card whose config is not in the active list leaves
        // the selected index as it was, but its details are still published below.
        val index = activeWidgetList.indexOf(config)
        if (index != -1) {
            hotelIndex = index
            hotelIndexLiveData.value = index
        }
        // The card hands the room category its tap chose (-1 for none: the hotel page then takes the card's own).
        detailsLiveData.value = Resource.Success(DetailsData(config, event.childCount))
    }

    override fun onCorporateToggle(event: CorporateToggleEvent) {
        // A toggle with no state is ignored; otherwise the new mode is tracked and published, and
        // the search runs again from the first page.
        val enabled = event.enabled ?: return
        presenter?.trackModeToggled(enabled)
        corporateLiveData.value = enabled
        refreshHotels()
    }

    override fun onCouponInfo(event: CouponInfoEvent) {
        event.ctaEvent?.let { onCtaEvent(it) }
    }

    override fun onCtaEvent(event: CtaEvent) {
        val url = event.actionUrl ?: return
        // The remove action url is not opened: the widget is dropped from the store in a UI
        // coroutine and nothing is tracked.
        if (url == "https://app.example/remove") {
            event.config?.let { uiScope.launch { widgetRemove(it) } }
            return
        }
        // Any other url is tracked and handed out as an ACTION_VIEW intent for the view to start.
        presenter?.trackClickEvent(url)
        intentLiveData.value = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    override fun onLabelInfo(event: LabelInfo) {
        alertLiveData.value = Resource.Success(AlertData(event.label, event.hint))
    }

    /**
     * Loads the widget's hotels from its data url and puts the loaded copy in its place in the list;
     * a widget whose request fails or brings no hotels is removed.
     */
    override fun onRecoWidget(config: SearchRecoWidgetConfig) {
        // The callback hears of the widget before its request starts, so it never waits on the
        // result.
        recoCallback?.onRecoWidget(config)
        HotelDataRepository().fetchHotels(config.dataUrl, object : HotelDataRepository.ResponseCallback {
            override fun onSuccess(response: HomeHotelResponseV2) {
                // A null or empty hotel list is handled like a failure: the widget is removed
                // rather than shown empty.
                if (response.hotels.isNullOrEmpty()) {
                    uiScope.launch { widgetRemove(config) }
                    return
                }
                // The copy is given the widget's id and primary key again, so that it stands for
                // the same listed widget when widgetConfigUpdate hands it to the store.
                val loaded = config.copy(hotelDataResponse = response, dataState = 3)
                    .also { it.id = config.id; it.primaryKey = config.primaryKey }
                uiScope.launch { widgetConfigUpdate(loaded) }
            }

            override fun onFailure(errorModel: ServerErrorModel) {
                uiScope.launch { widgetRemove(config) }
            }
        }, config.type + config.id)
    }

    override fun onHotelInfo(event: HotelInfoWrapper) {
        shortlistLiveData.value = Resource.Success(event)
    }

    override fun onGuidedFilter(event: GuidedFilterState) {
        presenter?.trackGuidedFilterClick()
        refreshHotels()
    }

    override fun onFilterAnalytics(event: FilterAnalyticsEvent) {
        // Only an event that carries a guided filter state is tracked; nothing else changes.
        event.guidedFilterState?.let { presenter?.trackGuidedFilterNudgeView() }
    }

    override fun onMapSearch(event: MapSearchEvent) {
        // No coordinate means no new search. Otherwise the coordinate goes into the copied filter
        // store and the search starts again from page one.
        val latLng = event.latLng ?: return
        rebuildSearch { it.filterStore.setCoordinate(latLng.latitude, latLng.longitude) }
    }

    override fun onSortChanged(
        isTabFilter: Boolean, filterKey: String?, filterValue: String?, isRemove: Boolean?,
        selectedPosition: Int?
    ) {
        presenter?.trackSortApplied(filterKey)
        this.selectedPosition = selectedPosition
        // Read and cleared in one step. After setSortDescending(true), the next sort change sorts
        // descending, and a later one with no new call passes null.
        val descending = sortDescending.also { sortDescending = null }
        rebuildSearch {
            // Removing the sort clears both the key and the direction, and the pending direction
            // is still used up.
            it.sortOn = if (isRemove == true) null else filterKey
            it.sortTypeDescending = if (isRemove == true) null else descending
        }
    }

    override fun setSortDescending(isDescending: Boolean?) {
        sortDescending = isDescending
    }

    /** Searches again with a copy of the search data that [change] has altered. */
    private fun rebuildSearch(change: (SearchResultInitData.Builder) -> Unit) {
        // Returns without fetching while there is no search data. The change is made on a builder
        // copied from the current data, and the built result becomes the new current data before
        // the fetch.
        val data = searchInitData ?: return
        val builder = SearchResultInitData.Builder.Companion.copyOf(data)
        change(builder)
        setSearchInitData(builder.build())
        refreshHotels()
    }

    override fun refreshHotels() {
        // Zeroed first, so the next result replaces the list; with no search data nothing is
        // fetched.
        pageOffset = 0
        fetchPage(searchInitData ?: return)
    }

    /** Fetches a page of the search: the first replaces the list, a later one ([pageOffset] above 0) is added to it. */
    private fun fetchPage(data: SearchResultInitData) {
        // Taken when the fetch starts, so Loading is only shown for a first page, and an appended
        // page keeps the current list on screen.
        val nextPage = pageOffset > 0
        // Search data without a filter store gets an empty one for both requests.
        val store = data.filterStore ?: FilterStore()
        val urls = RequestUrlPair(
            ApiQueryBuilder.searchListingPrimaryQuery(data),
            ApiQueryBuilder.searchListingSecondaryQuery(data)
        )
        ioScope.launch {
            // LiveData values are set on the UI context, while the requests and the store writes
            // run on the io scope.
            withContext(uiScope.coroutineContext) {
                fetchingLiveData.value = true
                if (!nextPage) searchDataLiveData.value = Resource.Loading
            }
            // The two requests run one after the other, and each response goes into the store
            // before fetchNextPage reads the page from it; onResults only runs once all three
            // calls are done.
            resultRepo.setSearchResultResponse(firstApiCall(urls, store, true))
            resultRepo.setSearchResponse(secondApiCall(true, urls, store))
            val result = resultRepo.fetchNextPage()
            withContext(uiScope.coroutineContext) { onResults(result) }
        }
    }

    /** Shows a loaded page: its widgets, their count, and the hotels for the listing. */
    private fun onResults(result: Resource<SearchResultResponse>) {
        // Both flags are cleared on success and on failure alike, which also ends a pull to
        // refresh started through setRefreshing.
        fetchingLiveData.value = false
        refreshingLiveData.value = false
        if (result !is Resource.Success) {
            // A Loading result is also shown as an error, with a null message.
            searchDataLiveData.value = Resource.Error((result as? Resource.Error)?.error)
            listing.setErrorState(Pair(true, (result as? Resource.Error)?.error))
            // A failed next page is asked for again: the offset goes back and the list pages on from the last page shown.
            if (pageOffset > 0) {
                // Example: loadNextPage raised the offset from 1 to 2 and page 2 fails, so the
                // offset drops back to 1 and the next loadNextPage asks for page 2 again.
                pageOffset -= 1
                pageInfoLiveData.value = pageInfo
            }
            return
        }
        // A first page found keeps its search among the recent searches, which the search page lists.
        if (pageOffset == 0) SearchResultMapper.toSearchLocation(searchInitData)?.let { uiScope.launch { recentSearchSave(it) } }
        // Null header, widget or footer lists become empty ones, and null entries are dropped.
        val widgets = result.data.resultData
        val header = ArrayList(widgets?.header?.filterNotNull() ?: emptyList())
        val content = ArrayList(widgets?.widgets?.filterNotNull() ?: emptyList())
        resultRepo.setPinnedWidgets(header)
        // A later page goes to setWidgetList and a first page to setHotelWidgets, which is how the
        // store tells appending from replacing.
        if (pageOffset > 0) resultRepo.setWidgetList(content) else resultRepo.setHotelWidgets(content)
        resultRepo.setOriginalWidgets(ArrayList(widgets?.footer?.filterNotNull() ?: emptyList()))
        headerWidgetsLiveData.value = Resource.Success(header)
        // The published list is a new ArrayList of what the store's getPinnedWidgets returns after
        // the three writes above.
        activeWidgetList = ArrayList(resultRepo.getPinnedWidgets())
        searchDataLiveData.value = Resource.Success(activeWidgetList)
        listing.setWidgets(activeWidgetList, pageOffset)
        // Only SearchResultsHotelConfig entries count as hotels. With 12 widgets of which 10 are
        // hotels, the count is 10, the empty state is false, and HotelCount gets 10 as both the
        // shown and the total count.
        totalHotels = activeWidgetList.count { it is SearchResultsHotelConfig }
        emptyStateLiveData.value = totalHotels == 0
        hotelCountLiveData.value = HotelCount(totalHotels, totalHotels)
        resultsCallback?.onResultsLoaded(totalHotels, totalHotels)
        presenter?.trackWidgetInfo(activeWidgetList)
        // The batch count is 0 when the store has no batch info; the last value says whether any
        // widget is listed.
        pageInfo = PageInfoModel(pageOffset, resultRepo.getBatchInfo()?.totalBatches ?: 0, activeWidgetList.isNotEmpty())
        pageInfoLiveData.value = pageInfo
    }

    override fun loadNextPage() {
        // Raised and published before the search data is checked.
        pageOffset += 1
        pageOffsetLiveData.value = pageOffset
        val offset = pageOffset
        // The copy carries the new offset, so the request asks for that page, and fetchPage sees
        // an offset above 0 and appends. Example: offset 0 becomes 1, and page 1 is added to the
        // list.
        val builder = SearchResultInitData.Builder.Companion.copyOf(searchInitData ?: return)
        builder.pageOffset = offset
        fetchPage(builder.build())
    }

    override fun resetSearch() {
        // Publishes an empty Success rather than Loading, so the view shows an empty list.
        resultRepo.clearWidgets()
        listing.clearResults()
        activeWidgetList = ArrayList()
        pageOffset = 0
        hotelIndex = -1
        searchDataLiveData.value = Resource.Success(activeWidgetList)
    }

    override fun getSearchInitData(): SearchResultInitData? = searchInitData

    override fun setSearchInitData(searchData: SearchResultInitData?) {
        searchInitData = searchData
        // The same search text is published as both the search text and the title.
        searchTextLiveData.value = searchData?.searchText
        titleLiveData.value = searchData?.searchText
    }

    override fun applySearchDataBuilder(builder: SearchResultInitData.Builder) {
        // The builder's data replaces the current search data, and the search starts again at page
        // one.
        setSearchInitData(builder.build())
        refreshHotels()
    }

    override fun updateSearchData(searchData: SearchData, hit: Boolean) {
        // Dates and rooms are set through setCalendarData on the current search data object; with
        // no search data this does nothing. Only a true hit starts a new fetch.
        searchInitData?.setCalendarData(searchData.checkInDate, searchData.checkOutDate, searchData.roomsConfig)
        if (hit) refreshHotels()
    }

    override fun setSearchRestrictions(searchData: SearchData, restrictions: ArrayList<String>) {
        // The calendar update is made without fetching, so the single fetch comes from
        // rebuildSearch after the restrictions are set.
        updateSearchData(searchData, false)
        rebuildSearch { it.filterStore.setRestrictions(restrictions) }
    }

    override fun updateCalendarData(data: CalendarData) {
        // Sets the calendar values without fetching; updateCalendar does the same and then runs
        // the search again.
        searchInitData?.setCalendarData(data.checkInDate, data.checkOutDate, data.roomsConfig)
        headerTextLiveData.value = searchInitData?.searchText
    }

    override fun updateCalendar(data: CalendarData) {
        updateCalendarData(data)
        refreshHotels()
    }

    override fun getCalendarLiveData(): LiveEvent<CalendarData> = calendarLiveData

    override fun setCalendarLiveData(liveEvent: LiveEvent<CalendarData>) {
        calendarLiveData = liveEvent
    }

    /**
     * The current search data serves as the calendar source, and it is null until
     * setSearchInitData runs.
     */
    override fun getCalendarDataSource(): SearchData? = searchInitData

    override fun getSearchParamsLiveData(): LiveData<SearchParams> = searchParamsLiveData

    override fun getPageStateLiveData(): LiveData<Pair<Boolean, Int>> = pageStateLiveData

    override fun getActionHandler(): HotelListActionHandler? = actionHandler

    override fun setActionHandler(actionHandler: HotelListActionHandler?) {
        this.actionHandler = actionHandler
    }

    override fun getWidgetUpdateLiveData(): LiveData<Pair<OyoWidgetConfig, Int>> = widgetUpdateLiveData

    override fun getTotalHotels(): Int = totalHotels

    override fun getHotelInfoLiveData(): LiveData<Resource<HotelInfoWrapper>> = shortlistLiveData

    override fun setFilterEnabled(enabled: Boolean) {
        filterEnabled = enabled
        // Filter visibility is published along with the stored flag.
        filterVisibleLiveData.value = enabled
    }

    override fun setStatusEnabled(enabled: Boolean) {
        statusEnabled = enabled
    }

    override fun setLoadingEnabled(enabled: Boolean) {
        loadingEnabled = enabled
    }

    override fun setNetworkEnabled(enabled: Boolean) {
        networkEnabled = enabled
        // Coming back online fetches again only when nothing is listed; going offline changes
        // nothing else.
        if (enabled && activeWidgetList.isEmpty()) refreshHotels()
    }

    override fun getAlertLiveData(): LiveData<Resource<AlertData>> = alertLiveData

    override fun createInfoFragment(config: ResultsInfoFragmentV2.Config): InfoWidgetsConfig {
        // Publishes the config for the view to show, and returns a new, empty InfoWidgetsConfig.
        infoConfigLiveData.value = Pair(true, config)
        return InfoWidgetsConfig()
    }

    override fun setResultCounts(shownCount: Int, totalCount: Int) {
        // Overwrites the count that onResults set, so getTotalHotels returns the caller's total
        // until the next page loads.
        totalHotels = totalCount
        hotelCountLiveData.value = HotelCount(shownCount, totalCount)
    }

    override fun updateCorporateWalletFilter(onCorporateWallet: Boolean) {
        presenter?.trackCorporateLimitClick(onCorporateWallet)
        // The choice is tracked and written into a copy of the search data, and the search runs
        // again.
        rebuildSearch { it.filterOnCorporateWallet = onCorporateWallet }
    }

    override fun updateCoupleFilter(enabled: Boolean) {
        // The relationship update runs on the io scope. A true result runs the search again, while
        // false (request failed) or null (no signed-in user) shows a toast.
        ioScope.launch {
            updateRelationshipMode(enabled, FlowCollector { success ->
                withContext(uiScope.coroutineContext) {
                    if (success == true) refreshHotels() else toastLiveData.value = true
                }
            })
        }
    }

    override fun updateRelationshipMode(enabled: Boolean): LiveData<Boolean?> {
        // Each call returns a new LiveData, which is set on the UI context to true, false or null
        // as in updateCoupleFilter; callers must observe the one they got.
        val result = MutableLiveData<Boolean?>()
        ioScope.launch {
            updateRelationshipMode(enabled, FlowCollector { success ->
                withContext(uiScope.coroutineContext) { result.value = success }
            })
        }
        return result
    }

    override fun setPageLimits(pageOffset: Int, pageLimit: Int) {
        // Stores the offset the next fetch will use, and publishes both values.
        this.pageOffset = pageOffset
        this.pageLimit = pageLimit
        pagingLiveData.value = Pair(pageOffset, pageLimit)
    }

    override fun setSelectedIndex(index: Int) {
        hotelIndex = index
        hotelIndexLiveData.value = index
        // The listing model gets the same index, so its selection matches the published one.
        listing.setSelectedIndex(index)
    }

    override fun onRelationshipSelected(
        selection: SearchResultsRelationshipDialogConfig.SearchResultsRelationshipDialogData.SelectionData,
        isSelect: Boolean
    ) {
        updateCoupleFilter(isSelect)
    }

    override fun getNavigator(): SearchNavigator? = navigator

    override fun setNavigator(navigator: SearchNavigator?) {
        this.navigator = navigator
    }

    override fun onPopupCta(popupType: String?, cta: String?, text: String?, searchData: SearchResultInitData?) {
        // The click is always tracked; the search runs again only when the popup brings new search
        // data.
        presenter?.trackCalendarPopupClick(cta, popupType, text)
        if (searchData != null) {
            setSearchInitData(searchData)
            refreshHotels()
        }
    }

    override fun getDetailsLiveData(): LiveData<Resource<DetailsData>> = detailsLiveData

    override fun getCompletionLiveData(): LiveData<Resource<EmptyEvent>> = completionLiveData

    override fun getApplyLiveData(): LiveData<Boolean> = applyLiveData

    override fun getWidgetsResource(): LiveData<Resource<List<OyoWidgetConfig>>> = searchDataLiveData

    override fun getHeaderWidgetsResource(): LiveData<Resource<List<OyoWidgetConfig>>> = headerWidgetsLiveData

    override fun getFiltersResource(): LiveData<Resource<List<OyoWidgetConfig>>> = filtersLiveData

    override fun updateRange(start: Int, end: Int) {
        scrollLiveData.value = Pair(start, end)
    }

    override fun getHotelCountLiveData(): LiveData<HotelCount> = hotelCountLiveData

    override fun setSelectedPosition(position: Int?) {
        selectedPosition = position
    }

    override fun getCurrentPosition(): Int? = selectedPosition

    override fun setRefreshing(refreshing: Boolean) {
        // A true value starts a new first-page fetch, and onResults sets the value back to false.
        refreshingLiveData.value = refreshing
        if (refreshing) refreshHotels()
    }

    override fun getRefreshingLiveData(): LiveData<Boolean> = refreshingLiveData

    override fun getHeaderFilterLiveData(): LiveData<HeaderFilterData> = headerFilterLiveData

    override fun setLogParams(logParams: LogParamsForSearchRequest?) {
        this.logParams = logParams
    }

    override fun getLogParams(): LogParamsForSearchRequest? = logParams

    override fun getPageInfoLiveData(): LiveData<PageInfoModel> = pageInfoLiveData

    override fun getPageInfo(): PageInfoModel = pageInfo

    override fun getCorporateLiveData(): LiveData<Boolean> = corporateLiveData

    override fun getLeftFilterLiveData():
        LiveData<SearchResultsFooterFilterConfig.SearchResultsFooterFilterData.LeftFilter.LeftFilterData> =
        leftFilterLiveData

    override fun setFlowListener(recoCallback: RecoCallback?) {
        this.recoCallback = recoCallback
    }

    override fun setResultsCallback(callback: ResultsCallback?) {
        resultsCallback = callback
    }

    override fun getTitleLiveData(): LiveData<String> = titleLiveData

    override fun getSearchTextLiveData(): LiveData<String> = searchTextLiveData

    override fun getHeaderTextLiveData(): LiveData<String> = headerTextLiveData

    override fun getFetchingLiveData(): LiveData<Boolean> = fetchingLiveData

    override fun getHotelIndex(): Int = hotelIndex

    override fun getHotelIndexLiveData(): LiveData<Int> = hotelIndexLiveData

    override fun setPresenter(presenter: SearchResultsPresenter2?) {
        this.presenter = presenter
    }

    override fun getPagingLiveData(): LiveData<Pair<Int, Int>> = pagingLiveData

    override fun setFilterTag(tag: String?) {
        filterTag = tag
    }

    override fun getToastLiveData(): LiveData<Boolean> = toastLiveData

    override fun setLoadingState(loadingState: Boolean) {
        // Runs in a UI coroutine; with no action handler set, nothing happens.
        uiScope.launch { toggleLoading(loadingState) }
    }

    override fun getInfoConfigLiveData(): LiveData<Pair<Boolean, ResultsInfoFragmentV2.Config>> = infoConfigLiveData

    override fun getPageOffsetLiveData(): LiveData<Int> = pageOffsetLiveData

    override fun setCarouselPosition(carouselIndex: Int) {
        carouselPosition = carouselIndex
    }

    override fun getEmptyStateLiveData(): LiveData<Boolean> = emptyStateLiveData

    override fun getProgressLiveData(): LiveData<Pair<Boolean, SearchProgressConfig>> = progressLiveData

    override fun getFilterVisibleLiveData(showReset: Boolean): LiveData<Boolean> = filterVisibleLiveData

    override fun getRelationshipLiveData(): LiveData<SearchResultsRelationshipDialogConfig> = relationshipLiveData

    override fun getIntentLiveData(): LiveData<Intent> = intentLiveData

    override fun getShareLiveData(): LiveData<ShareData> = shareLiveData

    override fun getScrollLiveData(): LiveData<Pair<Int, Int>> = scrollLiveData

    override fun getSearchStateLiveData(): LiveData<WidgetUpdate> = searchStateLiveData

    override fun getSwipeLiveData(): LiveData<Pair<Boolean, Boolean>> = swipeLiveData

    /**
     * This method was called when any action coming from search result
     * Widget for registering any changes
     */
    private suspend fun widgetConfigUpdate(widgetConfig: OyoWidgetConfig) {
        // The store reports whether it found and updated the widget, and that report is posted to
        // getSearchStateLiveData observers either way.
        val widgetUpdateResult = resultRepo.addWidget(widgetConfig)
        searchStateLiveData.postValue(widgetUpdateResult)
        if (widgetUpdateResult.isUpdated()) {
            // Widget found and updated
            // Create a  new list with updated widget config and emit to observer
            val newList = ArrayList(ConfigCopier.copyOf(resultRepo.getPinnedWidgets()))
            // The copy is published from a new UI coroutine, so activeWidgetList and
            // searchDataLiveData change on the UI context.
            uiScope.launch {
                updateWidgetListAndNotify(newList)
            }
        }
    }

    /**
     * This method is to update the widget list locally and notify
     * widget list live data subscribers
     */
    private suspend fun updateWidgetListAndNotify(widgetList: ArrayList<OyoWidgetConfig>) {
        this.activeWidgetList = widgetList
        searchDataLiveData.value = Resource.Success(activeWidgetList)
    }


    /**
     * This method removes a widget from active widget list
     */
    private suspend fun widgetRemove(widgetConfig: OyoWidgetConfig) {
        // As with updates, the store's report is posted either way, and the list is copied and
        // published only when the store removed the widget.
        val removeWidgetConfig = resultRepo.removeWidget(widgetConfig)
        searchStateLiveData.postValue(removeWidgetConfig)
        if (removeWidgetConfig.isRemoved()) {
            // Get updated set of active widgets
            val newList = ArrayList(ConfigCopier.copyOf(resultRepo.getPinnedWidgets()))
            this.activeWidgetList = newList
            searchDataLiveData.value = Resource.Success(activeWidgetList)
        }
    }


    /**
     * Saves the location to recent searches
     */
    private suspend fun recentSearchSave(googleLocation: SearchLocation) {
        LocationUtils.saveRecentSearch(googleLocation)
    }

    /**
     * - Creates a search location object for current user
     * location and returns
     */
    private suspend fun googleLocationLookup(lat: Double, long: Double): GoogleLocation? {
        val currentLocation = LocationData(lat, long)
        return SearchUtils.buildCurrentLocation(currentLocation)
    }

    /** The room category request of a hotel, for the search's dates and rooms. */
    private fun getRoomCategoryText(hotelId: Int, roomCategoryId: Int): String {
        val data = searchInitData
        return ApiQueryBuilder.roomCategoryInfoQuery(
            hotelId, data?.checkInDate?.date, data?.checkOutDate?.date,
            data?.roomsConfig?.toRoomConfigString(), roomCategoryId
        )
    }

    private suspend fun hotelInfo(
        hotelConfig: SearchResultsHotelConfig?,
        shortlistPosition: Int?
    ) {
        val dataHolder = hotelConfig?.data
        val hotelId =
            dataHolder?.metaData?.id ?: -1
        val id = dataHolder?.metaData?.selectedRoomCategoryId ?: -1
        var request: String = getRoomCategoryText(hotelId, id)
        val requestCategoryInfoNetworkResult: Resource<RoomCategoryInfo> =
            resultRepo.fetchRoomCategoryInfo(request)
        shortlistLiveData.value = when (requestCategoryInfoNetworkResult) {
            is Resource.Success -> {
                val commonRoom: RoomCategoryInfo =
                    requestCategoryInfoNetworkResult.data
                Resource.Success(HotelInfoWrapper(dataHolder, commonRoom, shortlistPosition))
            }
            is Resource.Error -> Resource.Error(requestCategoryInfoNetworkResult.error)
            is Resource.Loading -> Resource.Loading
        }
    }

    /**
     * Makes first api call to fetch results using
     * repository
     */
    private suspend fun firstApiCall(
        requestData: RequestUrlPair,
        currentFilterStore: FilterStore,
        isFilterApplied: Boolean
    ) = resultRepo.fetchSearchResults(requestData, currentFilterStore, isFilterApplied)

    /**
     * Makes second api call to fetch results using
     * repository
     */
    private suspend fun secondApiCall(
        isFilterApplied: Boolean,
        requestData: RequestUrlPair,
        currentFilterStore: FilterStore
    ) = resultRepo.refreshSearchResults(isFilterApplied, requestData, currentFilterStore)


    private suspend fun shareShortlisted() {
        actionHandler?.sendRefreshHomePage()
    }

    /**
     * Shows or hides the loader
     */
    private suspend fun toggleLoading(shouldShowLoader: Boolean) {
        actionHandler?.run {
            if (shouldShowLoader)
                showLoader()
            else
                hideLoader()
        }
    }

    /**
     * Make an network request and update flow with response
     */
    private suspend fun updateRelationshipMode(
        value: Boolean,
        flowCollector: FlowCollector<Boolean?>
    ) {
        val userId = UserSession.getInstance().userId
        // A user id of 0 counts as no signed-in user: null is emitted and no request is sent.
        if (userId == 0L) {
            flowCollector.emit(null)
            return
        }
        val postData = OyoJSONObject()
        // The request always sets the mode. The marital status is added only when the mode is
        // turned on and StringUtils.equals does not match "Single" with the user's current status.
        postData.put("is_relationship_mode_on", value)

        val user = UserSession.getInstance().user
        // Starts as the current status, so turning the mode off, or turning it on for a user
        // already matching "Single", writes the same status back below.
        var maritalStatusWillBe = user.maritalStatus
        if (value and !StringUtils.equals(
                "Single",
                user.maritalStatus,
                true
            )
        ) {
            maritalStatusWillBe = "Single"
            postData.put("marital_status", maritalStatusWillBe)
        }
        // suspendCoroutine turns the listener into a suspend call. The coroutine waits until one
        // callback resumes it, with the response as Success or the Volley error's message as
        // Error.
        val networkResponse: Resource<JsonObject> = suspendCoroutine { continuation ->
            ShareInfoInteractor().fetchSharePayload(userId, postData, object : ResponseListener<JsonObject> {
                override fun onResponse(response: JsonObject) =
                    continuation.resume(Resource.Success(response))

                override fun onErrorResponse(error: VolleyError) =
                    continuation.resume(Resource.Error(error.message))
            })
        }
        val success = networkResponse is Resource.Success
        if (networkResponse is Resource.Success) {
            // The session user is changed only after the server accepted the update, and it is
            // then saved back to UserSession with the "relationship_mode" argument.
            val currentUser: User = UserSession.getInstance().user
            currentUser.setRelationshipMode(value)
            currentUser.maritalStatus = maritalStatusWillBe
            UserSession.getInstance().setUser(currentUser, "relationship_mode")
            withContext(ioScope.coroutineContext) {
                // The couple toggle counts as discovered once any update succeeds; the flag is
                // written only when it is not set yet.
                if (!UserPrefs.hasDiscoveredCoupleToggle())
                    UserPrefs.setHasDiscoveredCoupleToggle(true)
            }
        }
        // Emitted after the session writes, so a collector that refreshes on true searches with
        // the updated user.
        flowCollector.emit(success)
    }


}
