package unnamed

import kotlin.jvm.functions.Function0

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

class SearchResultUseCaseImp() {

    /**
     * Supplies StateHolder.DEFAULT wherever a no-argument state factory is expected.
     */
    object DefaultStateProvider : Function0<StateHolder> {
        override fun invoke(): StateHolder {
            return StateHolder.DEFAULT
        }
    }

    /**
     * This method was called when any action coming from search result
     * Widget for registering any changes
     */
    private suspend fun widgetConfigUpdate(widgetConfig: OyoWidgetConfig) {
        val widgetUpdateResult = resultRepo.updateWidgetConfig(widgetConfig)
        // The list is copied from the repository, so observers get a new list instance rather than
        // the one the repository holds.
        if (widgetUpdateResult.isUpdated()) {
            // Widget found and updated
            // Create a  new list with updated widget config and emit to observer
            val newList = ConfigCopier.copyOf(resultRepo.activeWidgets())
            // The update is posted to the ui scope because it sets the live data value, which is
            // done from the main thread.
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
        val removeWidgetConfig = resultRepo.removeWidgetConfig(widgetConfig)
        if (removeWidgetConfig.isRemoved()) {
            // Get updated set of active widgets
            val newList = ConfigCopier.copyOf(resultRepo.activeWidgets())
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

    private suspend fun hotelInfo(
        hotelConfig: SearchResultsHotelConfig?,
        shortlistPosition: Int?
    ) {
        val dataHolder = hotelConfig?.data
        // Missing hotel data or metadata falls back to -1 for both ids, so the room category
        // request is still sent with those values.
        val hotelId =
            dataHolder?.metaData?.id ?: -1
        val id = dataHolder?.metaData?.selectedRoomCategoryId ?: -1
        var request: String = getRoomCategoryText(hotelId, id)
        val requestCategoryInfoNetworkResult: Resource<RoomCategoryInfo> =
            resultRepo.fetchHotelRoomCategory(request)
        // Each repository result state maps to the same shortlist state. Only Success carries the
        // hotel data, room info and shortlist position together.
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
        requestData: SearchRequestData,
        currentFilterStore: FilterStore,
        isFilterApplied: Boolean
    ) = resultRepo.fetchFirstApi(requestData, currentFilterStore, isFilterApplied)

    /**
     * Makes second api call to fetch results using
     * repository
     */
    private suspend fun secondApiCall(
        isFilterApplied: Boolean,
        requestData: SearchRequestData,
        currentFilterStore: FilterStore
    ) = resultRepo.fetchSecondApi(isFilterApplied, requestData, currentFilterStore)


    private suspend fun shareShortlisted() {
        navigatorContext?.refreshShortlist()
    }

    /**
     * Shows or hides the loader
     */
    private suspend fun toggleLoading(shouldShowLoader: Boolean) {
        // Does nothing when there is no navigator context.
        navigatorContext?.run {
            if (shouldShowLoader)
                showLoading()
            else
                hideLoading()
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
        // A user id of 0 means no signed-in user: the collector gets null instead of true or
        // false, and no request is sent.
        if (userId == 0L) {
            flowCollector.emit(null)
            return
        }
        val postData = OyoJSONObject()
        postData.put("is_relationship_mode_on", value)

        val user = UserSession.getInstance().user
        var maritalStatusWillBe = user.maritalStatus
        // Turning relationship mode on also sets the marital status to "Single" (case-insensitive
        // check), and sends that field only when it differs. Turning it off sends only the mode
        // flag and keeps the current status.
        if (value and !StringUtils.equals(
                "Single",
                user.maritalStatus,
                true
            )
        ) {
            maritalStatusWillBe = "Single"
            postData.put("marital_status", maritalStatusWillBe)
        }
        val url: String = getUserProfileUrlStatic(userId)
        val networkResponse: Resource<OyoJSONObject> =
            resultRepo.updateRelationshipMode(url, postData.toString())
        val success = networkResponse is Resource.Success
        // The local user is changed only after the server accepts the update, so a failed request
        // leaves the session as it was.
        if (networkResponse is Resource.Success) {
            // The user is read from the session again rather than reusing the earlier object, and
            // saved back with the "relationship_mode" reason.
            val currentUser: User = UserSession.getInstance().user
            currentUser.setRelationshipMode(value)
            currentUser.maritalStatus = maritalStatusWillBe
            UserSession.getInstance().setUser(currentUser, "relationship_mode")
            // The preference write runs on the io context. It is written only once, the first time
            // a successful toggle happens.
            withContext(ioScope.getComponent()) {
                if (!UserPrefs.hasDiscoveredCoupleToggle())
                    UserPrefs.setHasDiscoveredCoupleToggle(true)
            }
        }
        // The collector gets true on success and false for any other result, including Loading.
        flowCollector.emit(success)
    }


}
