/*
 * Runs an autocomplete search screen. Typed text from showMessage is debounced, saved and sent to
 * the interactor, and the suggestions that come back are turned into view models by
 * suggestionCache and posted to the view on the main thread. Each click runs on the background
 * executor, looks up its index in the latest stored suggestions, and becomes a city, county,
 * locality, keyword or hotel-page action for clickListener, followed by analytics and a feedback
 * call. A SearchRequestListener receives request objects on the main thread, while a
 * SearchResultInitListener receives built SearchResultInitData. showSearchOptions, showCalendar
 * and showMessage fill lateinit fields, so they must run before results are published or clicked.
 */
package com.lormevan.consumer.search.autocomplete.presenter

import com.lormevan.consumer.api.model.AutocompleteFeedbackRequestBody
import com.lormevan.consumer.api.model.AutocompleteSuggestions
import com.lormevan.consumer.api.model.CitiesManager
import com.lormevan.consumer.api.model.City
import com.lormevan.consumer.api.model.HotelSuggestion
import com.lormevan.consumer.api.model.LocationSuggestion
import com.lormevan.consumer.api.model.PlaceDetailServiceResponse
import com.lormevan.consumer.api.model.SelectedSentenceDetails
import com.lormevan.consumer.api.model.SentenceSuggestionInfo
import com.lormevan.consumer.api.model.ServerErrorModel
import com.lormevan.consumer.api.model.TypeAheadServiceResponse
import com.lormevan.consumer.base.BasePresenter
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.search.calendar.CalendarData
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest
import com.lormevan.consumer.search.results.request.CitySearchRequest
import com.lormevan.consumer.search.results.request.KeywordSearchRequest
import com.lormevan.consumer.search.results.request.LocalitySearchRequest
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData
import google.place.details.model.GoogleLocation
import unnamed.AbConfigManager
import unnamed.AppUtils2
import unnamed.AutocompleteAnalyticsTracker
import unnamed.AutocompleteClickListener
import unnamed.AutocompleteContract
import unnamed.AutocompleteSuggestionVm
import unnamed.AutocompleteTracker
import unnamed.BackgroundExecutor
import unnamed.BooleanUtils
import unnamed.BundleUpdateChecker
import unnamed.CityCallback
import unnamed.LocationHelper
import unnamed.LocationHelper2
import unnamed.LocationListener
import unnamed.PlaceSearchInteractor
import unnamed.SearchRequestListener
import unnamed.SearchResultInitListener
import unnamed.SearchView2
import unnamed.SuggestionClickListener
import unnamed.StringUtils4
import unnamed.CalendarListener
import unnamed.HotelPageMapper
import unnamed.SearchTermStore
import unnamed.AutocompleteSuggestionCache
import unnamed.ResourceProvider

class AutocompletePresenter(
    /**
     * Actual work of making server calls is done by this interactor.
     */
    private val interactor: PlaceSearchInteractor,
    private val reactUtil: BundleUpdateChecker,
    /**
     * Used to build the suggestions shown in the list.
     */
    searchResourceProvider: ResourceProvider,
    /**
     * Opens the hotel page for a selected hotel suggestion.
     */
    private val navigator: AutocompleteTracker
    ) : BasePresenter(), SearchView2 {
    /**
     * Source screen from which search is launched.
     */
    private var sourceScreen: String? = null

    /**
     * Provides the name of the current screen.
     * Used in analytics
     */
    private var screenNameProvider: CalendarListener? = null

    /**
     * Search text populated by the user.
     */
    private lateinit var searchText: String

    /**
     * Latest suggestions received from the API.
     */
    private lateinit var suggestions: AutocompleteSuggestions

    /**
     * Listener notified when a suggestion leads to a search or a hotel page.
     */
    private var clickListener: AutocompleteClickListener? = null

    init {
        // The presenter attaches itself to the navigator as soon as it is built, and stop()
        // performs the matching detach.
        navigator.attach(this)
    }

    /**
     * Turns raw API suggestions into the view models shown in the list. handleSuggestions only
     * uses it while holding lock, so storing a new response cannot interleave with building the
     * list.
     */
    private var suggestionCache: AutocompleteContract = AutocompleteSuggestionCache(searchResourceProvider)

    /**
     * Filter applied to autocomplete queries and searches.
     */
    private var filterText: String? = null


    /**
     * Identifier of the current search, compared when a hotel suggestion is clicked.
     */
    private var sessionId: String? = null

    /**
     * Lazily initialized manager for nearby location lookups.
     */
    private val nearbyManagerLazy: LocationHelper2 by lazy {

        // Fetched on the first call to getNearbyManager(), which only happens for a sentence with
        // a nearby intent when no last known location exists.
        LocationHelper2.getInstance()
    }

    /**
     * Check-in / check-out dates selected by user.
     */
    private lateinit var calendarData: CalendarData

    /**
     * To indicate whether the current view in which autocomplete is shown is homepage.
     */
    private var isFromHomepage = false

    /**
     * View for managing the UI.
     */
    private lateinit var view: CityCallback

    /**
     * Lazily initialized property of tracker for logging analytics events
     */
    private val trackerLazy: AutocompleteAnalyticsTracker by lazy {
        // Created on the first call to getTracker(), and every analytics call in this class goes
        // through this one instance.
        AutocompleteAnalyticsTracker()
    }

    /**
     * Set by showSearchOptions and only read together with the new-search-widget flags, so when it
     * is false those flags never change city handling or hotel-page routing.
     */
    private var hasLocationAccess: Boolean = false


    /**
     * Returns the [PlaceSearchInteractor] used by the presenter to fetch autocomplete results.
     */
    fun getInteractor(): PlaceSearchInteractor {
        return interactor
    }

    /**
     * Callback for receiving results to autocomplete API.
     */
    private val mInteractorCallBack = object : PlaceSearchInteractor.PlaceResultListener {

        // The send*Feedback methods reuse this callback, and their completion is ignored.
        override fun onFeedbackSent() {
            //no op
        }

        override fun onTypeAheadResults(
            typeAheadServiceResponse: TypeAheadServiceResponse?,
            processedSearchText: String
        ) {
            // handleSuggestions takes the same lock, so storing a response here never overlaps
            // with building the list from an earlier one.
            synchronized(lock) {
                val autocompleteSuggestions = typeAheadServiceResponse?.suggestions
                // A response without suggestions goes to onError, which does nothing in this
                // callback, so the stored suggestions and the shown list stay as they were.
                if (autocompleteSuggestions == null) {
                    onError(7001, ServerErrorModel())
                    return
                }
                // Click handlers index into this field, which is why it is assigned inside the
                // lock and before the list is rebuilt.
                suggestions = autocompleteSuggestions
                // Building the view models moves to the background executor. handleSuggestions
                // takes lock again there, because this block has already released it by the time
                // the task runs.
                BackgroundExecutor.get().execute {
                    handleSuggestions(
                        autocompleteSuggestions,
                        processedSearchText
                    )
                }
            }

        }

        override fun onPlaceDetails(
            placeDetailServiceResponse: PlaceDetailServiceResponse?, processedSearchText: String?
        ) {
            // handlePlaceDetails runs off the callback thread. It only continues when a center
            // point came back, and then starts a locality search with the text returned alongside
            // the response.
            BackgroundExecutor.get().execute {
                handlePlaceDetails(
                    placeDetailServiceResponse, processedSearchText
                )
            }
        }

        override fun onError(error: Int, errorResponse: ServerErrorModel?) {
            //not implemented
        }
    }

    /**
     * Listener for clicks on the shown suggestions.
     */

    private val suggestionClickListener = object : SuggestionClickListener {
        override fun onLocationClicked(index: Int) {

            // Each click is handed to the background executor, so the handler reads whatever
            // suggestions holds when it runs, not what it held at the moment of the click.
            BackgroundExecutor.get().execute(Runnable {
                handleLocationSuggestionClick(index)
            })

        }

        override fun onHotelClicked(index: Int) {
            BackgroundExecutor.get()
                .execute(Runnable {
                    handleHotelSuggestionClick(
                        index
                    )
                })

        }

        override fun onSentenceClicked(index: Int) {
            BackgroundExecutor.get().execute(Runnable {
                handleSentenceSuggestionClick(index)
            })

        }
    }

    // Suggestion kinds reported to the tracker: 1001 sentence, 1002 location, 1003 hotel.
    private fun handleLocationSuggestionClick(index: Int) {
        // The index comes from the list the view was given and is checked against the current
        // location values. A null list or out-of-range index ends the click with no search,
        // tracking or feedback.
        val locationSuggestions = suggestions.locations
        if (locationSuggestions?.values == null || !AppUtils2.isValidIndex(locationSuggestions.values, index)) {
            return
        }

        //pass the user selected suggestion on
        val selectedSuggestion = locationSuggestions.values[index]

        // Dispatches by location type. The tracking and feedback below run whatever
        // onLocationSelected decided, including when it did nothing.
        onLocationSelected(selectedSuggestion)
        getTracker().trackSuggestionSelected(screenNameProvider?.screenName, 1002, index, searchText)
        getTracker().trackResultClicked(screenNameProvider?.screenName, index, locationSuggestions.values[index]?.name, searchText)
        // Only type 10001 is labelled city; every other location type, including the county and
        // point branches, is reported as locality.
        getTracker().trackSuggestionSelectedByLabel(screenNameProvider?.screenName,
            if (locationSuggestions.values[index]?.getLocationType() == 10001) "city" else "locality",
            index, searchText)
        // Feedback carries the ids of all stored location suggestions plus the clicked position.
        // For example, clicking the third of ids [a, b, c] sends [a, b, c] with position 2.
        sendLocationFeedback(locationSuggestions.values[index], index)

    }

    private fun handleSentenceSuggestionClick(index: Int) {
        val sentenceSuggestions = suggestions.sentences
        // Same index check as the location path, so a stale index drops the click without any
        // effect.
        if (sentenceSuggestions?.values == null || !AppUtils2.isValidIndex(sentenceSuggestions.values, index)) {
            return
        }
        val sentenceSuggestionInfo = sentenceSuggestions.values[index]
        // May start a keyword search right away or wait for a location fix. Tracking and feedback
        // follow immediately in either case.
        handleSentenceClick(sentenceSuggestionInfo)
        getTracker().trackSuggestionSelected(screenNameProvider?.screenName, 1001, index, searchText)
        getTracker().trackResultClicked(
            screenNameProvider?.screenName,
            index, sentenceSuggestions.values[index]?.predictedSentence, searchText)

        sendSentenceFeedback(sentenceSuggestions.values[index], index)

    }

    private fun handleHotelSuggestionClick(index: Int) {
        val hotelSuggestions = suggestions.hotels
        if (hotelSuggestions?.values == null || !AppUtils2.isValidIndex(hotelSuggestions.values,
                index)) {
            return
        }
        //pass the user selected suggestion on, unless it belongs to the current search
        if (!(clickListener is SearchResultInitListener)
            || !(this.clickListener as SearchResultInitListener).isSameSearch(sessionId,
                hotelSuggestions.values[index]?.id)) {
            // Reached unless clickListener is a SearchResultInitListener that reports this hotel
            // id as the same search as sessionId (set by showCity). In that case no hotel page
            // opens, but the tracking and feedback below still run.
            val model: HotelPageInitModel = HotelPageMapper.createHotelPageInitModel(
                hotelSuggestions.values[index],
                sourceScreen,
                calendarData,
                searchText,
                screenNameProvider?.screenName
            )
            openHotelPage(model)
        }

        getTracker().trackSuggestionSelected(screenNameProvider?.screenName, 1003, index, searchText)
        getTracker().trackResultClicked(
            screenNameProvider?.screenName, index, hotelSuggestions.values[index]?.name,
            searchText)
        // This local shadows the suggestions field. A null hotel entry skips feedback but not the
        // tracking above.
        val suggestions = hotelSuggestions.values[index]
        suggestions?.let {
            sendHotelFeedback(it, index)
        }
    }


    /**
     * Used when a nearby sentence needs a location fix first. Once a location is selected, the
     * keyword search runs with the sentence text and id; the received LocationData is not read,
     * and a cleared location starts nothing.
     */
    fun createNearbyCallback(sentenceSuggestionInfo: SentenceSuggestionInfo?): LocationListener {
        return object : LocationListener {
            override fun onLocationSelected(locationData: LocationData?) {
                searchKeyword(
                    sentenceSuggestionInfo?.predictedSentence,
                    sentenceSuggestionInfo?.id
                )
            }

            override fun onLocationCleared() {
                //implementation not required
            }
        }
    }

    /**
     * Only stores the filter. It is sent with autocomplete queries, set as the deal id on built
     * searches, and a non-empty value sends city clicks straight to openCitySearch and turns on
     * the dealFlow setting.
     */
    override fun showTitle(filterText: String?) {
        this.filterText = filterText
    }

    override fun showSearchOptions(
        view: CityCallback,
        openedFromHomePage: Boolean,
        sourceScreen: String?,
        screenNameProvider: CalendarListener?,
        hasLocationAccess: Boolean
    ) {
        // view is lateinit and used when suggestions are published, so this must run before the
        // first response is handled.
        this.view = view
        isFromHomepage = openedFromHomePage
        this.screenNameProvider = screenNameProvider
        this.sourceScreen = sourceScreen
        this.hasLocationAccess = hasLocationAccess
    }
    /**
     * Each log-params builder reads searchText and sourceScreen at call time. With sourceScreen
     * "Home" the last value is "Home: All of city"; a null sourceScreen gives "null: All of city"
     * through Kotlin's nullable string concatenation.
     */
    private fun createCityLogParams(): LogParamsForSearchRequest =
        LogParamsForSearchRequest(
            sourceScreen,
            "Free Search-City Selected",
            searchText,
            "City Search",
            "City Clicked",
            sourceScreen + ": All of city"
        )

    /**
     * Used by both keyword paths, the request one and the builder one.
     */
    private fun createKeywordLogParams(): LogParamsForSearchRequest =
        LogParamsForSearchRequest(
            sourceScreen,
            "Keyword Search",
            searchText,
            "Free Search",
            "Keyword Search",
            sourceScreen + ": Keyword"
        )

    /**
     * Used by both locality paths, whether the point came with the suggestion or from place
     * details.
     */
    private fun createLocalityLogParams(): LogParamsForSearchRequest =
        LogParamsForSearchRequest(
            sourceScreen,
            "Place Search",
            searchText,
            "Free Search",
            "locality",
            sourceScreen + ": Locality"
        )


    /**
     * @return tracker to be used for logging analytics events
     *
     */
    private fun getTracker(): AutocompleteAnalyticsTracker {
        return trackerLazy
    }

    /**
     * @return manager for accessing logic related to nearby and location services
     *
     */
    fun getNearbyManager(): LocationHelper2 {
        return nearbyManagerLazy
    }

    private fun onLocationSelected(selectedSuggestion: LocationSuggestion?) {
        // A null location entry ends the action here. The caller still tracks the click, and
        // sendLocationFeedback returns early for null.
        if (selectedSuggestion == null) {
            return
        }
        // Type 10001 is handled as a city, 10003 as a county and 10002 as a locality with a point;
        // any other type does nothing.
        when (selectedSuggestion.getLocationType()) {
            10001 -> {
                // A city suggestion without a city object produces no action.
                if (selectedSuggestion.city != null) {




                    // Both widget flags count only when location access was granted, and either
                    // one sends a city click straight to a search.
                    val isNewWidgetType1 = (hasLocationAccess
                        && AbConfigManager.getInstance().isNewSearchWidgetTypeOne)



                    val isNewWidgetType3 = (hasLocationAccess
                        && AbConfigManager.getInstance().isNewSearchWidgetTypeThree)


                    // Branch order matters. With filterText null, no location access,
                    // shouldShowLocalitiesSearch true and Sp1 disabled, no search opens and the
                    // view receives the city through onCitySelected. If any earlier condition is
                    // true, the city search opens instead.
                    if (!StringUtils4.isNullOrEmpty(filterText)) {
                        openCitySearch(selectedSuggestion.city, selectedSuggestion)


                    } else if (isNewWidgetType1 || isNewWidgetType3 || !CitiesManager.get().shouldShowLocalitiesSearch(selectedSuggestion.city.id)) {
                        openCitySearch(selectedSuggestion.city, selectedSuggestion)
                    } else if (AbConfigManager.getInstance().isSp1Enabled) {
                        openCitySearch(selectedSuggestion.city, selectedSuggestion)
                    } else {
                        // filterText is null or empty here, since a non-empty value took the first
                        // branch.
                        view.onCitySelected(selectedSuggestion.city, filterText)
                    }
                }
            }
            10003 -> {
                // A county suggestion without a county object produces no action.
                selectedSuggestion.county?.let { onCountySelected(it, selectedSuggestion) }
            }
            10002 -> {
                // A usable center point lets the locality search start at once. Otherwise the
                // point is first fetched through the details API and arrives later through
                // onPlaceDetails.
                if (HotelPageMapper.isValidCenterPoint(selectedSuggestion.centerPoint)) {
                    val centerPointOyoApi = selectedSuggestion.centerPoint!!
                    // GoogleLocation takes longitude before latitude here, as in
                    // handlePlaceDetails. The suggestion id becomes the place id, and the country
                    // id goes through BooleanUtils.nullToZero.
                    val googleLocation =
                        GoogleLocation(centerPointOyoApi.lng,
                            selectedSuggestion.centerPoint.lat, selectedSuggestion.description)
                    googleLocation.setPlaceId(selectedSuggestion.id)
                    val country = selectedSuggestion.country
                    googleLocation.countryId = BooleanUtils.nullToZero(country?.id)
                    searchLocality(googleLocation, selectedSuggestion.description, selectedSuggestion.id)
                } else {
                    // Does nothing when the suggestion has no detailsApi, so such a click ends
                    // without a search.
                    fetchPlaceDetails(
                        selectedSuggestion.description,
                        selectedSuggestion.detailsApi
                    )
                }
            }
            else -> {
            }
        }
    }

    private fun sendHotelFeedback(hotelSuggestion: HotelSuggestion?, position: Int) {
        if (hotelSuggestion == null) {
            return
        }
        // Holds the ids of every stored hotel in list order, with null for null entries, so the
        // position sent is an index into this list.
        val shownSuggestionIds = ArrayList<String?>()
        suggestions.hotels?.values?.forEach { suggestion -> shownSuggestionIds.add(suggestion?.id) }
        val feedbackRequestBody = AutocompleteFeedbackRequestBody(
            searchText,
            null,
            shownSuggestionIds,
            hotelSuggestion.id,
            position,
            null
            ,hotelSuggestion.type
        )
        // Sent through the shared callback, whose onFeedbackSent does nothing.
        interactor.sendFeedback(feedbackRequestBody, mInteractorCallBack)
    }

    private fun sendLocationFeedback(locationSuggestion: LocationSuggestion?, position: Int) {
        if (locationSuggestion == null) {
            return
        }
        val shownSuggestionIds = ArrayList<String?>()
        suggestions.locations?.values?.forEach { suggestion -> shownSuggestionIds.add(suggestion?.id) }
        val feedbackRequestBody = AutocompleteFeedbackRequestBody(
            searchText,
            null,
            shownSuggestionIds,
            locationSuggestion.id,
            position,
            null,
            locationSuggestion.type
        )
        interactor.sendFeedback(feedbackRequestBody, mInteractorCallBack)
    }


    private fun sendSentenceFeedback(sentenceSuggestionInfo: SentenceSuggestionInfo?, position: Int) {
        if (sentenceSuggestionInfo == null) {
            return
        }
        val shownSuggestionIds = ArrayList<String?>()
        suggestions.sentences?.values?.forEach { suggestion -> shownSuggestionIds.add(suggestion?.id) }

        // Only the first tag and the first property type are sent. A null or empty list leaves the
        // matching field null.
        var tagName: String? = null
        if (null != sentenceSuggestionInfo.sentencePredictionIntents?.tags
                && !AppUtils2.isNullOrEmptyCollection(sentenceSuggestionInfo.sentencePredictionIntents?.tags)) {
            tagName = sentenceSuggestionInfo.sentencePredictionIntents?.tags!![0]?.name
        }

        var propertyType: String? = null

        if (null != sentenceSuggestionInfo.sentencePredictionIntents?.propertyType
                && !AppUtils2.isNullOrEmptyCollection(sentenceSuggestionInfo.sentencePredictionIntents?.propertyType)) {
            propertyType = sentenceSuggestionInfo.sentencePredictionIntents?.propertyType!![0]?.name
        }

        val selectedSentenceDetails = SelectedSentenceDetails(
            sentenceSuggestionInfo.predictedSentence,
            tagName,
            sentenceSuggestionInfo.sentencePredictionIntents?.location?.id,
            propertyType
        )
        val feedbackRequestBody = AutocompleteFeedbackRequestBody(
            searchText,
            null,
            shownSuggestionIds,
            sentenceSuggestionInfo.id,
            position,
            selectedSentenceDetails,
            sentenceSuggestionInfo.type
        )
        interactor.sendFeedback(feedbackRequestBody, mInteractorCallBack)
    }

    private fun onCountySelected(county: City, locationSuggestion: LocationSuggestion) {

        // The request path uses the CitySearchRequest constructor that also takes 10003, the value
        // onLocationSelected used to choose this branch, and returns before the builder path.
        if (clickListener is SearchRequestListener) {

            val request = CitySearchRequest(
                county.name, county.id,
                10003,
                calendarData.checkInDate, calendarData.checkOutDate,
                calendarData.roomsConfig
            )
            // Posted to the main thread, where notifyCountySearch checks the listener type again
            // before calling it.
            BackgroundExecutor.get().runOnMainThread(Runnable {
                notifyCountySearch(
                    request
                )
            })
            return
        }
        // Reached for any listener that is not a SearchRequestListener, including none.
        // notifyBuilderSearch later drops the builder unless the listener is a
        // SearchResultInitListener. This path places the search by the suggestion's center point
        // and country id.
        val builder = SearchResultInitData.Builder(
            calendarData.checkInDate,
            calendarData.checkOutDate, calendarData.roomsConfig
        )

        // Use the suggestion's center point for the search when available.
        if (locationSuggestion.centerPoint != null) {
            // setCoordinate takes latitude first, unlike the GoogleLocation constructor.
            locationSuggestion.centerPoint?.let { builder.filterStore.setCoordinate(it.lat,
                it.lng) }
        }
        builder.filterStore.setDealId(filterText)
        builder.searchCountryId = locationSuggestion.country?.id
        BackgroundExecutor.get().runOnMainThread(Runnable { notifyBuilderSearch(builder) })
    }

    /**
     * Both listener shapes receive the city name as search text and the suggestion id as place id.
     * With any other listener, or none, nothing happens.
     */
    fun openCitySearch(city: City, locationSuggestion: LocationSuggestion) {
        if (clickListener is SearchRequestListener) {
            val request = CitySearchRequest(
                city.name, city.id,
                calendarData.checkInDate,
                calendarData.checkOutDate,
                calendarData.roomsConfig
            )
            request.setSearchText(city.name)
            request.setPlaceId(locationSuggestion.id)

            // Posted to the main thread. The SearchResultInitListener branch below instead calls
            // initSearchResults on the thread running this method, which for clicks is the
            // background executor.
            BackgroundExecutor.get().runOnMainThread(Runnable { notifyCitySearch(request) })
        } else if (clickListener is SearchResultInitListener) {
            val builder = SearchResultInitData.Builder(
                calendarData.checkInDate,
                calendarData.checkOutDate,
                calendarData.roomsConfig
            )
            builder.filterStore.setPlaceId(locationSuggestion.id)
            builder.filterStore.setCityName(city.name)
            builder.filterStore.setCityId(city.id)
            builder.filterStore.setDealId(filterText)
            // dealFlow is set from the Sp1 deals flag only when a filter exists; otherwise the
            // builder keeps its own value.
            if (!StringUtils4.isNullOrEmpty(filterText)) {
                builder.dealFlow = AbConfigManager.getInstance().isSp1DealsEnabled
            }

            builder.searchText = city.name
            builder.searchCountryId = locationSuggestion.country?.id
            (clickListener as? SearchResultInitListener)?.initSearchResults(builder.build(), createCityLogParams())
        }
    }

    /**
     * Runs once typing has paused: stores the search text and queries autocomplete in the background.
     */
    private fun onSearchTextSettled() {
        val store = SearchTermStore()
        // The term is saved before the query is queued, so it is stored even if the query returns
        // no suggestions.
        store.save(searchText)
        // performSearch reads searchText when it runs, which can be later than this call.
        BackgroundExecutor.get().execute { performSearch() }
    }

    private fun performSearch() {
        // Results come back through mInteractorCallBack.onTypeAheadResults with the text the
        // interactor processed, which is later used for tracking.
        interactor.searchAutocomplete(mInteractorCallBack, searchText, filterText)
    }

    //==============================================================================================
    //                                  CALLBACKS
    //==============================================================================================
    /**
     * Guards updates of the suggestions between the API callback and the list publishing.
     *
     */
    private val lock = Object()

    private fun publishSuggestions(list: List<AutocompleteSuggestionVm>, query: String) {
        // The list goes to the view on the main thread, while tracking runs on the current thread
        // without waiting for it.
        BackgroundExecutor.get().runOnMainThread(Runnable {
            notifyFilteredList(list)
        })
        // Queries shorter than two characters are not tracked. For example, "g" is skipped, and
        // "go" is tracked together with the list it produced.
        if (query.length >= 2) {
            getTracker().trackAutocompleteQuery(screenNameProvider?.screenName, query, list)
        }
    }

    /**
     * Callback for handling the suggestions returned from API.
     */
    private fun handleSuggestions(
        autocompleteSuggestions: AutocompleteSuggestions,
        processedSearchText: String
    ) {
        synchronized(lock) {
            // showSuggestions and getSuggestions run as one step under lock, so the list read back
            // is the one just built from this response.
            suggestionCache.showSuggestions(autocompleteSuggestions)
            publishSuggestions(suggestionCache.getSuggestions(), processedSearchText)

        }

    }

    /**
     * Callback for handling the details returned from API.
     */
    private fun handlePlaceDetails(
        placeDetailServiceResponse: PlaceDetailServiceResponse?, processedSearchText: String?,
    ) {
        // A missing response, detail data or center point ends the flow without any effect, so the
        // user's locality click then starts no search.
        if (placeDetailServiceResponse != null && placeDetailServiceResponse.placeDetailData != null
            && placeDetailServiceResponse.placeDetailData.centerPoint != null) {
            placeDetailServiceResponse.placeDetailData.centerPoint?.let {
                val googleLocation = GoogleLocation(it.lng, it.lat,
                    placeDetailServiceResponse.placeDetailData.description)

                googleLocation.setPlaceId(placeDetailServiceResponse.placeDetailData.id)

                // processedSearchText, not the place description, becomes the search text.
                searchLocality(
                    googleLocation,
                    processedSearchText,
                    placeDetailServiceResponse.placeDetailData.id
                )
            }
        }
    }


    /**
     * Takes either the request path, posted to the main thread, or the builder path, called on the
     * current thread. With any other listener, nothing happens.
     */
    private fun searchLocality(pointEntity: GoogleLocation, text: String?, placeId: String?) {


        if (clickListener is SearchRequestListener) {
            val request = LocalitySearchRequest(
                pointEntity, calendarData.checkInDate,
                calendarData.checkOutDate, calendarData.roomsConfig
            )
            request.setSearchText(text)
            request.setPlaceId(placeId)
            BackgroundExecutor.get().runOnMainThread(Runnable { notifyLocalitySearch(request) })
        } else if (clickListener is SearchResultInitListener) {

            val builder = SearchResultInitData.Builder(
                calendarData.checkInDate,
                calendarData.checkOutDate, calendarData.roomsConfig
            )
            builder.filterStore.setPlaceId(placeId)
            // Latitude comes first for the filter store, while pointEntity keeps both values as
            // built by the caller.
            builder.filterStore.setCoordinate(pointEntity.lat, pointEntity.lng)
            builder.filterStore.setDealId(filterText)
            if (!StringUtils4.isNullOrEmpty(filterText)) {
                builder.dealFlow = AbConfigManager.getInstance().isSp1DealsEnabled

            }

            builder.searchText = text
            // The point's country id goes through BooleanUtils.nullToZero, while the city and
            // county paths pass the suggestion's country id as it is.
            builder.searchCountryId = BooleanUtils.nullToZero(pointEntity.countryId)
            (clickListener as? SearchResultInitListener)?.initSearchResults(
                builder.build(),
                createLocalityLogParams()
            )
        }
    }

    private fun searchKeyword(text: String?, placeId: String?) {
        // A null text starts no search. Otherwise the text is both the keyword and the search
        // text, and unlike the city and locality searches no dealFlow or country id is set.
        if (text != null) {
            if (clickListener is SearchRequestListener) {
                val request = KeywordSearchRequest(
                    text,
                    calendarData.checkInDate, calendarData.checkOutDate,
                    calendarData.roomsConfig
                )
                request.setSearchText(text)
                request.setPlaceId(placeId)
                BackgroundExecutor.get().runOnMainThread(Runnable { notifyKeywordSearch(request) })
            } else if (clickListener is SearchResultInitListener) {

                val builder = SearchResultInitData.Builder(
                    calendarData.checkInDate,
                    calendarData.checkOutDate, calendarData.roomsConfig
                )
                builder.filterStore.setPlaceId(placeId)
                builder.filterStore.setDealId(filterText)
                builder.filterStore.setKeywords(text)
                builder.searchText = text
                (clickListener as? SearchResultInitListener)?.initSearchResults(
                    builder.build(),
                    createKeywordLogParams()
                )
            }
        }
    }

    /**
     * Debounced task that starts the autocomplete query.
     */
    private val searchRunnable = Runnable { onSearchTextSettled() }

    override fun showMessage(searchText: String, isTypingPreferred: Boolean) {
        // The stored text is updated before the keyword search and the delayed task read it. The
        // query, the saved term and all tracking then use the latest text, not the one from the
        // keystroke that scheduled it.
        this.searchText = searchText
        // When typing is preferred, the typed text is also searched right away as a keyword with
        // no place id, alongside the debounced autocomplete below.
        if (isTypingPreferred) {
            searchKeyword(searchText, null)
            getTracker().trackHitEntered(screenNameProvider?.screenName, searchText)
        }
        val handler = BackgroundExecutor.get()
        // Cancelling before posting debounces the query. If "g", "go" and "goa" arrive less than
        // 100 ms apart, only one task remains, and it queries 100 ms after the last change.
        handler.cancel(searchRunnable)
        handler.postDelayed(searchRunnable, MIN_QUERY_DELAY_IN_MS)
    }

    private fun handleSentenceClick(sentenceSuggestionInfo: SentenceSuggestionInfo?) {
        // A null suggestion or null intents start no search.
        sentenceSuggestionInfo?.let {
            val sentencePredictionIntents = it.sentencePredictionIntents
            sentencePredictionIntents?.let {
                var nearbyHandled = false
                // A nearby intent needs a location. With no last known location, the search waits
                // for fetchLocation's callback; otherwise it runs now.
                if (sentencePredictionIntents.nearbyIntent != null) {
                    if (LocationHelper.getLastKnownLocation() == null) {
                        getNearbyManager().fetchLocation(createNearbyCallback(sentenceSuggestionInfo))
                    } else {
                        searchKeyword(sentenceSuggestionInfo.predictedSentence,
                            sentenceSuggestionInfo.id)
                    }
                    nearbyHandled = true
                }
                // Reached only without a nearby intent, so each click takes at most one
                // keyword-search path.
                if (!nearbyHandled) {
                    searchKeyword(sentenceSuggestionInfo.predictedSentence,
                        sentenceSuggestionInfo.id)
                }
            }

        }


    }

    override fun showCalendar(calendarData: CalendarData) {
        // calendarData is lateinit and read by every request and builder, so it must be set before
        // any click that starts a search.
        this.calendarData = calendarData
    }

    override fun showCity(cityId: String?) {
        // Stored as sessionId and compared with a clicked hotel's id through isSameSearch.
        sessionId = cityId
    }

    private fun openHotelPage(model: HotelPageInitModel) {
        // With location access and the type-one widget flag, the listener receives the hotel page
        // directly on the current thread; otherwise the navigator opens it from the main thread.
        // The click is tracked in both cases.
        if (hasLocationAccess && AbConfigManager.getInstance().isNewSearchWidgetTypeOne) {
            clickListener?.onHotelPage(model)
        } else {
            BackgroundExecutor.get().runOnMainThread(Runnable { notifyHotelPage(model) })
        }
        getTracker().trackHotelClick(model)
    }

    fun fetchPlaceDetails(description: String?, detailApi: String?) {
        // Without a details endpoint, no request is made and no callback follows.
        if (detailApi == null) return
        getInteractor().fetchPlaceDetails(detailApi, mInteractorCallBack, description)
    }

    override fun showGuests(autocompleteClickListner: AutocompleteClickListener) {
        // The listener decides which search path each click takes. While it is unset, clicks still
        // track and send feedback, and hotel pages and view-handled cities still open, but no
        // search starts.
        clickListener = autocompleteClickListner
    }

    override fun stop() {
        super.stop()
        // Detaches after the base stop, balancing the attach made in init.
        navigator.detach(this)
    }

    private fun notifyFilteredList(filteredList: List<AutocompleteSuggestionVm>) {
        // The click listener goes along with each list, so clicks come back as indices into the
        // stored suggestions.
        view.onCatalogLoaded(filteredList, suggestionClickListener)
    }

    private fun notifyCitySearch(request: CitySearchRequest) {
        // Each notify method checks the listener type again when it runs on the main thread, so a
        // listener replaced in the meantime by one of another kind receives nothing.
        if (clickListener is SearchRequestListener) {
            val listener: SearchRequestListener = clickListener as SearchRequestListener
            listener.onSearchRequest(request, createCityLogParams())
        }
    }

    private fun notifyLocalitySearch(request: LocalitySearchRequest) {
        if (clickListener is SearchRequestListener) {
            val listener: SearchRequestListener = clickListener as SearchRequestListener
            listener.onSearchRequest(request, createLocalityLogParams())
        }

    }

    private fun notifyKeywordSearch(request: KeywordSearchRequest) {
        if (clickListener is SearchRequestListener) {
            val listener: SearchRequestListener = clickListener as SearchRequestListener
            listener.onSearchRequest(request, createKeywordLogParams())
        }
    }

    private fun notifyCountySearch(request: CitySearchRequest) {
        if (clickListener is SearchRequestListener) {
            val listener: SearchRequestListener = clickListener as SearchRequestListener
            listener.onSearchRequest(request, createCityLogParams())
        }
    }

    private fun notifyBuilderSearch(builder: SearchResultInitData.Builder) {
        // Builds the SearchResultInitData on the main thread and logs it with the city parameters,
        // as the county path needs.
        if (clickListener is SearchResultInitListener) {
            val listener: SearchResultInitListener = clickListener as SearchResultInitListener
            listener.initSearchResults(builder.build(), createCityLogParams())
        }
    }

    private fun notifyHotelPage(model: HotelPageInitModel) {
        // The main-thread route to the hotel page, used whenever openHotelPage does not hand the
        // model to the listener.
        navigator.navigateToHotelPage(model)
    }

    /**
     * Holds the debounce delay that showMessage applies between text changes and the query.
     */
    companion object {
        /**
         * Delay after the last text change before autocomplete is queried.
         */
        private const val MIN_QUERY_DELAY_IN_MS: Long = 100
    }
}
