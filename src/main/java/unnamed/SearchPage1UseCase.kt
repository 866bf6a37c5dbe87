/*
 * Drives the first search page: it takes setup from the caller (router, deals model, calendar,
 * version), picks a page type, fetches widget configurations and publishes them through LiveData.
 * Fetches run on the IO scope, either as an SP1 call that may first replay a fresh file cache, or
 * on the deals path as deal and SP1 requests made in parallel. Every response flows through
 * onSp1Response into onWidgetsFetched, which splits out header configs, attaches plugins, stores
 * the list in the shared repository and posts the results. Widget callbacks and user taps come
 * back through the listeners and end in repository updates or router calls. resolvePageType has to
 * run before onFetchStarted, because the fetch path reads pageType.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

import kotlin.Unit

import com.lormevan.consumer.api.model.HomePageItem
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel
import com.lormevan.consumer.search_v2.sp1.data.model.CtaInfo
import com.lormevan.consumer.search_v2.sp1.data.model.HopInfo
import com.lormevan.consumer.search_v2.sp1.data.model.ModifiedWidget
import com.lormevan.consumer.search_v2.sp1.data.model.SP1CommonSetupModel
import com.lormevan.consumer.search_v2.sp1.data.model.ScreenConfigs
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response
import com.lormevan.consumer.search_v2.sp1.data.source.SearchPage1ResponseCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Takes two scopes. Network, cache and parsing work goes through ioScopedCoroutine, and only the
 * hop navigation is sent to uiScopedCoroutine.
 */
class SearchPage1UseCase(
    private val ioScopedCoroutine: CoroutineScope,
    private val uiScopedCoroutine: CoroutineScope
) : SearchPageContract {

    /**
     * Receives every navigation result: intents, deal searches, hops, CTAs and setup changes.
     * While it is null, those actions are silently dropped.
     */
    private var router: SearchPage1Tracking? = null
    private var provider: WidgetProvider? = null
    private var internalFileManager: BundleUpdateCallback? = null
    /**
     * When this is non-null the page is on the deals path. That changes the page type, the hop
     * handling, header splitting and where searches are routed.
     */
    private var dealsSetupModel: SP1DealsSetupModel? = null
    /**
     * Refilled from the file cache on each performSp1Call, and only used when shouldUseCache
     * accepts it.
     */
    private var cachedWidgets: List<OyoWidgetConfig>? = null
    private var apiQuery: String? = null
    /**
     * Holds the header configs split off in onWidgetsFetched, or null on the deals path. It is the
     * value posted to getWidgetsData.
     */
    private var widgets: List<OyoWidgetConfig>? = null

    companion object {
        /**
         * Because it sits in the companion object, this single repository is shared by every
         * instance of the class. It is reset at the start of each fetch and on each successful SP1
         * response.
         */
        private val repository: SearchDataRepository = SearchDataRepositoryImpl()
    }

    private val m_screenConfigsData = MutableLiveData<ScreenConfigs>()
    private val m_widgetsData = MutableLiveData<List<OyoWidgetConfig>>()
    private val m_searchTextData = MutableLiveData<String>()
    private val m_screenTitleData = MutableLiveData<String>()
    /**
     * Carries a loading flag together with the message to show while it is true.
     */
    private val m_loaderData = MutableLiveData<Pair3<Boolean, String>>()
    private val m_modifiedWidgetData = MutableLiveData<ModifiedWidget>()
    private val m_widgetPositionData = MutableLiveData<Pair3<OyoWidgetConfig, Int>>()

    /**
     * Built lazily with the IO scope the first time any tracking or load logging happens.
     */
    private val manager: SearchPage1Logger by lazy {
        SearchPage1Logger(ioScopedCoroutine)
    }

    private val setupModel: SP1CommonSetupModel by lazy {
        SP1CommonSetupModel()
    }

    private val locationManager: LocationHelper2 by lazy {
        LocationHelper2.getInstance()
    }

    private val dataClient: ApiClient by lazy {
        ApiClient()
    }

    private val dealHelper: WidgetConfigHelper by lazy {
        WidgetConfigHelper()
    }

    private val cacheHelper: CacheHelper by lazy {
        CacheHelper()
    }

    /**
     * Holds the supported configs from the last onWidgetsFetched. It is passed as the previous
     * list when screen configs are computed, so it must not be replaced before that call.
     */
    private val widgetList = arrayListOf<OyoWidgetConfig>()

    private val widgetListener = SearchPage1WidgetListener()
    /**
     * Most list taps are routed through cacheSearch. Locality taps take handleLocationSearch
     * instead, which needs coordinates rather than a city.
     */
    private val apiListener = object : SearchPage1Callback {
        override fun onActionUrlClicked(url: String?) {
            openCta(url)
        }

        override fun onTrendingSearchClicked(query: String?, currentPosition: String?) {
            cacheSearch(query, currentPosition)
        }

        override fun onSuggestionClicked(query: String?, currentPosition: String?) {
            cacheSearch(query, currentPosition)
        }

        override fun onRecentSearchClicked(query: String?, currentPosition: String?) {
            cacheSearch(query, currentPosition)
        }

        override fun onPopularLocationClicked(query: String?, currentPosition: String?) {
            cacheSearch(query, currentPosition)
        }

        override fun onTextSubmitted(searchText: String) {
            routeSearchText(searchText)
        }

        override fun onCtaAction(query: String?, text: String?, ctaInfo: CtaInfo?) {
            openCta(query, ctaInfo)
        }

        override fun onCityClicked(query: String?, currentPosition: String?) {
            cacheSearch(query, currentPosition)
        }

        override fun onCityTapped(actionUrl: String?, widgetKey: String?) {
            cacheSearch(actionUrl, widgetKey)
        }

        override fun onSearchCity(actionUrl: String?, key: String?) {
            cacheSearch(actionUrl, key)
        }

        override fun onSlotClicked(actionType: Int) {
            notifyWidgetPosition(actionType)
        }

        override fun onLocalitySelected(
            query: String?,
            country: String?,
            city: String?,
            cityId: Int?,
            currentPosition: String?
        ) {
            handleLocationSearch(query, country, city, cityId, currentPosition)
        }
    }

    /**
     * Set as an observer on the router's calendar data. Each change re-matches the date/guest
     * header and reruns the SP1 search.
     */
    private val calendarListener = object : SearchPage1CalendarListener<CalendarData> {
        override fun onDataChanged(cal: CalendarData?) {
            setCalendarAsync(cal)
        }
    }
    private var spVersion: Int? = null
    private var pageType: String? = null
    /**
     * Only result code 132 is acted on, by showing the calendar error. Every other code is
     * ignored.
     */
    override fun onResultCode(errorCode: Int) {
        if (errorCode == 132) {
            showCalendarError()
        }
    }

    /**
     * Picks the page type and prepares its calendar. With a deals model the result is "deals" and
     * the calendar is copied from that model. Otherwise any spVersion other than 2, including
     * null, gives "sp1" and loads the cached calendar. Only spVersion == 2 gives "sp2", for
     * example spVersion = 2 with no deals model.
     */
    override fun resolvePageType() {
        pageType = when {
            dealsSetupModel != null -> {
                transferDealsCalendar()
                "deals"
            }
            spVersion != 2 -> {
                fetchSp1Calendar()
                "sp1"
            }
            else -> "sp2"
        }
    }

    override fun attachRouter(router: SearchPage1Tracking) {
        this.router = router
    }

    override fun setApiQuery(apiQuery: String?) {
        this.apiQuery = apiQuery
    }

    override fun setCalendar(cal: CalendarData?) {
        setupModel.setCalendarData(cal)
    }

    override fun setInternalFileManager(internalFileManager: BundleUpdateCallback) {
        this.internalFileManager = internalFileManager
    }

    /**
     * Does nothing when the router is null or exposes no calendar data. On the deals path the
     * method returns before any observer is added or removed.
     */
    override fun setCalendarListenerEnabled(enabled: Boolean) {
        router?.getCalendarData()?.let { calendarUpdates ->
            if (SearchWidgetHelper.INSTANCE.isDealsPath(pageType)) {
                return
            }
            if (enabled) {
                calendarUpdates.addObserver(calendarListener)
            } else {
                calendarUpdates.removeObserver(calendarListener)
            }
        }
    }

    override fun getRouterInstance(): SearchPage1Tracking? {
       return router
    }

    override fun getDealHelperInstance(): WidgetConfigHelper {
        return dealHelper
    }

    override fun getApiListener(): SearchPage1Callback {
        return apiListener
    }

    override fun getWidgetHelper(): SearchPage1Logger {
        return manager
    }

    override fun getScreenConfigsData(): MutableLiveData<ScreenConfigs> {
        return m_screenConfigsData
    }

    override fun getWidgetsData(): MutableLiveData<List<OyoWidgetConfig>> {
        return m_widgetsData
    }

    override fun getSearchTextData(): MutableLiveData<String> {
        return m_searchTextData
    }

    override fun getScreenTitleData(): MutableLiveData<String> {
        return m_screenTitleData
    }

    override fun getLoaderData(): MutableLiveData<Pair3<Boolean, String>> {
        return m_loaderData
    }

    override fun getModifiedWidgetData(): MutableLiveData<ModifiedWidget> {
        return m_modifiedWidgetData
    }

    override fun getWidgetPositionData(): MutableLiveData<Pair3<OyoWidgetConfig, Int>> {
        return m_widgetPositionData
    }

    /**
     * The loader is set with setValue, so LiveData requires this call on the main thread. Search
     * text, the repository and widgetList are all cleared before any request goes out, so stale
     * widgets never mix with the new response.
     */
    override fun onFetchStarted() {
        val loadingText = dealsSetupModel?.getLoadingText()
            ?: ResourceUtils.getString(com.moengage.R.string.loading)
        getLoaderData().setValue(Pair3(true, loadingText))
        getSearchTextData().setValue("")
        repository.reset()
        clearWidgets()
        // Reads pageType, so resolvePageType must already have run. While pageType is still null,
        // this takes the SP1 branch.
        if (SearchWidgetHelper.INSTANCE.isDealsPath(pageType)) {
            fetchAndSetWidgets()
        } else {
            performSp1Call()
        }
    }

    override fun setSpVersion(x1: Int?) {
        spVersion = x1
    }

    override fun setScreenName(screenName: String) {
        // Reports the page as closed under the given screen name through the logger.
        manager.trackPageClosed(screenName)
    }

    override fun setProvider(provider: WidgetProvider) {
        this.provider = provider
    }

    override fun setPageName(screenName: String, searchId: String?) {
        // On the deals path the open event is tracked under a fixed deal landing name rather than
        // the given screen name.
        manager.trackPageOpen(when(SearchWidgetHelper.INSTANCE.isDealsPath(pageType)) {
            true -> "Deal Landing Page"
            else -> screenName
        }, searchId)
    }

    override fun onDestroy() {
        manager.logLoadEnd()
    }

    override fun setBookingSource(bookingSource: String?) {
        setupModel.setBookingSource(bookingSource)
    }

    override fun setDealsModel(t1: SP1DealsSetupModel?) {
        dealsSetupModel = t1
    }

    /**
     * Clamps the visible range to the repository list and activates each plugin that is a
     * ConfigHost. For example, from = -2 and to = 10 with 5 widgets gives indices 0..4. With an
     * empty list the range is 0..-1, so nothing runs.
     */
    override fun onScrollRangeChanged(from: Int, to: Int) {
        val widgets = repository.getWidgets().toMutableList()
        for (index in maxOf(0, from)..minOf(to, widgets.size - 1)) {
            val config = widgets[index]
            if (config.widgetPlugin != null && config.widgetPlugin is ConfigHost) {
                val property = config.widgetPlugin as ConfigHost
                property.onActiveStateChanged(true, widgetListener)
                property.onLoadRequested(true, widgetListener)
            }
        }
    }

    /**
     * Posts the repository's result only when it reports isUpdated, so observers see nothing for
     * configs the repository did not change.
     */
    private fun updateWidgetAsync(widgetConfig: OyoWidgetConfig) {
        ioScopedCoroutine.executeSuspendableJob {
            repository.updateWidget(widgetConfig).let {
                if (it.isUpdated) {
                    getModifiedWidgetData().postValue(it)
                }
            }
        }
    }

    /**
     * Calls both deal APIs when the deals model has a non-empty deal query or asks for the calls.
     * `or` evaluates both sides. With no deals model both sides are false, and the SP1 path is
     * used instead.
     */
    fun fetchAndSetWidgets() {
        val shouldCallDealApis = dealsSetupModel?.shouldCallDealApis() == true
        if (!StringUtils.isEmpty(dealsSetupModel?.getDealQuery()) or shouldCallDealApis) {
            val dealApiRequestUrl = ApiQueryBuilder.dealsQuery(dealsSetupModel?.getDealQuery())
            val sp1DealApiRequestUrl = ApiQueryBuilder.searchPage1Query(dealsSetupModel?.getDealQuery(), null, null)
            notifyFetchStarted()
            callAndManageDealApis(dealApiRequestUrl, sp1DealApiRequestUrl, dealsSetupModel?.getSkipHop())
        } else {
            performSp1Call()
        }
    }

    private fun callAndManageDealApis(
        dealApiRequestUrl: String,
        sp1DealApiRequestUrl: String,
        skipHop: Boolean?
    ) {
        // Runs under a fresh SupervisorJob. Inside coroutineScope, a failure in one async cancels
        // the sibling request.
        ioScopedCoroutine.launch(SupervisorJob()) {
            coroutineScope {
                // Both requests run in parallel; the SP1 response is handled before the deal response
                val dealResponse = async { repository.fetchDeals(dealApiRequestUrl) }
                val sp1DealResponse = async { repository.fetchSearchPage1(sp1DealApiRequestUrl) }

                // Both requests are already running at this point. The SP1 result is processed
                // first, and the deal result is awaited only after that, so a hop decision always
                // comes after the widgets are posted.
                onSp1Response(sp1DealResponse.await())
                onDealApiResponse(dealResponse.await(), skipHop)
            }
        }
    }


    private fun performSp1Search() {
        // Builds the request from the current calendar and the stored apiQuery. setCalendarAsync
        // relies on this to refetch with new dates.
        val apiRequestUrl = ApiQueryBuilder.searchPage1Query(null, setupModel.getCalendarData(), apiQuery)

        notifyFetchStarted()
        callSp1Api(apiRequestUrl)

    }

    private fun callSp1Api(path: String) {
        ioScopedCoroutine.executeSuspendableJob {
            onSp1Response(repository.fetchSearchPage1(path))
        }
    }


    fun notifyFetchStarted() {
        manager.logLoadStart()
    }


    private fun transferDealsCalendar() {
        setupModel.setCalendarData(dealsSetupModel?.getSearchData()?.calendarData)
        setupModel.setBookingSource(dealsSetupModel?.getBookingSource())
    }

    /**
     * Runs only when a file manager has been set. A missing cached calendar leaves the setup
     * calendar unchanged.
     */
    private fun fetchSp1Calendar() {
        internalFileManager?.let { fileManager ->
            ioScopedCoroutine.executeJob {
                SearchWidgetHelper.INSTANCE.getCachedCalendarData(fileManager)?.let {
                    setupModel.setCalendarData(it)
                }
            }
        }
    }

    /**
     * Returns null unless the response is Success with data. On success it stores the item in the
     * deals model before building the hop info.
     */
    private suspend fun checkHop(searchResponse: Resource<HomePageItem>): HopInfo? =
        withContext(ioScopedCoroutine.coroutineContext) {
            if (searchResponse !is Resource.Success) {
                return@withContext null
            }
            val item = searchResponse.data ?: return@withContext null
            dealsSetupModel?.setHomePageItem(item)
            validateHop(item)
        }

    private suspend fun validateHop(item: HomePageItem): HopInfo? =
        withContext(ioScopedCoroutine.coroutineContext) {
            SearchWidgetHelper.INSTANCE.buildHopInfo(item)
        }

    /**
     * Builds the hop on the IO context, then hands the router call to the UI scope. Without a
     * deals model it does nothing and returns null.
     */
    private suspend fun manageHop(hopInfo: HopInfo): Unit? =
        withContext(ioScopedCoroutine.coroutineContext) {
            dealsSetupModel?.let {
                val hop = SearchWidgetHelper.INSTANCE.buildHop(hopInfo, it)
                uiScopedCoroutine.executeJob {
                    router?.onHopSelected(hop)
                }
            }
        }

    private suspend fun onDealApiResponse(
        searchResponse: Resource<HomePageItem>,
        skipHop: Boolean?
    ) {
        checkHop(searchResponse)?.let {
            val isHop = it.isHop.isTrue()
            // Hop only when the deal setup does not ask to skip it
            if (!skipHop.isTrue() and isHop) {
                manageHop(it)
            }
        }

    }

    /**
     * Emits cached widgets when they are valid, then always runs the live search too. The cached
     * list is therefore shown first and later replaced by the network result.
     */
    private fun performSp1Call() {
        internalFileManager?.let {
            cachedWidgets = SearchPage1ResponseCache(it).getCachedWidgets()
        }

        if (shouldUseCache(cachedWidgets)) {
            ioScopedCoroutine.executeSuspendableJob {
                val cached = cachedWidgets ?: return@executeSuspendableJob
                onWidgetsFetched(cached)
                onSp1ApiLoadingResponse(false)
            }
        }
        // call sp1 api
        performSp1Search()
    }

    // Cached widgets are reused only while fresh and for the same dates and guests
    private fun shouldUseCache(cachedWidgets: List<OyoWidgetConfig>?): Boolean {
        // The elapsed time is in seconds. For example, a cache time 90,000 ms ago gives 90, which
        // is used only while it is below the expiry value.
        val expiryTime = CacheManager.getInstance().getSp1CacheExpiryTime()
        val timelapsed = (System.currentTimeMillis() - UserPrefs.getSp1CachedTime()) / 1000
        val cachedCalendar = UserPrefs.getCalendarAtSp1Cache()
        val calendarData = setupModel.getCalendarData()
        // Check-in date, check-out date, guest count and room count must all match the calendar
        // stored at cache time. Any difference, or no stored calendar, rejects the cache.
        val isSameCalendar = cachedCalendar != null
                && cachedCalendar.checkInDate.date == calendarData.checkInDate.date
                && cachedCalendar.checkOutDate.date == calendarData.checkOutDate.date
                && cachedCalendar.roomsConfig.guestCount == calendarData.roomsConfig.guestCount
                && cachedCalendar.roomsConfig.roomCount == calendarData.roomsConfig.roomCount
        return !cachedWidgets.isNullOrEmpty() && timelapsed < expiryTime && isSameCalendar
    }


    private suspend fun onSp1Response(r: Resource<SearchPage1Response>) {
        when (r) {
            is Resource.Success -> {
                // Clears the repository before the new list is set, so widgets from an earlier
                // response are not kept.
                repository.reset()
                val data = r.data?.data?.let {
                    it.filterNotNull()
                }
                if (!data.isNullOrEmpty()) {
                    onWidgetsFetched(data)
                    // Only the "sp1" page writes the cache. It writes the response, the calendar
                    // and the time together, and those three values are what shouldUseCache
                    // compares later.
                    if (pageType == "sp1") {
                        internalFileManager?.let {
                            SearchPage1ResponseCache(it).cacheResponse(r.data)
                            UserPrefs.setCalendarAtSp1Cache(setupModel.getCalendarData())
                            UserPrefs.setSp1CachedTime(System.currentTimeMillis())
                        }
                    }
                } else {
                    // A successful response with no non-null widgets falls back to the default
                    // widget set, as errors and unknown results do.
                    onWidgetsFetched(DefaultSP1Widgets.getDefaultWidgets())
                }
            }
            is Resource.Error -> {
                onWidgetsFetched(DefaultSP1Widgets.getDefaultWidgets())
            }
            is Resource.Loading -> {
                onSp1ApiLoadingResponse(true)
            }
            else -> onWidgetsFetched(DefaultSP1Widgets.getDefaultWidgets())
        }
        // Runs after every branch, so the loader is always cleared and the API load stage tracked,
        // even right after a Loading result has set it to true.
        onSp1ApiLoadingResponse(false)
        onResponseDone()
    }

    private suspend fun onSp1ApiLoadingResponse(
        isLoading: Boolean,
        loadingMsg: String = ResourceUtils.getString(com.moengage.R.string.loading)
    ) {
        withContext(ioScopedCoroutine.coroutineContext) {
            getLoaderData().postValue(Pair3(isLoading, loadingMsg))
        }
    }

    fun onResponseDone() {
        manager.trackStageApiLoad()
    }

    /**
     * Without a deals model, header configs are split off into `widgets` and the rest are parsed.
     * On the deals path the full list is used and `widgets` becomes null.
     */
    private suspend fun onWidgetsFetched(widgetsFromApi: List<OyoWidgetConfig>) {
        withContext(ioScopedCoroutine.coroutineContext) {
            var widgetsFullParsed = widgetsFromApi
            if (dealsSetupModel == null) {
                widgets = SearchWidgetHelper.INSTANCE.getHeaderConfigs(widgetsFromApi)
                widgetsFullParsed = SearchWidgetHelper.INSTANCE.removeHeaderConfigs(widgetsFromApi)
            } else {
                widgets = null
            }

            val titleText = SearchWidgetHelper.INSTANCE.setupWidgetPlugins(
                widgetsFullParsed,
                manager,
                dataClient,
                widgetListener,
                dealsSetupModel != null
            )
            getScreenTitleData().postValue(titleText)
            // The repository list stored here is what onScrollRangeChanged, setCalendarAsync and
            // the update/remove calls work on later.
            repository.setWidgets(widgetsFullParsed)

            val updatedWidgetList = SearchWidgetHelper.INSTANCE.getSupportedConfigs(widgetsFullParsed, dealHelper)
            // Computes the screen configs from the previous widgetList and the new supported list.
            // That is why the clear and refill below must come after this line.
            val screenCongfis = SearchWidgetHelper.INSTANCE.getScreenConfigs(widgetList, updatedWidgetList, cacheHelper)
            widgetList.clear()
            widgetList.addAll(updatedWidgetList)
            getWidgetsData().postValue(widgets)
            getScreenConfigsData().postValue(screenCongfis)
        }

    }


    /**
     * Resolves the action URL into a query and a parameter map. A true "nearby" parameter asks for
     * the device location first, and a cleared location does nothing. Otherwise the search goes
     * out only when city_id or city_name is present. A URL with neither is dropped.
     */
    private fun cacheSearch(query: String?, currentPosition: String?) {
        val queryData = SearchWidgetHelper.INSTANCE.resolveActionUrl(query)
        val isNearBy = StringUtils.parseBoolean(queryData.second?.get("nearby"), false)
        if (isNearBy) {
            locationManager.requestLocation(object : LocationListener {
                override fun onLocationSelected(locationData: LocationData?) {
                    dispatchNearbySearch(queryData.first, locationData, currentPosition)
                }

                override fun onLocationCleared() {
                }
            })
        } else {
            val hasCityId = (queryData.second?.containsKey("city_id")).isTrue()
            if (hasCityId or (queryData.second?.containsKey("city_name")).isTrue()) {
                dispatchDealSearch(queryData, currentPosition)
            }
        }
    }

    private fun handleLocationSearch(
        query: String?,
        country: String?,
        city: String?,
        cityId: Int?,
        currentPosition: String?
    ) {
        // Works like cacheSearch, except the non-nearby branch needs both "long" and "lat" in the
        // parameters before a location intent is built.
        val queryData = SearchWidgetHelper.INSTANCE.resolveActionUrl(query)
        val isNearBy = StringUtils.parseBoolean(queryData.second?.get("nearby"), false)
        if (isNearBy) {
            locationManager.requestLocation(object : LocationListener {
                override fun onLocationSelected(locationData: LocationData?) {
                    dispatchNearbySearch(queryData.first, locationData, currentPosition)
                }

                override fun onLocationCleared() {

                }
            })
        } else {
            val hasLongitude = (queryData.second?.containsKey("long")).isTrue()
            if (hasLongitude and (queryData.second?.containsKey("lat")).isTrue()) {
                dispatchLocationSearch(queryData, country, city, cityId, currentPosition)
            }
        }
    }

    private fun dispatchLocationSearch(
        queryData: Pair3<String?, Map<String, String>?>,
        country: String?,
        city: String?,
        cityId: Int?,
        currentPosition: String?
    ) {
        val intentModel = SearchWidgetHelper.INSTANCE.buildLocationIntent(queryData, country, city, cityId, currentPosition)
        router?.onIntentSelected(intentModel)

    }

    private fun dispatchDealSearch(
        queryData: Pair3<String?, Map<String, String>?>,
        currentPosition: String?
    ) {
        // With a deals model the choice becomes a deal search for the router. Without one it
        // becomes a home intent carrying the current position.
        dealsSetupModel?.let {
            val dealSearchModel = SearchWidgetHelper.INSTANCE.buildDealSearch(queryData, it)
            router?.onDealSelected(dealSearchModel)
        } ?: kotlin.run {
            router?.onIntentSelected(
                SearchWidgetHelper.INSTANCE.buildHomeIntent(queryData, currentPosition)
            )
        }
    }

    private fun routeSearchText(searchText: String) {
        // Passes the typed text with the deal query. The deal query is null off the deals path.
        router?.onLocationSelected(searchText, dealsSetupModel?.getDealQuery())
    }

    /**
     * A URL that resolves to no query sends nothing to the router.
     */
    private fun openCta(query: String?, ctaInfo: CtaInfo? = null) {
        SearchWidgetHelper.INSTANCE.resolveActionUrl(query).first?.let {
            router?.onCtaSelected(it, ctaInfo)
        }
    }

    private fun dispatchNearbySearch(
        query: String?,
        locationData: LocationData?,
        currentPosition: String?
    ) {
        // Uses the same deals-or-intent split as dispatchDealSearch, this time built from the
        // selected location data.
        dealsSetupModel?.let {
            router?.onDealSelected(
                SearchWidgetHelper.INSTANCE.buildLocalityDealSearch(
                    query,
                    locationData,
                    it
                )
            )
        } ?: run {
            router?.onIntentSelected(
                SearchWidgetHelper.INSTANCE.buildCurrentLocationIntent(query, locationData, currentPosition)
            )
        }

    }

    private fun setCalendarAsync(cal: CalendarData?) {

        // First finds the date/guest header config in the repository that matches the new calendar
        // and posts it with its index. It then stores the calendar and reruns the SP1 search with
        // it. If nothing matches, only the refetch happens.
        ioScopedCoroutine.executeJob {
            SearchWidgetHelper.INSTANCE.toDateRoomSelectionVm(cal, provider)?.let { matcher ->
                SearchWidgetHelper.INSTANCE.getSearchResultsHeaderDateGuestConfigWithIndex(repository.getWidgets(), matcher)?.let {
                    getWidgetPositionData().postValue(it)
                }
            }

            setCalendar(cal)
            performSp1Search()
        }

    }

    private fun showCalendarError() {
        ioScopedCoroutine.executeJob {
            dataClient.postValue(2, true)
        }
    }

    /**
     * Posts the repository's result only when it reports isRemoved.
     */
    private fun removeWidgetAsync(widgetConfig: OyoWidgetConfig) {
        ioScopedCoroutine.executeSuspendableJob {
            repository.removeWidget(widgetConfig).let {
                if (it.isRemoved) {
                    getModifiedWidgetData().postValue(it)
                }
            }
        }

    }

    private fun notifyWidgetPosition(currentPosition: Int) {
        // Sends the tapped slot's action type with the shared setup model, which carries the
        // current calendar and booking source.
        router?.onSetupChanged(currentPosition, setupModel)
    }

    fun clearWidgets() {
        widgetList.clear()
    }

    inner class SearchPage1WidgetListener : WidgetConfigCallback {
        /**
         * An update goes to the repository, and a loaded widget is removed from it. Refresh and
         * error callbacks only write debug logs.
         */
        override fun onWidgetUpdate(widgetConfig: OyoWidgetConfig?) {
            widgetConfig?.let {
                DebugLogger2.debugWithTag("SearchPage1UseCase", "onWidgetConfigUpdate: " + dealHelper.configToString(it))
                updateWidgetAsync(it)
            }
        }

        override fun onWidgetLoaded(v: OyoWidgetConfig?) {
            v?.let {
                DebugLogger2.debugWithTag("SearchPage1UseCase", "removeWidget: " + dealHelper.configToString(it))
                removeWidgetAsync(it)
            }

        }

        override fun onWidgetRefresh(v: OyoWidgetConfig?) {
            v?.let {
                DebugLogger2.debugWithTag("SearchPage1UseCase", "onWidgetActive: " + dealHelper.configToString(it))
            }
        }

        override fun onWidgetError(v: OyoWidgetConfig?) {
            v?.let {
                DebugLogger2.debugWithTag("SearchPage1UseCase", "onWidgetLoadComplete: " + dealHelper.configToString(it))
            }
        }


    }

}
