/*
 * Turns user actions on a hotel search results screen into analytics calls: GA dimension maps sent
 * through sendEvent, TrackedJsonObject events through Analytics, ecommerce measurements, and
 * FacebookHelper and FirebaseTracker events. The presenter keeps a snapshot of the search in
 * private fields: the copied init data, the city, the location, widget configs split by type,
 * batch info and sort type. The builders read that snapshot, and the events they feed reflect
 * whatever it holds when they run. Most public methods, and the setters that fill the snapshot
 * (initSearchData, trackWidgetInfo, setBatchInfoDeferred, setSortTypeLater), hand their work to
 * launchTracking, so it runs later on the tracking scope. The getters that build shared data go
 * through the synchronized invokeFunction. The anonymous GaEventProvider exposes several of those
 * private builders to code that holds only eventTracker.
 */
package unnamed

import kotlin.Unit

import android.os.Bundle
import com.lormevan.consumer.AppController
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import com.lormevan.consumer.search_v2.network.model.BatchInfo
import com.lormevan.consumer.search_v2.network.model.GaParamsList
import com.lormevan.consumer.search_v2.network.model.HeaderFilterData
import com.lormevan.consumer.search_v2.network.model.HotelCardData
import com.lormevan.consumer.search_v2.network.model.HotelTag
import com.lormevan.consumer.search_v2.network.model.SearchResultWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsCouponInfoConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsGlobalInfoConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsGuidedFilterConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig
import com.lormevan.lib.util.json.model.OyoJSONObject
import google.place.details.model.GoogleLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import org.json.JSONArray
import java.util.Calendar
import java.util.Locale

/**
 * coroutineScope supplies the context that every tracking block runs in. initData, when given, is
 * copied into the snapshot by a deferred initSearchData. When paramsForSearchRequest is given, it
 * seeds the list state's labels and sets view mode 2.
 */
class SearchResultsPresenter2(
    coroutineScope: CoroutineScope,
    initData: SearchResultInitData? = null,
    paramsForSearchRequest: LogParamsForSearchRequest? = null
) : AnalyticsTracker() {
    /**
     * Holds a private copy built in initSearchData. It stays null until the first such block runs,
     * so every reader goes through ?. and falls back to null, zero or a default label.
     */
    private var searchData: SearchResultInitData? = null
    /**
     * Set only for locality searches whose coordinate pair has both parts non-empty.
     * buildEventParams reads it for the location fields.
     */
    private var location: GoogleLocation? = null
    /**
     * Joined values of the city_id and city_name filters, refreshed by each initSearchData run.
     */
    private var cityId: String? = null
    private var city: String? = null
    /**
     * Filled by trackWidgetInfo. These configs drive hotel lookups by id, the hotel id lists in
     * events, the match type text and the hotel count.
     */
    private var hotelConfigs: List<SearchResultsHotelConfig>? = null
    private var globalInfoConfigs: List<SearchResultsGlobalInfoConfig>? = null
    private var couponInfoConfigs: List<SearchResultsCouponInfoConfig>? = null
    private var guidedFilterConfigs: List<SearchResultsGuidedFilterConfig>? = null
    private var headerQuickFilterConfig: SearchResultsHeaderQuickFilterConfig? = null
    /**
     * Replaced through setBatchInfoDeferred. It supplies the request id, captains, urgency info,
     * shortlist count and query match percentage.
     */
    private var batchInfo: BatchInfo? = null
    private var searchSource: String? = null
    private var countryName: String? = null
    /**
     * Written only by setSortTypeLater and read by buildUrgencyInfo, where null shows as none.
     */
    private var sortType: String? = null
    private var listingBffText: String? = null

    /**
     * Guard for trackPageOpen. It is set true inside the launched page-open block and cleared by
     * trackViewModeClick, so a later page open is sent again. It is volatile because the check
     * runs on the caller's thread while the write happens on the dispatcher.
     */
    @Volatile
    private var pageOpened: Boolean? = null

    /**
     * Set by trackHotelListPage just before it calls trackPageOpen. The page-open block reads it
     * to choose the hop label, and null counts as non hop.
     */
    @Volatile
    private var collectionHop: Boolean? = null

    /**
     * The caller's scope with the default dispatcher added. launchTracking also overrides its Job
     * for each block.
     */
    private val scope: CoroutineScope
    /**
     * Mutated in place by most methods. copySearchParams is the one place that replaces the object
     * itself.
     */
    private var searchState: ListViewState
    /**
     * widgets keeps insertion order and widgetSet rejects repeats by equals and hashCode.
     * trackWidgetList adds to both together and clearWidgets empties both in one block, so the two
     * always hold the same elements.
     */
    private val widgets: ArrayList<SearchResultWidgetConfig>
    private val widgetSet: HashSet<SearchResultWidgetConfig>
    /**
     * Built once in init and handed out through eventTracker.
     */
    private val gaProvider: GaEventProvider

    init {
        // Adding a dispatcher keeps the scope's own Job in the context. Each launchTracking call
        // then swaps that Job out for a fresh one.
        scope = coroutineScope + CoroutineDispatchers.getDefaultDispatcher()
        val state = ListViewState()
        // Only these labels are copied from the request params. viewMode is forced to 2 no matter
        // what the params hold.
        if (paramsForSearchRequest != null) {
            state.title = paramsForSearchRequest.title
            state.subtitle = paramsForSearchRequest.subtitle
            state.searchText = paramsForSearchRequest.searchText
            state.sourceTag = paramsForSearchRequest.sourceTag
            state.viewMode = 2
            state.filterTag = paramsForSearchRequest.filterTag
            state.extraData = paramsForSearchRequest.extraData
        }
        searchState = state
        widgets = ArrayList()
        widgetSet = HashSet()
        // reset runs after the labels are seeded, so whatever it clears or keeps applies to those
        // seeded values.
        searchState.reset()
        // initSearchData launches its own block, so searchData, city and location are still null
        // when the constructor returns.
        if (initData != null) {
            initSearchData(initData)
        }
        // Each member forwards to the presenter's own getter or method, so values come from the
        // live snapshot at call time and keep the same locking as direct calls.
        gaProvider = object : GaEventProvider {
            override val searchId: String
                get() = this@SearchResultsPresenter2.searchId

            override fun buildGaDataForIdPair(hotelId: Int?, position: Int?): GaDimensionMap? {
                return this@SearchResultsPresenter2.buildGaDataForIdPair(hotelId, position)
            }

            override fun getCaptains(hotelIdInt: Int?): GaParamsList.Captains? {
                return this@SearchResultsPresenter2.getCaptains(hotelIdInt)
            }

            override val pageGaData: GaDimensionMap
                get() = this@SearchResultsPresenter2.pageGaData

            override val searchGaData: GaDimensionMap
                get() = this@SearchResultsPresenter2.searchGaData

            override fun getHotelBadgeCombinedText(hotelIdInt: Int?): String? {
                return this@SearchResultsPresenter2.getHotelBadgeCombinedText(hotelIdInt)
            }

            override val requestIdText: String
                get() = this@SearchResultsPresenter2.requestIdText

            override val journeyPathText: String
                get() = this@SearchResultsPresenter2.journeyPathText
        }
    }

    fun startListingPageLoad() {
        // The page key and stage name here must match the ones that markListingPageLoad ends.
        PageLoadTracker.getInstance().startStage("search_listing_page_load", "stage_api")
    }

    fun markListingPageLoad() {
        // The page is cancelled before the api stage is ended, and both calls use the same key as
        // startListingPageLoad.
        PageLoadTracker.getInstance().cancelStage("search_listing_page_load")
        PageLoadTracker.getInstance().endStage("search_listing_page_load", "stage_api", 1, 1)
    }

    fun stopListingPageLoad() = PageLoadTracker.getInstance().stopStage("search_listing_page_load")

    fun startFilterPageLoad() {
        // Same pattern as the listing page load, under the filter page key.
        PageLoadTracker.getInstance().startStage("search_filter_page_load", "stage_api")
    }

    fun markFilterPageLoad() {
        PageLoadTracker.getInstance().cancelStage("search_filter_page_load")
        PageLoadTracker.getInstance().endStage("search_filter_page_load", "stage_api", 1, 1)
    }

    fun stopFilterPageLoad() = PageLoadTracker.getInstance().stopStage("search_filter_page_load")

    // Runs the block on the tracking scope inside a fresh job.
    fun launchTracking(block: () -> Unit) {
        // Passing Job() replaces the scope's job, so the block is not a child of the scope.
        // Cancelling the scope does not cancel it, and a failure inside it does not cancel the
        // scope's other coroutines.
        scope.launch(Job()) { block() }
    }

    @Synchronized
    fun <T> invokeFunction(function: () -> T): T {
        return function()
    }

    fun trackSearchPayload() {
        // The same params object goes to trackEvent and then to the posted AppExitSearchEvent.
        // Because trackEvent writes the event key into it first, the posted event also carries
        // "event" = "search".
        launchTracking {
            val params = addSearchQueryParams(null)
            trackEvent("search", params)
            publishTrackingParams(params)
        }
    }

    private fun publishTrackingParams(params: AnalyticsParams) {
        val event = AppExitSearchEvent(params)
        AppController.getInstance().postEvent(event)
    }

    fun trackInfoIconClicked() {
        launchTracking {
            // searchGaData builds a new map on every read, so keys added here do not leak into
            // other events.
            val params = searchGaData
            params.putNonNullValue(401, false)
            sendEvent("List View", "Info icon clicked", null, params)
        }
    }

    fun trackImageScrolled(position: Int?, hotelId: Int?) {
        // Runs directly on the caller's thread, not through launchTracking.
        val eventObject = TrackedJsonObject()
        eventObject.put("position", position)
        eventObject.put("hotelId", hotelId)
        Analytics.getInstance().track("image_scrolled", eventObject)
    }

    fun trackMicClick(intent: String?) {
        launchTracking {
            sendEvent(intent, "Mic Clicked")
        }
    }

    fun trackClickEvent(label: String?) {
        // The GA event is deferred, but the session data below is written at once on the caller's
        // thread. That session data is consumed later by addSearchQueryParams.
        launchTracking {
            sendEvent(searchState.displayLabel, label, null, searchGaData)
        }
        AnalyticsEvents2.setSessionData(searchId, "$label clicked", "")
    }

    fun trackQuickFilter(category: String?, isApply: Boolean) {
        launchTracking {
            val label = if (isApply) "Quick Filter Applied" else "Quick Filter Removed"
            val params = searchGaData
            params.putNonNullValue(401, false)
            sendEvent("List View", label, category, params)
        }
    }

    fun clearWidgets(widget: List<OyoWidgetConfig>?, isReset: Boolean) {
        // Both collections are cleared in the same launched block, so they stay in step.
        launchTracking {
            widgets.clear()
            widgetSet.clear()
        }
    }

    fun trackEndOfListViewed() {
        launchTracking {
            sendEvent("List View", "End of list card Viewed", null, searchGaData)
        }
    }

    fun trackFilterFloatingList(pname: String?) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            params.putNonNullValue(130, "Filters page")
            sendEvent(searchState.displayLabel, "Filter Floating List Clicked", pname, params)
        }
    }

    fun trackRmCardClosed() {
        launchTracking {
            sendEvent("List View", "RM card closed")
        }
    }

    private fun trackEndOfListClick(pname: String?) {
        // Not launched by itself. Its caller, trackWidgetClick, already runs it inside a
        // launchTracking block.
        sendEvent("List View", "End of list card Clicked", pname, searchGaData)
    }

    fun trackClusterClicked() {
        launchTracking {
            sendEvent("Map View", "Cluster Clicked")
        }
    }

    fun trackMapMarkerClicked() {
        launchTracking {
            // Starts from an empty map rather than searchGaData, so only city, city id and page
            // name go out. The label is City Search when the filters carry a city_id key, and Lat
            // long search otherwise.
            val extras = GaDimensionMap()
            val isCitySearch = BooleanUtils.isTrue(searchData?.hasFilterKey("city_id"))
            extras.putNonNullValue(1, city)
            extras.putNonNullValue(197, cityId)
            extras.putNonNullValue(130, "Map View")
            sendEvent("Map View", "Hotel Marker Clicked", if (isCitySearch) "City Search" else "Lat long search", extras)
        }
    }

    fun trackListViewClick() {
        // The GA map is built on the caller's thread before the launch, so it reflects the state
        // at click time rather than when the block runs.
        val extras = searchGaData
        extras.putNonNullValue(401, false)
        launchTracking {
            sendEvent("List View", "List View Clicked", null, extras)
        }
    }

    fun trackPageOpen() {
        // Returns once a page open has been recorded. trackViewModeClick clears the flag to allow
        // another page open.
        if (pageOpened == true) {
            return
        }
        launchTracking {
            pageOpened = true

            // pageGaData resets the list state before building, so the page-open map and the
            // labels that follow use the state after that reset.
            val extras = pageGaData
            extras.put(49, if (collectionHop == true) "Collection hop" else "Collection non hop")
            sendEvent(searchState.displayLabel, "Page Open", searchState.filterTag, extras)
        }
    }

    fun setSortTypeLater(type: String?) {
        // Deferred like the other setters. buildUrgencyInfo sees the new value only once this
        // block has run.
        launchTracking {
            sortType = type
        }
    }

    private fun trackCorporateToggle(isOn: Boolean) {
        // Runs synchronously on the caller's thread. Its only caller is trackModeToggled, which
        // calls it outside the launched block.
        val params = AnalyticsParams()
        params.putString("toggle_status", if (isOn) "ON" else "OFF")
        MoeWrapper.INSTANCE.analyticsHelper.trackEvent("corporate_toggle_clicked", params)
    }

    /**
     * Sends its event immediately, without launchTracking or any GA map.
     */
    fun trackCorporateInfoViewed(isInsideLimit: Boolean) {
        val params = AnalyticsParams()
        params.putString("corporate_limit_info", if (isInsideLimit) "show_hotels_inside_limit" else "show_hotels_outside_limit")
        MoeWrapper.INSTANCE.analyticsHelper.trackEvent("corporate_info_viewed", params)
    }

    fun trackBoolAction(isCorporate: Boolean) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            val action = if (isCorporate) "Corporate Limit Shown" else "No Corporate Limit"
            sendEvent("List View", action, null, params)
        }
    }

    private fun trackGuidedFilterApplied(filterText: String?, ctaText: String?, category: String?) {
        // Runs inside the block launched by trackGuidedFilterAction. The filter key and the single
        // range text go into the map, and the category carries the progress text.
        val extras = searchGaData
        extras.putNonNullValue(107, filterText)
        extras.putNonNullValue(100, ctaText)
        extras.putNonNullValue(401, false)
        sendEvent("List View", "Guided Filter Applied", category, extras)
    }

    fun trackGuidedFilterClick() {
        launchTracking {
            sendEvent("List View", "Guided Filter Clicked", "Full Night Nudge on Microstay", searchGaData)
        }
    }

    fun trackGuidedFilterNudgeView() {
        launchTracking {
            sendEvent("List View", "Guided Filter Viewed", "Full Night Nudge on Microstay", searchGaData)
        }
    }

    fun trackCalendarPopup(category: String?) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(107, "Listing Calendar")
            sendEvent(searchState.displayLabel, "Popup Viewed", category, params)
        }
    }

    fun trackCalendarPopupClick(action: String?, id: String?, filters: String?) {
        // id, the filter list and the Listing Calendar source are added to the shared search map
        // before the click event is sent.
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(49, id)
            params.putNonNullValue(107, "Listing Calendar")
            params.putNonNullValue(152, filters)
            params.putNonNullValue(401, false)
            sendEvent(searchState.displayLabel, "Popup Clicked", action, params)
        }
    }

    fun trackLoginCard(position: Int?) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            sendEvent("List View", "Login Card Clicked", position?.toString(), params)
        }
    }

    fun trackTcOfferClick(productId: String?) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            sendEvent("List View", "T&C On Offer Details Clicked", productId, params)
        }
    }

    /**
     * The argument shadows the sortType field and leaves it unchanged. setSortTypeLater is the
     * method that stores a sort type.
     */
    fun trackSortApplied(sortType: String?) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(130, "Sort")
            params.putNonNullValue(401, false)
            sendEvent("List View", "Sort Applied", sortType, params)
            AnalyticsEvents2.setSessionData("List View", "Sort Applied", sortType)

            // buildEventParams adds the city, location, dates, guest fields and hotel ids before
            // sortType is put on top.
            val eventObject = buildEventParams()
            eventObject.put("sortType", sortType)
            Analytics.getInstance().track("sort_applied", eventObject)
        }
    }

    fun trackCoupleFriendlyPrompt() {
        launchTracking {
            sendEvent("List View", "Couple Friendly OYOs Prompt Viewed", null, searchGaData)
        }
    }

    fun trackViewModeClick() {
        // Clearing the flag before the trailing trackPageOpen lets a new page open go out for the
        // switched mode. viewMode is read inside the block, so it is the value at run time: 1
        // gives Map View Clicked, 2 gives List View Clicked, and any other value sends a null
        // action.
        pageOpened = false
        launchTracking {
            val extras = searchGaData
            extras.putNonNullValue(401, false)
            val viewMode = searchState.viewMode
            var action: String? = null
            if (viewMode == 1) {
                action = "Map View Clicked"
            } else if (viewMode == 2) {
                action = "List View Clicked"
            }
            sendEvent(searchState.alternateLabel, action, null, extras)
        }
        trackPageOpen()
    }

    fun trackModeToggled(isCorporate: Boolean) {
        // The GA event is deferred, while the corporate toggle event below is sent at once.
        launchTracking {
            val name = if (isCorporate) "Corporate" else "Personal"
            sendEvent("List View", "Toggled Mode", name)
        }
        trackCorporateToggle(isCorporate)
    }

    fun trackHeaderFilter(filter: HeaderFilterData) {
        launchTracking {
            // This nests a launch, because trackQuickFilter starts its own block. An isSelected of
            // null or false is reported as Quick Filter Removed.
            trackQuickFilter(filter.title, filter.isSelected == true)
        }
    }

    fun onListingEvent(event: ListingEvent, position: Int?, data: SearchResultInitData?) {
        launchTracking {
            // A non-null data refreshes the snapshot through initSearchData, which launches yet
            // another block. With null data nothing changes.
            if (data != null) {
                initSearchData(data)
            }
        }
    }

    fun trackCorporateLimitClick(isInsideLimit: Boolean) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            val action = if (isInsideLimit) "Within Corporate Limit Clicked" else "Outside Corporate Limit Clicked"
            sendEvent("List View", action, null, params)
        }
    }

    fun trackBottomSheetOpened() {
        launchTracking {
            sendEvent("List View", "Bottom Sheet Opened")
        }
    }

    fun trackWidgetInfo(widget: List<OyoWidgetConfig>?) {
        launchTracking {
            // Splits one widget list by runtime type. A null list keeps every previous config. A
            // list that lacks a type sets that field to an empty list, or to null for the header
            // quick filter, where only the first match is kept.
            if (widget != null) {
                hotelConfigs = widget.filterIsInstance<SearchResultsHotelConfig>()
                globalInfoConfigs = widget.filterIsInstance<SearchResultsGlobalInfoConfig>()
                couponInfoConfigs = widget.filterIsInstance<SearchResultsCouponInfoConfig>()
                guidedFilterConfigs = widget.filterIsInstance<SearchResultsGuidedFilterConfig>()
                headerQuickFilterConfig = widget.filterIsInstance<SearchResultsHeaderQuickFilterConfig>().firstOrNull()
            }
        }
    }

    fun trackWidgetList(widget: List<OyoWidgetConfig>?) {
        launchTracking {
            // Only SearchResultWidgetConfig instances are kept, and widgetSet.add returns false
            // for one already present. For example, lists [a, b] and then [b, c] leave widgets as
            // [a, b, c].
            for (config in widget ?: emptyList()) {
                if (config is SearchResultWidgetConfig && widgetSet.add(config)) {
                    widgets.add(config)
                }
            }
        }
    }

    fun trackBffFound() {
        launchTracking {
            // orDefault sends an empty label when listingBffText is null.
            sendEvent(searchState.displayLabel, "Listing Bff OYOs Found", BooleanUtils.orDefault(listingBffText, ""))
        }
    }

    fun trackEmptyData() {
        launchTracking {
            sendEvent(searchState.displayLabel, "Empty Data", "No Data", searchGaData)
        }
    }

    fun trackCityChange(label: String?, productId: String?) {
        launchTracking {
            val params = searchGaData
            // put is used here instead of putNonNullValue, so a null productId still goes into the
            // call.
            params.put(49, productId)
            sendEvent("List View", "Change city clicked", label, params)
        }
    }

    fun trackErrorPage(label: String?) {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            sendEvent("List View", "Error Page Served", label, params)
        }
    }

    fun trackFiltersPageOpen() {
        launchTracking {
            val extras = searchGaData
            extras.putNonNullValue(130, "Filters page")
            sendEvent("Filters page", "Page Open", null, extras)
        }
    }

    /** The applied filters were all cleared on the filters page shown as pageState. */
    fun trackResetFilters(pageState: String?) {
        launchTracking {
            val extras = searchGaData
            extras.putNonNullValue(130, "Filters page")
            sendEvent("Filters page", "Clear All Clicked", pageState, extras)
        }
    }

    fun trackFilterAppliedEvent(map: String?) {
        // The string argument is the source compared in trackFiltersApplied, which decides which
        // apply-click event is sent.
        launchTracking {
            trackFiltersApplied(map)
        }
    }

    private fun trackFiltersApplied(source: String?) {
        // Sends nothing unless the snapshot reports filters, and null searchData counts as none.
        // Each present filter key sends its own filters event. Each one also appends to
        // eventFilterList (filter names) and, for keys that have values, to eventCategoryFilters
        // (the joined values).
        if (!BooleanUtils.isTrue(searchData?.hasFilters())) {
            return
        }
        AnalyticsEvents2.setSessionData(searchId, "Filters applied", "")

        val params = searchGaData
        params.putNonNullValue(401, false)
        params.putNonNullValue(107, "Filter Page")

        // appendFilterLabel always writes ", " before the label. With price and wizard set,
        // eventFilterList ends up as ", Price Filter, Oyo Wizard Filter".
        val eventFilterList = StringBuilder()
        val eventCategoryFilters = StringBuilder()

        if (BooleanUtils.isTrue(searchData?.hasFilter("price"))) {
            val priceRange = searchData?.getPriceRangeStrings()
            // String concatenation prints null parts as "null". A 500 to 2000 range gives
            // "Min-Price : [500], Max-Price: [2000]", and a missing pair gives "[null]" for both.
            sendEvent("filters", "Price Filter Applied", "Min-Price : [" + priceRange?.first + "], Max-Price: [" + priceRange?.second + "]", params)
            appendFilterLabel(eventFilterList, "Price Filter")
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("wizard"))) {
            sendEvent("filters", "Oyo wizard Filter Applied", null, params)
            appendFilterLabel(eventFilterList, "Oyo Wizard Filter")
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("postpaid_allowed"))) {
            val postPaidFilterValue = searchData?.joinFilterValues("postpaid_allowed")
            sendEvent("filters", "Postpaid Filter Applied", postPaidFilterValue, params)
            appendFilterLabel(eventFilterList, "Postpaid Filter")
            appendFilterLabel(eventCategoryFilters, "Pay At Hotel")
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("coordinate"))) {
            // A missing pair is replaced with two nulls, so the label reads "Lat : null, Lng :
            // null".
            val coords = searchData?.getCoordinateStrings() ?: Pair(null, null)
            sendEvent("filters", "Location Filter Applied", "Lat : " + coords.first + ", Lng : " + coords.second, params)
            appendFilterLabel(eventFilterList, "Location Filter")
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("tag_names"))) {
            val tagNames = searchData?.joinFilterValues("tag_names")
            sendEvent("filters", "Collection Filter Applied", tagNames, params)
            appendFilterLabel(eventFilterList, "Collection Filter")
            appendFilterLabel(eventCategoryFilters, tagNames)
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("property_type"))) {
            val propertyTypes = searchData?.joinFilterValues("property_type")
            sendEvent("filters", "Hotel Category Type Filter Applied", propertyTypes, params)
            appendFilterLabel(eventFilterList, "Hotel Category Type Filter")
            appendFilterLabel(eventCategoryFilters, propertyTypes)
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("amenity_ids"))) {
            val amenityIds = searchData?.joinFilterValues("amenity_ids")
            sendEvent("filters", "Amenities Filter Applied", amenityIds, params)
            appendFilterLabel(eventFilterList, "Amenities Filter")
            appendFilterLabel(eventCategoryFilters, amenityIds)
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("deal_id"))) {
            val dealIds = searchData?.joinFilterValues("deal_id")
            sendEvent("filters", "Deal Filter Applied", dealIds, params)
            appendFilterLabel(eventFilterList, "Deal Filter")
            appendFilterLabel(eventCategoryFilters, dealIds)
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("hotel_type"))) {
            val accommodationTypes = searchData?.joinFilterValues("hotel_type")
            sendEvent("filters", "Accomodation Type Filter Applied", accommodationTypes, params)
            appendFilterLabel(eventFilterList, "Accomodation Type Filter")
            appendFilterLabel(eventCategoryFilters, accommodationTypes)
        }
        if (BooleanUtils.isTrue(searchData?.hasFilter("guest_rating"))) {
            val guestRatings = searchData?.joinFilterValues("guest_rating")
            sendEvent("filters", "Highest Rated Filter Applied", guestRatings, params)
            appendFilterLabel(eventFilterList, "Highest Rated Filter")
            appendFilterLabel(eventCategoryFilters, guestRatings)
        }

        // selCat carries the joined category values. For example, postpaid alone gives ", Pay At
        // Hotel".
        val eventObject = buildEventParams()
        eventObject.put("selCat", eventCategoryFilters.toString())
        Analytics.getInstance().track("filter_applied", eventObject)

        // The comparison ignores case. A null source is not equal, so it takes the Filters page
        // branch. The bottom sheet branch builds the action from the names, for example ", Price
        // Filter Clicked".
        if (!"bottom_sheet_filter_fragment".equals(source, true)) {
            sendEvent("Filters page", "Apply Filter Clicked", eventFilterList.toString(), params)
        } else {
            sendEvent("Bottom Sheet Filters Page", "$eventFilterList Clicked", eventCategoryFilters.toString(), params)
        }
    }

    /**
     * Mutates and returns the given builder. For a null builder it appends to a new one that only
     * the return value exposes, and a null label appends ", null".
     */
    private fun appendFilterLabel(eventFilterList: StringBuilder?, label: String?): StringBuilder {
        var eventFilterList = eventFilterList
        if (eventFilterList == null) {
            eventFilterList = StringBuilder()
        }
        eventFilterList.append(", ").append(label)
        return eventFilterList
    }

    /**
     * Returns the live state object, not a copy, so callers see later in-place changes.
     */
    val searchParams: ListViewState
        get() = searchState

    private fun getFirstHotelConfig(list: List<SearchResultsHotelConfig>?): SearchResultsHotelConfig? {
        // Returns the first element only when the list is non-empty, index 0 is valid and the list
        // is not null. Any other case gives null.
        return if (!AppUtils2.isNullOrEmptyCollection(list) and AppUtils2.isValidIndex(list, 0) && list != null) list[0] else null
    }

    fun setViewMode(viewMode: Int) {
        // The view mode changes only when the launched block runs. viewMode and screenLabel return
        // the old value until then.
        launchTracking {
            searchState.viewMode = viewMode
        }
    }

    fun getViewModeEvent(viewMode: Int?): ViewModeEvent {
        // 2 maps to List View, and any other value, including null, maps to Map View.
        return ViewModeEvent(searchId, if (viewMode == 2) "List View" else "Map View", searchState.title)
    }

    private fun copySearchParams(other: ListViewState) {
        // Builds a new state from other's seven fields and swaps it in. Objects already returned
        // by searchParams or getStateObject keep pointing at the old state.
        val copy = ListViewState()
        copy.title = other.title
        copy.subtitle = other.subtitle
        copy.searchText = other.searchText
        copy.sourceTag = other.sourceTag
        copy.viewMode = other.viewMode
        copy.filterTag = other.filterTag
        copy.extraData = other.extraData
        searchState = copy
    }

    private val screenLabel: String
        get() = if (searchState.viewMode == 1) "List" else "Map"

    /**
     * Shared base for the Analytics track calls. Dates are formatted as yyyy-MM-dd, and relMode is
     * true when the stored user type is 2.
     */
    private fun buildEventParams(): TrackedJsonObject {
        val eventJson = TrackedJsonObject()
        eventJson.put("city", city)
        eventJson.put("locLat", location?.lat)
        eventJson.put("locLat", location?.lng)
        eventJson.put("guests", searchData?.guestCount)
        eventJson.put("guests", searchData?.roomCount)
        eventJson.put("checkIn", DateUtils.formatDate(searchData?.checkInDateString, "yyyy-MM-dd"))
        eventJson.put("checkOut", DateUtils.formatDate(searchData?.checkOutDateString, "yyyy-MM-dd"))
        eventJson.put("relMode", UserPrefs.getUserType() == 2)
        // hotelId is added only when hotel configs exist. Configs whose metadata id is null are
        // dropped from the list.
        if (!AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            val hotelIds = hotelConfigs?.mapNotNull {
                it.data?.metaData?.id?.toInt()
            }
            eventJson.put("hotelId", hotelIds)
        }
        return eventJson
    }

    fun trackPopupDetails(isCorporate: Boolean, popupSource: String?, name: String?, isRelMode: Boolean?, listViewSource: String?, pos: Int?) {
        // popupSource becomes the action and name the label. listViewSource and pos are added to
        // the shared search map.
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            params.putNonNullValue(130, listViewSource)
            params.putNonNullValue(100, pos)
            sendEvent(searchState.displayLabel, popupSource, name, params)
        }
    }

    /**
     * Keeps only widgets typed hotel_item, casting them to SearchResultsHotelConfig, and returns
     * without logging when none match. The content id joins their ids, city and country come from
     * the first kept hotel, and missing adult or child counts become 0.
     */
    private fun trackFacebookSearch(name: String?, widget: List<OyoWidgetConfig>) {
        if (AppUtils2.isNullOrEmptyCollection(widget)) {
            return
        }
        val props: ArrayList<SearchResultsHotelConfig> = ArrayList()
        val consumerIds = ArrayList<String>()

        for (config in widget) {
            val extra = config?.type
            if (extra == "hotel_item") {
                props.add(config as SearchResultsHotelConfig)

                val hotelId = config.data?.metaData?.id?.toInt()
                hotelId?.let { consumerIds.add(it.toString()) }
            }
        }
        if (AppUtils2.isNullOrEmptyCollection(props)) {
            return
        }
        val bundle = Bundle()
        bundle.putString("fb_content_type", "hotel")
        bundle.putString("fb_content_id", FacebookHelper.joinStrings(consumerIds))
        bundle.putString("fb_city", props[0].data?.metaData?.city?.name)
        bundle.putString("fb_country", props[0].data?.metaData?.country?.name)
        bundle.putString("fb_checkin_date", DateUtils.formatDate(searchData?.checkInDateString, "yyyy-MM-dd"))
        bundle.putString("fb_checkout_date", DateUtils.formatDate(searchData?.checkOutDateString, "yyyy-MM-dd"))
        bundle.putInt("fb_num_adults", BooleanUtils.toIntOrZero(searchData?.roomsConfig?.adultsCount))
        bundle.putInt("fb_num_children", BooleanUtils.toIntOrZero(searchData?.roomsConfig?.childrenCount))
        bundle.putString("fb_region", searchData?.searchText)
        FacebookHelper.logEventWithParams(name, bundle)
    }

    /**
     * Reads hotelConfigs, not the response list. Hotels without an id are skipped in item_id. A
     * second event is added when hasHomeOrHotelType finds a matching filter.
     */
    private fun trackSearchResultsView(cityName: String?, countryName: String?) {
        if (AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            return
        }
        val hotelIds = JSONArray()
        for (hotelData in hotelConfigs ?: emptyList()) {
            val id = hotelData.data?.metaData?.id ?: continue
            hotelIds.put(id.toInt())
        }
        val eventObject = buildEventObject(cityName, countryName)
        eventObject.put("item_id", hotelIds)
        ViewItemTracker.trackView("view_search_results", eventObject, true)
        if (hasHomeOrHotelType()) {
            ViewItemTracker.trackView("view_search_results_home", eventObject, true)
        }
    }

    /**
     * True when any property_type value equals Home ignoring case, or any hotel_type value equals
     * the string 10. The `or` keeps scanning, but it can only turn the flag on.
     */
    private fun hasHomeOrHotelType(): Boolean {
        var isHome = false
        val data = searchData
        if (data != null) {
            val propertyTypes = data.filterStore.getList("property_type")
            if (!AppUtils2.isNullOrEmptyCollection(propertyTypes)) {
                for (type in propertyTypes as List<String>) {
                    isHome = isHome or "Home".equals(type, true)
                }
            }
            if (!AppUtils2.isNullOrEmptyCollection(data.filterStore.getList("hotel_type"))) {
                for (type in data.filterStore.getList("hotel_type") as List<String>) {
                    isHome = isHome or "10".equals(type, true)
                }
            }
        }
        return isHome
    }

    /**
     * The check-in and check-out strings are passed as they are, while the guest and room counts
     * go in as ints.
     */
    fun buildSearchParams(cityName: String?, countryName: String?): ItemDataProvider {
        val searchParams = ItemDataProvider()
        searchParams.putString("destination", cityName)
        searchParams.putString("country", countryName)
        searchParams.putString("start_date", searchData?.checkInDateString)
        searchParams.putString("end_date", searchData?.checkOutDateString)
        searchParams.putInt("no_guests", searchData?.guestCount)
        searchParams.putInt("no_rooms", searchData?.roomCount)
        return searchParams
    }

    /**
     * Same id list as trackSearchResultsView, but sent through FirebaseTracker. The ids go under
     * item_id as a JSON array string, for example [12,34].
     */
    private fun trackSearchResultsViewLegacy(cityName: String?, countryName: String?) {
        if (AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            return
        }
        val hotelIds = JSONArray()
        for (hotelData in hotelConfigs ?: emptyList()) {
            val id = hotelData.data?.metaData?.id ?: continue
            hotelIds.put(id.toInt())
        }
        val searchParams = buildSearchParams(cityName, countryName)
        searchParams.putString("item_id", hotelIds.toString())
        FirebaseTracker.getInstance().logEvent("view_search_results", searchParams.build())
    }

    /**
     * Backs trackSearchResultsView. search_term comes from the recent search in UserPrefs, not
     * from the snapshot.
     */
    private fun buildEventObject(cityName: String?, countryName: String?): OyoJSONObject {
        val eventObject = OyoJSONObject()
        eventObject.put("destination", cityName)
        eventObject.put("country_name", countryName)
        eventObject.put("start_date", searchData?.checkInDateString)
        eventObject.put("end_date", searchData?.checkOutDateString)
        eventObject.put("search_term", UserPrefs.getRecentSearch())
        eventObject.put("no_guest", searchData?.guestCount)
        eventObject.put("no_rooms", searchData?.roomCount)
        return eventObject
    }

    fun trackSaverRoomInfoClick() {
        launchTracking {
            val params = searchGaData
            params.putNonNullValue(401, false)
            sendEvent("List View", "Saver room info element clicked", null, params)
        }
    }

    /**
     * Each read builds a fresh map while holding the presenter lock, so callers may add keys to
     * the result without affecting each other.
     */
    val searchGaData: GaDimensionMap
        get() = invokeFunction { buildSearchGaData() }

    /**
     * City, city id, country and source are added only when non-empty. The check-in and check-out
     * strings are added even when null.
     */
    private fun buildSearchGaData(): GaDimensionMap {
        val dataMap = GaDimensionMap()
        if (!StringUtils4.isStringEmpty(city)) {
            dataMap.put(1, city)
        }
        if (!StringUtils4.isStringEmpty(cityId)) {
            dataMap.put(197, cityId)
        }
        if (!StringUtils4.isStringEmpty(countryName)) {
            dataMap.put(43, countryName)
        }
        if (!StringUtils4.isStringEmpty(searchSource)) {
            dataMap.put(194, searchSource)
        }
        dataMap.putNonNullValue(2, searchData?.searchText)
        dataMap.put(6, searchData?.checkInDateString)
        dataMap.put(7, searchData?.checkOutDateString)
        dataMap.putNonNullValue(8, searchData?.roomsConfig?.totalGuestsCount)
        dataMap.putNonNullValue(131, searchData?.roomsConfig?.childrenCount)
        dataMap.putNonNullValue(9, searchData?.roomCount)
        // Nights is the day difference between the check-in and check-out calendars, and the next
        // value multiplies it by the room count. Check-in on the 10th and check-out on the 13th
        // with 2 rooms gives 3 and 6.
        val nights = DateUtils.daysBetween(searchData?.checkInDate?.calendar, searchData?.checkOutDate?.calendar)
        dataMap.put(86, nights)
        dataMap.put(10, nights)
        dataMap.put(108, nights * BooleanUtils.toIntOrZero(searchData?.roomCount))
        val today = Calendar.getInstance()
        // Days from now until check-in, computed with a fresh Calendar at the moment of the call.
        dataMap.put(128, DateUtils.daysBetween(today, searchData?.checkInDate?.calendar))
        // The non-short-circuit and evaluates both sides. The text says available only when voice
        // search is remotely enabled and corporate mode is off.
        val voiceSearchAvailable = (VoiceSearchConfig.getInstance().isRemoteEnabled) and !UserSession.getInstance().isCorporateMode
        dataMap.putNonNullValue(28, if (voiceSearchAvailable) "Voice Search Available" else "Voice Search Not Available")
        dataMap.put(41, searchState.title)
        dataMap.putNonNullValue(80, getMatchTypeText())
        dataMap.putNonNullValue(122, searchState.sourceTag)
        dataMap.put(85, searchData?.isMicroStay)
        dataMap.putNonNullValue(94, searchData?.isShowShortlistEnabled)
        dataMap.putNonNullValue(94, batchInfo?.gaParamsList?.shortlistCount)
        dataMap.putNonNullValue(129, getOccupancySummary())
        return dataMap
    }

    /**
     * Zero Match when there are no hotel configs. Partial Match when the batch info has a
     * non-empty queryPercentageMatch. Complete Match otherwise, for example 5 hotels with an empty
     * percentage.
     */
    private fun getMatchTypeText(): String {
        if (AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            return "Zero Match"
        }
        val queryPercentageMatch: CharSequence? = batchInfo?.gaParamsList?.queryPercentageMatch
        if (!queryPercentageMatch.isNullOrEmpty()) {
            return "Partial Match"
        }
        return "Complete Match"
    }

    // Counts rooms by adult occupancy: single, double and three or more.
    private fun getOccupancySummary(): String {
        // Rooms with 1, 2 and 4 adults give "SO: 1, DO: 1, TO: 1". A room with 0 adults is not
        // counted in any bucket.
        var singleOccupancy = 0
        var doubleOccupancy = 0
        var tripleOccupancy = 0
        val guestConfigs = searchData?.roomsConfig?.bookingGuestsConfig
        if (guestConfigs != null) {
            for (config in guestConfigs) {
                val adults = config.adults
                if (adults == 1) {
                    singleOccupancy++
                } else if (adults == 2) {
                    doubleOccupancy++
                } else if (adults >= 3) {
                    tripleOccupancy++
                }
            }
        }
        return "SO: $singleOccupancy, DO: $doubleOccupancy, TO: $tripleOccupancy"
    }

    /**
     * Only addSearchQueryParams calls this, after the date and guest fields are set. Null filter
     * values are passed straight to putString.
     */
    private fun putPriceParams(params: AnalyticsParams) {
        val priceRange = searchData?.getPriceRangeStrings()
        params.putString("price_min", priceRange?.first)
        params.putString("price_max", priceRange?.second)
        params.putString("category", searchData?.joinFilterValues("postpaid_allowed"))
        params.putString("purpose", searchData?.joinFilterValues("tag_names"))
        params.putString("category", searchData?.joinFilterValues("property_type"))
        params.putString("category", searchData?.joinFilterValues("amenity_ids"))
        params.putString("category", searchData?.joinFilterValues("hotel_type"))
    }

    fun setBatchInfoDeferred(info: BatchInfo?) {
        // Deferred. Builders that read batch info see the new value only once this block has run.
        launchTracking {
            batchInfo = info
        }
    }

    private fun trackEvent(eventName: String, params: AnalyticsParams) {
        // Writes the event name into the caller's params object before handing it on, so the
        // caller's object is changed.
        params.putString("event", eventName)
        MoeWrapper.INSTANCE.analyticsHelper.trackEvent(eventName, params)
    }

    fun initSearchData(searchResultInitData: SearchResultInitData) {
        launchTracking {
            // Stores a copy built from the input, so later changes to the caller's object do not
            // reach the snapshot. City id and name are derived again from the input's filters.
            searchData = SearchResultInitData.Builder.Companion.copyOf(searchResultInitData).build()
            cityId = searchResultInitData.joinFilterValues("city_id")
            city = searchResultInitData.joinFilterValues("city_name")

            if (searchResultInitData.isLocalitySearch() or searchResultInitData.hasFilterKey("localities")) {
                val coordinate: Pair<String?, String?>? = searchResultInitData.getCoordinateStrings()

                if (coordinate != null) {
                    if (!StringUtils4.isStringEmpty(coordinate.first) and !StringUtils4.isStringEmpty(coordinate.second)) {
                        val location = GoogleLocation().apply {
                            lat = BooleanUtils.toDoubleOrZero(coordinate.first)
                            lng = BooleanUtils.toDoubleOrZero(coordinate.second)
                        }
                        this.location = location
                    }
                }
            }

            // An empty search text leaves the previous state text in place.
            if (!StringUtils4.isStringEmpty(searchResultInitData.searchText)) {
                searchState.searchText = searchResultInitData.searchText
            }
        }
    }

    fun trackHotelListPage(response: List<OyoWidgetConfig>, isCollectionHop: Boolean) {
        // collectionHop is set before trackPageOpen so the page-open block can read it.
        this.collectionHop = isCollectionHop
        trackPageOpen()
        // City and country start from the stored values. The first hotel_item widget's names
        // replace them when present, and both are fixed before the launch.
        var cityName: String? = city
        var countryName: String? = this.countryName

        // The first widget whose type is hotel_item is cast to SearchResultsHotelConfig. Null
        // results leave the defaults in place.
        val hotelItemConfig = response.firstOrNull { it?.type == "hotel_item" } as SearchResultsHotelConfig?
        if (hotelItemConfig != null) {
            cityName = hotelItemConfig.data?.metaData?.city?.name ?: cityName
            countryName = hotelItemConfig.data?.metaData?.country?.name ?: countryName
        }

        launchTracking {
            // The Facebook event reads the response list, but the view and received events below
            // read hotelConfigs, which trackWidgetInfo fills separately.
            trackFacebookSearch("fb_mobile_search", response)

            sendSearchReceived()
            trackSearchResultsView(cityName, countryName)
            trackSearchResultsViewLegacy(cityName, countryName)

            val eventObject = buildEventParams()
            eventObject.put("searchKeyword", UserPrefs.getRecentSearch())
            Analytics.getInstance().track("hotel_list_page", eventObject)
        }
    }

    /**
     * status comes from the first hotel config's socialRatingType and is sent only when configs
     * exist.
     */
    private fun sendSearchReceived() {
        val eventParams = buildEventParams()
        eventParams.put("type", searchState.sourceTag)

        if (!AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            eventParams.put("status", hotelConfigs?.get(0)?.data?.metaData?.socialRatingType)
        }

        Analytics.getInstance().track("search_received", eventParams)
    }

    /**
     * Fills the given params, or a new object, with the query, city, details of the first hotel,
     * product ids, dates, stay length, guest counts, price filters and the session source.
     */
    private fun addSearchQueryParams(customizeParams: AnalyticsParams?): AnalyticsParams {
        val params = customizeParams ?: AnalyticsParams()
        params.putString("query", UserPrefs.getRecentSearch())
        params.putString("city", city)
        val hotelItemConfig: SearchResultsHotelConfig? = getFirstHotelConfig(hotelConfigs)
        if (hotelItemConfig != null) {
            val hotelData: HotelCardData? = hotelItemConfig.data
            if (hotelData != null) {
                val metaData = hotelData.metaData
                params.putInt("city_id", BooleanUtils.toIntOrZero(metaData?.city?.id))
                params.putString("top_image_url", metaData?.bestImage)
                // A missing id is turned into the string "null" here rather than being skipped.
                params.putString("top_product_id", metaData?.id.toString())
                if ("Locality Search".equals(searchState.sourceTag, true)) {
                    params.putString("locality", searchState.searchText)
                }
                val soldOutId: Boolean? = hotelData.soldOutConfig?.id
                params.putString("top_product_sold_out_status", soldOutId?.toString())
                val countryName = metaData?.country?.name
                // An empty country sends an IllegalArgumentException to DebugLogger2 instead of
                // adding the key. Nothing is thrown to the caller.
                if (StringUtils4.isStringEmpty(countryName)) {
                    val iae = IllegalArgumentException("Country can not be null. Country is null for Hotel ID :")
                    DebugLogger2.reportThrowable(iae)
                } else {
                    params.putString("country", countryName)
                }
            }
        }
        if (!AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            val checkIn = searchData?.checkInDateString
            // Each checkin_pid entry is the yyyyMMdd check-in text followed directly by the hotel
            // id, with no separator.
            val checkInDate_pid = DateUtils.reformatDate(checkIn, searchData?.checkInDate?.format, "yyyyMMdd")
            val hotelIds = JSONArray()
            val checkInDate_hotelIds = JSONArray()
            for (hotelData in hotelConfigs ?: emptyList()) {
                val id = hotelData.data?.metaData?.id ?: continue
                hotelIds.put(id.toInt())
                checkInDate_hotelIds.put(checkInDate_pid + id.toInt())
            }
            params.putArray("product_ids", hotelIds)
            params.putArray("checkin_pid", checkInDate_hotelIds)
        }

        val screen: String = this.screenLabel
        params.putString("screen", screen)
        params.putDate("checkin", searchData?.checkInDateString, searchData?.checkInDate?.format)
        params.putDate("checkout", searchData?.checkOutDateString, searchData?.checkOutDate?.format)

        val today = Calendar.getInstance()
        params.putInt("days_to_check_in", DateUtils.daysBetween(today, searchData?.checkInDate?.calendar))
        params.putInt("length_of_stay", DateUtils.daysBetween(searchData?.checkInDate?.calendar, searchData?.checkOutDate?.calendar))
        params.putInt("guests", BooleanUtils.toIntOrZero(searchData?.totalGuestsCount))
        params.putInt("children", BooleanUtils.toIntOrZero(searchData?.childrenCount))
        params.putInt("adults", BooleanUtils.toIntOrZero(searchData?.adultsCount))
        params.putInt("rooms", BooleanUtils.toIntOrZero(searchData?.roomCount))

        params.putBoolean("is_couple_mode_on", AppUtils.isRelMode())
        params.putBoolean("is_shortlist", BooleanUtils.isTrue(searchData?.isShowShortlistEnabled))
        putPriceParams(params)

        // The session data comes from setSessionData calls such as the one in trackClickEvent.
        // reset runs after it is copied, so only the first call after a set reports that source.
        val event: ContactDetails? = AnalyticsEvents2.session

        if (event != null) {
            // An empty session name reports "direct" as the source page.
            val page = if (StringUtils4.isStringEmpty(event.name)) "direct" else event.name
            params.putString("source_page", page)

            if (!StringUtils4.isStringEmpty(event.region)) {
                params.putString("action", event.region)
            }
            if (!StringUtils4.isStringEmpty(event.code)) {
                params.putString("label", event.code)
            }
            AnalyticsEvents2.reset()
        }

        return params
    }

    fun trackRmPopup() {
        launchTracking {
            val popupCtaType = "RM Turned " + GaEventTracker.onOff(UserSession.getInstance().isRelationshipMode)
            sendEvent(searchState.displayLabel, "RM Popup", popupCtaType)
        }
    }

    fun trackRmPopupAction(action: String) {
        launchTracking {
            sendEvent("RM Popup", action)
        }
    }

    fun trackRmCardClick() {
        launchTracking {
            sendEvent("List View", "RM card clicked", null, searchGaData)
        }
    }

    /**
     * Only the entry type is lowered before the contains check, so type matches only when it is
     * itself lowercase. A null type or empty extraInfo gives null. Entries without text are
     * skipped, so an empty list can come back.
     */
    fun getExtraInfoTexts(hotel: SearchResultsHotelConfig?, type: String?): List<String>? {
        val hotelData = hotel?.data
        if (type == null || AppUtils2.isNullOrEmptyCollection(hotelData?.extraInfo)) {
            return null
        }
        val result = ArrayList<String>()
        for (hotelTagsData in hotelData?.extraInfo ?: emptyList()) {
            if (hotelTagsData?.type?.toLowerCase(Locale.getDefault())?.contains(type) == true) {
                result.add(hotelTagsData.text ?: continue)
            }
        }
        return result
    }

    /**
     * Returns null when the tag type, the hotel data or its tags are missing. Otherwise it joins
     * the badgeId of each tag whose lowered type contains tagType, and the result may be an empty
     * string.
     */
    fun getHotelTagsOfType(hotel: SearchResultsHotelConfig?, tagType: String?): String? {
        var hotelData: HotelCardData? = null
        if (hotel != null) {
            hotelData = hotel.data
        }
        if (tagType == null || hotelData == null) {
            return null
        }
        val tagTexts = hotelData.hotelTags
        if (AppUtils2.isNullOrEmptyCollection(tagTexts)) {
            return null
        }
        val stringBuilder = StringBuilder()
        tagTexts?.forEach {
            if ((it?.type?.toLowerCase(Locale.getDefault())?.contains(tagType) == true)) {
                if (it == CollectionUtils3.lastItem(tagTexts)) {
                    stringBuilder.append(it?.badgeId)
                } else {
                    stringBuilder.append(", ").append(it?.badgeId)
                }
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Returns null for a null config or empty tags. Otherwise every tag's badgeId goes into the
     * text, with no type filter.
     */
    private fun getHotelTagsTextInner(hotelData: SearchResultsHotelConfig?): String? {
        val tagTexts = if (hotelData != null) hotelData.data?.hotelTags else return null
        if (AppUtils2.isNullOrEmptyCollection(tagTexts)) {
            return null
        }
        val stringBuilder = StringBuilder()
        tagTexts?.forEach {
            if (it == CollectionUtils3.lastItem(tagTexts)) {
                stringBuilder.append(it?.badgeId)
            } else {
                stringBuilder.append(", ").append(it?.badgeId)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * Uses the first config whose metadata id equals hotelId. When none match, the inner call gets
     * null and returns null.
     */
    private fun getHotelTagsTextForId(hotelId: Int?): String? {
        return getHotelTagsTextInner(hotelConfigs?.firstOrNull { it.data?.metaData?.id == hotelId })
    }

    /**
     * Badge text comes first and tag text second, joined by ", " only when both exist. One badge X
     * and one tag Y give "X, Y", and neither gives an empty string.
     */
    fun getHotelMeta(hotelData: SearchResultsHotelConfig?, coupons: String?): String {
        return invokeFunction {
            val stringBuilder = StringBuilder()
            val badgeText = getHotelBadgeTextForConfig(hotelData, coupons)
            if (badgeText != null) {
                stringBuilder.append(badgeText)
            }
            val tagText = getHotelTagsTextInner(hotelData)
            if (tagText != null) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(tagText)
            }
            stringBuilder.toString()
        }
    }

    /**
     * Returns null for a null or empty badge list. A single badge gives its badgeId alone.
     */
    private fun getHotelBadgeTextForConfig(hotelData: SearchResultsHotelConfig?, coupons: String?): String? {
        val hotelBadges: List<HotelTag?>? = hotelData?.data?.hotelBadges
        if (hotelBadges == null || hotelBadges.isEmpty()) {
            return null
        }
        val stringBuilder = StringBuilder()
        hotelBadges.forEach {
            if (it == CollectionUtils3.lastItem(hotelBadges)) {
                stringBuilder.append(it?.badgeId)
            } else {
                stringBuilder.append(", ").append(it?.badgeId)
            }
        }
        return stringBuilder.toString()
    }

    /**
     * The by-id form of getHotelMeta, reached through the GaEventProvider. A hotel id that matches
     * no config gives an empty string.
     */
    private fun getHotelBadgeCombinedText(hotelIdInt: Int?): String {
        return invokeFunction {
            val stringBuilder = StringBuilder()
            val badgeText = getHotelBadgeTextByIdStr(hotelIdInt)
            if (badgeText != null) {
                stringBuilder.append(badgeText)
            }
            val tagText = getHotelTagsTextForId(hotelIdInt)
            if (tagText != null) {
                if (stringBuilder.isNotEmpty()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(tagText)
            }
            stringBuilder.toString()
        }
    }

    /**
     * Looks up the first config with a matching id and reuses the config-based badge text with no
     * coupons.
     */
    private fun getHotelBadgeTextByIdStr(hotelIdInt: Int?): String? {
        return getHotelBadgeTextForConfig(hotelConfigs?.firstOrNull { hotelData -> hotelData.data?.metaData?.id == hotelIdInt }, null)
    }

    fun trackShareIcon() {
        // Sends the GA share event and then a share event whose params are completed by
        // addSearchQueryParams. That call also consumes any pending session data.
        launchTracking {
            sendEvent(searchState.displayLabel, "Share Icon Clicked", "Share Successful", searchGaData)
            val params = AnalyticsParams()
            params.putString("share_element", "saved_hotel_list")
            params.putString("source_page", screenLabel)
            trackEvent("share", addSearchQueryParams(params))
        }
    }

    fun trackWidgetClick(config: OyoWidgetConfig?) {
        launchTracking {
            // Guided filter configs go to the CTA tracker with their data title. Any other config,
            // including null, counts as an end-of-list click labelled with its type.
            when (config) {
                is SearchResultsGuidedFilterConfig -> trackGuidedFilterCta(config, config.data?.title)
                else -> trackEndOfListClick(config?.type)
            }
        }
    }

    /**
     * Starts from searchGaData. When the config has data, the label is built as
     * serverKeyName:guidedType:filterOptions, with a missing key leaving it starting with a colon.
     * The title is added beside it.
     */
    private fun trackGuidedFilterCta(config: SearchResultsGuidedFilterConfig?, filterText: String?) {
        val extras = searchGaData
        config?.data?.apply {
            val keyName = serverKeyName ?: ""
            extras.putNonNullValue(107, keyName + ":" + guidedType + ":" + filterOptions)
            extras.putNonNullValue(49, title)
        }
        extras.putNonNullValue(100, StringUtils3.encode(filterText ?: ""))
        sendEvent(searchState.displayLabel, "Hotels list CTA clicked", null, extras)
    }

    fun trackGuidedFilterAction(progress: Int, max: Int, key: String, singleRange: String?) {
        launchTracking {
            // The category joins the two numbers, so progress 3 of max 10 gives "3-10".
            trackGuidedFilterApplied(key, singleRange, "$progress-$max")
        }
    }

    fun trackHotelCardOpen(hotel: SearchResultsHotelConfig?) {
        launchTracking {
            // Returns without an event when the hotel or its data is null. The index comes from
            // indexOf, so a hotel missing from the stored configs reports -1.
            if (hotel?.data == null) {
                return@launchTracking
            }
            val params = buildHotelGaDataFor(hotel, hotelConfigs?.indexOf(hotel))
            sendEvent("List View", "Rating Card Expanded", null, params)
        }
    }

    fun trackVideoPlayed(watchDurationMillis: Long?, hotel: SearchResultsHotelConfig?, position: Int?) {
        launchTracking {
            val params = buildHotelGaDataFor(hotel, position)
            val extra = " $watchDurationMillis ms"
            sendEvent("List View", "Video Played", extra, params)
        }
    }

    fun trackHotelClick(hotel: SearchResultsHotelConfig?, position: Int?) {
        launchTracking {
            // A null position becomes 0 for both the GA map and the product.
            val params = buildHotelGaDataFor(hotel, BooleanUtils.toIntOrZero(position))
            params.putNonNullValue(401, false)
            params.put(49, searchId)
            val hotelData = hotel?.data
            val product = ProductData()
            product.id = hotelData?.metaData?.id.toString()
            product.name = hotelData?.title.toString()
            product.category = hotelData?.categoryTag?.type.toString()
            product.position = BooleanUtils.toIntOrZero(position)
            // The price is read back from the map, where buildGaDataForHotel stored the discounted
            // price. It becomes 0.0 when missing or not numeric.
            product.price = StringUtils4.asString(params.get(89))?.toDoubleOrNull() ?: 0.0
            StringUtils4.asString(params.get(108))
            val transaction = TransactionBuilder()
            transaction.action = "click"
            transaction.label = searchState.searchText
            val action = EcommerceAction("Ecommerce", "Product Click")
            EcommerceAnalytics().measureTransaction(searchId, product, transaction, params, action)
            // The hotel_transaction event follows the ecommerce click inside the same block.
            trackHotelTransaction(hotel, position)
        }
    }

    /**
     * Returns null for a null id without taking the lock. Otherwise it picks the first captain
     * whose hotelId string equals the id's text, so 42 matches "42".
     */
    private fun getCaptains(hotelIdInt: Int?): GaParamsList.Captains? {
        if (hotelIdInt == null) {
            return null
        }
        return invokeFunction {
            batchInfo?.gaParamsList?.captainsList?.firstOrNull { it?.hotelId == hotelIdInt.toString() }
        }
    }

    /**
     * The status is Sold Out only when soldOutConfig id is true, and null or false both report
     * Available. The meta text comes from getHotelMeta.
     */
    private fun trackHotelTransaction(hotel: SearchResultsHotelConfig?, position: Int?) {
        val hotelData = hotel?.data
        val params = TrackedJsonObject()
        params.put("hotelId", hotelData?.metaData?.id)
        params.put("city", hotelData?.metaData?.city?.name)
        params.put("hotelSaved", hotelData?.shortListed)
        params.put("index", BooleanUtils.toIntOrZero(position))
        params.put("status", if (hotelData?.soldOutConfig?.id == true) "Sold Out" else "Available")
        params.put("reason", "Listing")
        params.put("meta", getHotelMeta(hotel, null))
        params.put("requestId", requestIdText)
        params.put("lastJourneyPath", journeyPathText)

        Analytics.getInstance().track("hotel_transaction", params)
    }

    /**
     * Starts from a fresh searchGaData and layers the hotel fields on top. Missing urgency,
     * category and distance fall back to "N/A", and the batch urgency likewise defaults to "N/A".
     */
    private fun buildGaDataForHotel(hotel: SearchResultsHotelConfig?, hotelIndex: Int?): GaDimensionMap {
        val params = searchGaData
        val hotelData = hotel?.data
        val metaData = hotelData?.metaData
        val urgencyInfo = getExtraInfoTexts(hotel, "urgency")
        var batchUrgencyInfo = "N/A"
        params.putNonNullValue(144, urgencyInfo ?: "N/A")
        params.put(11, hotelData?.categoryTag?.type ?: "N/A")
        params.putNonNullValue(88, metaData?.distance ?: "N/A")
        params.put(61, hotelData?.soldOutConfig?.id)
        params.put(3, metaData?.id)
        params.put(4, hotelData?.title)
        params.put(107, getHotelTagsOfType(hotel, "offer"))
        params.putNonNullValue(135, metaData?.ratingCount)
        params.put(81, metaData?.preAppliedCouponCode)
        params.putNonNullValue(161, metaData?.includesBreakfast)
        params.putNonNullValue(155, metaData?.wizardType)

        val pricingInfo = metaData?.pricingInfo
        // True only when the discount, read as an int, is above zero. A null discount counts as 0.
        params.put(87, BooleanUtils.toIntOrZero(pricingInfo?.discount) > 0)
        params.put(73, pricingInfo?.slasherPrice)
        params.put(89, pricingInfo?.discountedPrice)
        params.put(26, pricingInfo?.discount)
        params.put(13, pricingInfo?.singleBedPrice)
        // Guest status is checked before login, so a guest user reports "Guest" even if logged in.
        params.put(5, if (UserSession.getInstance().isGuestUser) "Guest" else if (UserSession.isLoggedIn()) "Yes" else "No")
        params.put(41, searchState.title)
        params.put(100, hotelIndex)

        batchUrgencyInfo = batchInfo?.gaParamsList?.urgencyInfo ?: "N/A"
        params.putNonNullValue(134, batchUrgencyInfo)
        return params
    }

    /**
     * Holds the presenter lock while the hotel map is built. Because the lock is reentrant, the
     * inner searchGaData read does not block.
     */
    private fun buildHotelGaDataFor(hotel: SearchResultsHotelConfig?, hotelIndex: Int?): GaDimensionMap {
        return invokeFunction { buildGaDataForHotel(hotel, hotelIndex) }
    }

    /**
     * A hotel id with no matching config passes null through, which leaves only the search fields
     * and the fallbacks in the map.
     */
    private fun buildGaDataForHotelId(hotelId: Int?, position: Int?): GaDimensionMap {
        val hotel = hotelConfigs?.firstOrNull { it.data?.metaData?.id == hotelId }
        return buildHotelGaDataFor(hotel, position)
    }

    /**
     * The GaEventProvider's entry point for building hotel data from an id and a position.
     */
    private fun buildGaDataForIdPair(hotelId: Int?, position: Int?): GaDimensionMap {
        return invokeFunction { buildGaDataForHotelId(hotelId, position) }
    }

    fun trackPayloadEvent(payload: WidgetPayload) {
        launchTracking {
            // The payload's clickType is the label. The view counterpart below uses the same
            // shape.
            sendEvent(searchState.displayLabel, "Widget Clicked", payload.clickType, searchGaData)
        }
    }

    fun trackPayloadEventAlt(payload: WidgetPayload) {
        launchTracking {
            sendEvent(searchState.displayLabel, "Widget Viewed", payload.clickType, searchGaData)
        }
    }

    /** The list's viewing state: its title, subtitle, search text and labels. */
    fun getStateObject(): ListViewState = searchState

    fun postGaDimension(gaDimension: GaDimensionMap) {
        // The filter dimensions are added to the caller's map inside a launched block.
        launchTracking {
            putSearchFilters(gaDimension)
        }
    }

    private fun putSearchFilters(data: GaDimensionMap) {
        // Null joined values fall back to fixed texts, such as "No amenities selected", so each
        // key always gets a value.
        val amenityIds = searchData?.joinFilterValues("amenity_ids") ?: "No amenities selected"
        val localities = searchData?.joinFilterValues("localities") ?: "No Location selected"
        val restrictions = searchData?.joinFilterValues("restrictions") ?: "No restrictions selected"
        val dealIds = searchData?.joinFilterValues("deal_id") ?: "No deal selected"
        val placeIds = searchData?.joinFilterValues("place_id") ?: "N/A"

        data.putNonNullValue(137, BooleanUtils.isTrue(searchData?.hasFilter("postpaid_allowed")))
        data.putNonNullValue(136, amenityIds)
        data.putNonNullValue(138, localities)
        data.putNonNullValue(65, restrictions)
        data.putNonNullValue(198, dealIds)
        data.putNonNullValue(160, placeIds)
    }

    fun trackHotelViewed(config: SearchResultsHotelConfig?, soldOut: Boolean = false) {
        // A null config sends nothing. A config that is missing from the stored list, or a null
        // list, gives index -1.
        launchTracking {
            if (config != null) {
                trackHotelImpression(config, soldOut, hotelConfigs?.indexOf(config) ?: -1)
            }
        }
    }

    private fun trackHotelImpression(config: SearchResultsHotelConfig, soldOut: Boolean, hotelIndex: Int) {
        // Returns at once when the config has no data.
        val hotelData = config.data ?: return

        val metaData = hotelData.metaData

        // The ecommerce impression is measured only when the AB flag is on. The hotel_impression
        // event below is always sent.
        if (AbConfigManager.getInstance().isEcommerceEnabled) {
            val impressionData = buildHotelGaDataFor(config, hotelIndex)
            impressionData.put(78, soldOut)
            impressionData.put(181, metaData?.bestImage)
            impressionData.put(49, metaData?.selectedRoomCategoryId ?: searchId)
            impressionData.put(107, getHotelTagsOfType(config, "offer"))

            val product = ProductData()
            product.id = metaData?.id?.toString()
            product.name = hotelData.title
            product.category = hotelData.categoryTag?.label
            product.position = hotelIndex
            product.city = metaData?.city?.name

            // The price and quantity are read back from the map and fall back to 0.0 and 0 when
            // missing or not numeric.
            product.price = StringUtils4.asString(impressionData.get(89))?.toDoubleOrNull() ?: 0.0
            product.quantity = StringUtils4.asString(impressionData.get(108))?.toIntOrNull() ?: 0
            val action = EcommerceAction("Ecommerce", "Product Impression")
            GaEventHelper.buildMeasureImpressionParams("Listing", product, impressionData, UserPrefs.getRecentSearch(), action)
        }

        val eventJson = TrackedJsonObject()
        eventJson.put("hotelId", metaData?.id)
        eventJson.put("city", metaData?.city?.name)
        eventJson.put("hotelSaved", hotelData.shortListed)
        eventJson.put("index", hotelIndex)
        val soldOutId = hotelData.soldOutConfig?.id
        // Three states here, unlike trackHotelTransaction: true gives Sold Out, false gives
        // Available and null gives N/A.
        eventJson.put("status", if (soldOutId == true) "Sold Out" else if (soldOutId == false) "Available" else "N/A")
        eventJson.put("reason", "Listing")
        eventJson.put("meta", getHotelMeta(config, null))
        eventJson.put("requestId", requestIdText)
        eventJson.put("lastJourneyPath", journeyPathText)
        Analytics.getInstance().track("hotel_impression", eventJson)
    }

    /**
     * The display label is read under the presenter lock. trackClickEvent and getViewModeEvent use
     * it as the search id.
     */
    val searchId: String
        get() = invokeFunction { searchState.displayLabel }

    private val requestIdText: String
        get() = invokeFunction {
            // Falls back to an empty string when there is no batch info or request id.
            batchInfo?.gaParamsList?.requestId ?: ""
        }

    private val journeyPathText: String
        get() = invokeFunction {
            searchState.sourceTag ?: ""
        }

    val pageGaData: GaDimensionMap
        get() {
            searchState.reset()
            return invokeFunction { buildPageGaData() }
        }

    /**
     * Starts from searchGaData and layers the page fields on top: coupon codes, the hotel count (0
     * when none), the country from the first hotel with the stored one as fallback, captains
     * present, urgency, device category and page id.
     */
    private fun buildPageGaData(): GaDimensionMap {
        val dataMap = searchGaData
        if (!AppUtils2.isNullOrEmptyCollection(couponInfoConfigs)) {
            val couponCodes = ArrayList<String>()
            for (couponInfo in couponInfoConfigs ?: emptyList()) {
                val code = couponInfo.data?.code ?: continue
                couponCodes.add(code)
            }
            dataMap.put(81, CollectionUtils3.joinList(couponCodes))
        }
        val hotels: Int = BooleanUtils.toIntOrZero(hotelConfigs?.size)
        dataMap.putNonNullValue(110, hotels)

        if (!AppUtils2.isNullOrEmptyCollection(hotelConfigs)) {
            val firstCountryName = hotelConfigs?.get(0)?.data?.metaData?.country?.name
            dataMap.putNonNullValue(43, firstCountryName ?: countryName)
        }

        val hasLpProducts = if (!AppUtils2.isNullOrEmptyCollection(batchInfo?.gaParamsList?.captainsList)) "Yes" else "NO"
        dataMap.putNonNullValue(90, hasLpProducts)

        val urgencyInfo = batchInfo?.gaParamsList?.urgencyInfo ?: "N/A"
        dataMap.putNonNullValue(134, urgencyInfo)

        dataMap.put(42, "false")
        dataMap.putNonNullValue(72, DeviceInfo.getDeviceCategory())

        val subPageId = searchId
        dataMap.putNonNullValue(130, subPageId)

        val lastBookedHotelTop = GaEventTracker.yesNo(AbConfigManager.getInstance().isLastBookedHotelTop)
        dataMap.putNonNullValue(101, lastBookedHotelTop)

        dataMap.putNonNullValue(109, UserSession.getInstance().isRelationshipMode)

        // Filter dimensions are added by a launched block. The network type, quick filter names,
        // guided filter keys and urgency text are put directly after it.
        postGaDimension(dataMap)

        dataMap.put(51, AppUtils2.getNetworkType())

        val quickFilterNames = ArrayList<String>()
        // Titles come from the header quick filter's content list. Null entries and null titles
        // are skipped before joining.
        for (contentModel in headerQuickFilterConfig?.data?.contentList ?: emptyList()) {
            val title = contentModel?.title ?: continue
            quickFilterNames.add(title)
        }
        dataMap.put(107, CollectionUtils3.joinList(quickFilterNames))

        val showGuidedFilterUsed = getGuidedFilterText()
        dataMap.put(152, showGuidedFilterUsed)

        dataMap.put(186, buildUrgencyInfo())
        return dataMap
    }

    /**
     * Joins five "label - value" parts with ", ". An example output is "List Urgency Element -
     * false, Default Sorter - none, RM Toggle Status - true, Corporate Toggle Status - false,
     * Offer Details - false".
     */
    private fun buildUrgencyInfo(): String {
        val urgencyInfoBuilder = StringBuilder()
        // A null or empty list reports false.
        val hasUrgencyDml = globalInfoConfigs?.firstOrNull()?.data != null
        val hasUrgencyDmlTxt = "List Urgency Element - $hasUrgencyDml"
        val sorterType = sortType ?: "none"
        val sorterTypeText = "Default Sorter - $sorterType"
        val relModState = UserSession.getInstance().isRelationshipMode
        val relModStateTxt = "RM Toggle Status - $relModState"
        val corporateModeStatus = UserSession.getInstance().isCorporateMode
        val corporateModeStatusText = "Corporate Toggle Status - $corporateModeStatus"
        // True only when the first coupon config exists and has data. An empty list gives false.
        val previewState = couponInfoConfigs?.firstOrNull()?.data != null
        val previewStateTxt = "Offer Details - $previewState"
        urgencyInfoBuilder.append("$hasUrgencyDmlTxt, ")
                .append("$sorterTypeText, ")
                .append("$relModStateTxt, ")
                .append("$corporateModeStatusText, ")
                .append(previewStateTxt)
        return urgencyInfoBuilder.toString()
    }

    /**
     * Returns null for no guided filter configs. Configs without data or without a server key name
     * are left out of the text.
     */
    private fun getGuidedFilterText(): String? {
        if (AppUtils2.isNullOrEmptyCollection(guidedFilterConfigs)) {
            return null
        } else {
            val stringBuilder = StringBuilder()
            for (config in guidedFilterConfigs ?: emptyList()) {
                val data = config.data ?: continue
                val key = data.serverKeyName ?: continue

                if (config == CollectionUtils3.lastItem(guidedFilterConfigs)) {
                    stringBuilder.append(key)
                } else {
                    stringBuilder.append(", ").append(key)
                }
            }
            return stringBuilder.toString()
        }
    }

    fun trackGoToTop() {
        launchTracking {
            val extras = searchGaData
            extras.putNonNullValue(401, false)
            sendEvent("List View", "Go To Top Clicked", null, extras)
        }
    }

    /**
     * The GaEventProvider built in init, which shares the presenter's builders and its lock.
     */
    val eventTracker: GaEventProvider
        get() = gaProvider

    /** 1 for the map, 2 for the list. */
    val viewMode: Int
        get() = searchState.viewMode
}
