package unnamed

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.softcheckin.model.ApiCallEventObject
import com.lormevan.consumer.softcheckin.model.RoomNumberWidgetEventObject
import com.lormevan.consumer.softcheckin.model.SoftCheckInBody
import com.lormevan.consumer.softcheckin.model.SoftCheckInInitData
import com.lormevan.consumer.softcheckin.model.SoftCheckInScreenResponse
import com.lormevan.consumer.softcheckin.model.TextCtaWidgetEventObject
import com.lormevan.consumer.softcheckin.model.ViewTermClickEventObject
import com.lormevan.consumer.softcheckin.widgets.model.CallCustomerCareWidgetConfig
import com.lormevan.consumer.softcheckin.widgets.model.RewardsOfferItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * State of the soft check-in flow for one booking: loads the screen for the init data, keeps its
 * widget sections in the repository and turns the widgets' bus events into screen changes.
 */
class SoftCheckInViewModel : ViewModel() {
    private val repository: SoftCheckInRepository = SoftCheckInRepositoryImp()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var initData: SoftCheckInInitData? = null
    private var roomNumber: Int? = null
    /** The device's location, once a location widget asked for it; the screen is validated against it. */
    private var location: LocationData? = null

    val openCongratulationsScreen = MutableLiveData<Boolean>()
    val openViewTerms = MutableLiveData<Pair<Boolean, RewardsOfferItem>>()
    val openUserFlow = MutableLiveData<Boolean>()
    val openWinnerScreen = MutableLiveData<Boolean>()
    val openDeepLink = MutableLiveData<Pair<Boolean, Uri>>()
    val showCloseButton = MutableLiveData<Boolean>()
    /** One reload a push. */
    val reloadEvent = SingleLiveEvent<Boolean>()
    val locationValidationProgress = MutableLiveData<Boolean>()
    val widgetsState = MutableLiveData<ResultState>()
    val winnersWidgets: List<OyoWidgetConfig> get() = repository.getWinnersWidgets()

    /** The last screen the API gave; the rewards screen shows its rewards. */
    var screenResponse: SoftCheckInScreenResponse? = null
        private set

    /** The page's bus: widgets post to it and the screens call handle; both reach onEvent. */
    val eventHandler = EventHandler()

    inner class EventHandler : EventBus() {
        fun handle(type: Int, value: Any?) = post(type, value)

        override fun post(type: Int, value: Any?) {
            onEvent(type, value)
        }
    }

    fun init(data: SoftCheckInInitData) {
        initData = data
        roomNumber = data.roomId
        SoftCheckInManager.INSTANCE.loadPrefs()
        SoftCheckInManager.INSTANCE.setBookingId(data.bookingId.orEmpty())
        repository.setExtraParams(data.proxyParams.orEmpty())
        loadScreen()
    }

    fun reload() {
        loadScreen()
    }

    fun onNotificationReceived() {
        reloadEvent.value = true
    }

    private fun requestBody(): SoftCheckInBody {
        val data = initData
        return SoftCheckInBody(data?.userProfileId, data?.contestId, data?.bookingId,
            location?.latitude?.toString() ?: data?.lat, location?.longitude?.toString() ?: data?.lng,
            data?.hotelCountryId, data?.userCountryId, roomNumber, data?.checkInTime, data?.statusKey)
    }

    private fun loadScreen() {
        if (initData == null) return
        scope.launch {
            when (val result = repository.fetchScreenData(SCREEN_URL, requestBody())) {
                is Resource.Success -> showScreen(result.data)
                is Resource.Error -> widgetsState.value = ResultState.Error(result.error)
                else -> widgetsState.value = ResultState.Error(null)
            }
            locationValidationProgress.value = false
            showCloseButton.value = true
        }
    }

    private fun showScreen(response: SoftCheckInScreenResponse) {
        screenResponse = response
        repository.setHeaderWidgets(response.headerWidgets.orEmpty())
        repository.setContentWidgets(response.contentWidgets.orEmpty())
        repository.setStickyWidgets(response.stickyWidgets.orEmpty())
        val unlocked = response.rewardsUnlock()
        openCongratulationsScreen.value = unlocked
        if (unlocked) return
        val widgets = ArrayList<OyoWidgetConfig>(repository.getHeaderWidgets())
        widgets.addAll(repository.getContentWidgets())
        widgets.addAll(repository.getStickyWidgets())
        SoftCheckInManager.INSTANCE.assignMissingIds(widgets)
        val prepared = SoftCheckInManager.INSTANCE.prepareWidgets(widgets, eventHandler, GaTracker2(scope), SCREEN_NAME, null)
        // Each view gets its config as its plugin hands it on, with the listener the view calls.
        @Suppress("UNCHECKED_CAST")
        widgetsState.value = ResultState.Success(prepared?.map {
            (it.widgetPlugin as? ConfigurableWidget<OyoWidgetConfig>)?.copyWithPlugin(it) ?: it
        })
    }

    private fun loadWinners() {
        scope.launch {
            val result = repository.fetchWinnersData(WINNERS_URL, requestBody())
            if (result is Resource.Success) {
                repository.setWinnersWidgets(listOfNotNull(result.data.megaContestWidget, result.data.weeklyContestWidget))
            }
            openWinnerScreen.value = result is Resource.Success
        }
    }

    /** The location widgets' call to action (event 8, or a location-ask CTA): the screen is asked again with the device's location. */
    private fun validateLocation() {
        LocationHelper2.getInstance().requestLocation(object : LocationListener {
            override fun onLocationCleared() {}

            override fun onLocationSelected(locationData: LocationData?) {
                location = locationData ?: return
                locationValidationProgress.value = true
                loadScreen()
            }
        })
    }

    private fun onEvent(type: Int, value: Any?) {
        when (value) {
            is Boolean -> if (type == 8 && value) validateLocation()
            is RoomNumberWidgetEventObject -> if (value.roomNo > 0) {
                roomNumber = value.roomNo
                loadScreen()
            }
            is TextCtaWidgetEventObject -> if (value.typeOfCTA == TextCtaWidgetEventObject.CtaType.LOCATION_ASK) {
                SoftCheckInManager.INSTANCE.setLocationAsked(value.typeOfCTA, true)
                validateLocation()
            } else {
                val link = (value.conig as? CallCustomerCareWidgetConfig)?.data?.cta?.ctaData?.actionUrl
                if (link != null) openDeepLink.value = Pair(true, Uri.parse(link))
            }
            is ViewTermClickEventObject -> openViewTerms.value = Pair(true, value.rewardsData)
            is ApiCallEventObject -> when (value.apiCallType) {
                ApiCallEventObject.APICallType.OFFER_WINNERS -> loadWinners()
                ApiCallEventObject.APICallType.MY_OFFER -> openUserFlow.value = true
                else -> loadScreen()
            }
        }
    }

    override fun onCleared() {
        scope.cancel()
        SoftCheckInManager.INSTANCE.savePrefs()
    }

    companion object {
        const val SCREEN_NAME = "Soft check in page"
        val SCREEN_URL: String get() = ClosestBookingRequest().setUrlWithTemplate("soft_check_in").build()
        val WINNERS_URL: String get() = ClosestBookingRequest().setUrlWithTemplate("view_winners").build()
    }
}
