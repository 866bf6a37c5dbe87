/*
 * Shows a list of hotel restrictions as a widget and reports what the user does with it through
 * analytics. When the widget is built, a background task creates a HotelDetailsAnalytics tracker
 * and a HotelRestrictionAnalyticsInfo from the config's restriction list. It then posts the
 * provider and a first viewed attempt to the main thread. The viewed event needs both the tracker
 * and an earlier visible call, and it is sent at most once. copyConfig attaches callbacks to the
 * copied config; those callbacks open the share screen or send tap and text analytics.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.SearchDate
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelDateGuestAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelRestrictionAnalyticsInfo

class HotelRestrictionsWidget constructor(var config: HotelRestrictionsConfig?) :
    BaseEventWidget(), HotelWizardReceiver, ConfigurableWidget<HotelRestrictionsConfig?>, LifecycleAwareWidget,
    ConfigHost, AnalyticsTrackable, AnalyticsProvider {
    /**
     * Kept for the share dialog's hotel and widget info lookups and handed to the tracker; it
     * stays null until setProvider is called.
     */
    private var provider: HotelWizardContract? = null
    /**
     * Set only by onVisibilityChanged(true) and never reset, so the viewed event needs the widget
     * to have been visible at least once.
     */
    private var isShown = false
    /**
     * Once true, the viewed event is never sent again by this widget instance, even if the widget
     * is shown again.
     */
    private var analyticsSent = false
    private var analyticsTracker: HotelDetailsAnalytics? = null
    private var analyticsInfo: HotelRestrictionAnalyticsInfo? = null
    /**
     * Returned as-is by getTags, so the share dialog looks up info only for these widget types.
     * Callers may change this list and so change that lookup.
     */
    private val tags: MutableList<String> = mutableListOf("date_guest", "microstay_widget")

    private val callbacks: RestrictionsCallbacks = object : RestrictionsCallbacks {
        override fun showShareDialog(
            context: Context,
            selectedTags: ArrayList<String>,
            isSelectAll: Boolean
        ) {
            // The route starts as null and stays null unless a date_guest entry is found below.
            val routeInfo: SearchParams? = null
            val presenter: HotelPageNavigator = HotelPageNavigator(context as BaseActivity)
            val hotel: Hotel? = provider?.hotel2
            val locationData: LocationData = LocationData()
            // With no provider or no hotel, a default LocationData is passed on without
            // coordinates.
            if (hotel != null) {
                locationData.setLat(hotel.latitude)
                locationData.setLng(hotel.longitude)
            }
            val infoList: MutableList<HotelWidgetAnalyticsInfo?>? =
                provider?.getWidgetAnalyticsInfo(getTags())
            var routeInfo1: SearchParams? = routeInfo
            if (infoList != null) {
                for (info in infoList) {
                    // Any entry whose widgetType is date_guest must be a
                    // HotelDateGuestAnalyticsInfo, or the cast throws. If several match, the last
                    // one sets the route.
                    if (info?.widgetType == "date_guest") {
                        val dgInfo: HotelDateGuestAnalyticsInfo = info as HotelDateGuestAnalyticsInfo
                        routeInfo1 = SearchParams()
                        routeInfo1.setDates(
                            SearchDate.getDefaultSearchDate(dgInfo.checkIn),
                            SearchDate.getDefaultSearchDate(dgInfo.checkOut)
                        )
                        routeInfo1.setRoomsConfig(dgInfo.roomsConfig)
                    }
                }
            }
            presenter.returnLocationSelection(selectedTags, isSelectAll, locationData, routeInfo1)
        }

        // Sends the viewed event, not a cancel event. It is called both from the main-thread post
        // in initAnalyticsInfo and on visibility. Whichever call comes second, once the tracker
        // exists and the widget has been shown, sends it.
        override fun onCancel() {
            val tracker = analyticsTracker
            if (!analyticsSent && isShown && tracker != null) {
                analyticsSent = true
                val restrictions: List<String>? =
                    (config as HotelRestrictionsConfig).data?.restrictionList
                tracker.sendCustomEvent(
                    config?.id!!, config?.title,
                    config?.type,
                    49,
                    restrictions?.toString()
                )
            }
        }

        override fun onItemSelected(restriction: String?) {
            // Sends nothing while the tracker is still being built. If the tracker exists, config
            // and its id must be non-null.
            analyticsTracker?.sendCustomEventWithParams(
                config?.id!!, config?.title,
                config?.type,
                49,
                restriction
            )
        }

        override fun onTextChanged(item: String?) {
            // Puts the typed text into a dimension map under key 49. It is then sent with the
            // fixed label hotel_restrictions.
            val bdBuilder: GaDimensionMap = GaDimensionMap()
            bdBuilder.putOptionalValue(49, item)
            analyticsTracker?.sendCustomGaEvent(
                config?.id!!,
                config?.title,
                "hotel_restrictions",
                bdBuilder
            )
        }
    }

    init {
        // Built off the main thread. Until it finishes, analyticsTracker and analyticsInfo stay
        // null; a provider set and a viewed event made earlier are passed on then, on the main thread.
        BackgroundExecutor.getInstance().execute {
            initAnalyticsInfo()
        }
    }

    private fun initAnalyticsInfo() {
        // The tracker is published before the main-thread post so that code on that thread sees
        // it.
        val tracker = HotelDetailsAnalytics()
        analyticsTracker = tracker
        BackgroundExecutor.getInstance().runOnMainThread {
            provider?.let { tracker.onEnvironmentInfoChanged(it) }
            callbacks.onCancel()
        }
        // Both flags start true, and each is cleared only when its code is in the list. For
        // example, ["no_local_ids"] gives (false, true), and a null or empty list gives (true,
        // true).
        var noLocalIds: Boolean = true
        var noUnmarriedCouples: Boolean = true
        val restrictions: List<String>? = config?.data?.restrictionList
        if (restrictions != null) {
            for (restriction in restrictions) {
                if (restriction == "no_local_ids") {
                    noLocalIds = false
                } else if (restriction == "no_unmarried_couples") {
                    noUnmarriedCouples = false
                }
            }
        }
        // Until this line runs, getAnalyticsInfo returns null.
        analyticsInfo = HotelRestrictionAnalyticsInfo(noLocalIds, noUnmarriedCouples)
    }

    override fun setProvider(provider: HotelWizardContract) {
        // The field is stored before the tracker is told, so if init has not finished, init passes
        // the provider on, on the main thread.
        this.provider = provider
        analyticsTracker?.onEnvironmentInfoChanged(provider)
    }

    override fun setIntMapper(intMapper: IntMapper?) {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun getInitialValue(): Int {
        return 38
    }

    override fun onVisibilityChanged(
        visible: Boolean,
        widgetConfigCallback: WidgetConfigCallback?
    ) {
        if (visible) {
            isShown = true
            callbacks.onCancel()
        }
    }

    override fun onWidgetStateChanged(
        visible: Boolean,
        widgetConfigCallback: WidgetConfigCallback?
    ) {
    }

    /**
     * The plugin is set on the copy returned here, which is built by ConfigCopier from the given
     * config.
     */
    override fun copyConfig(config: HotelRestrictionsConfig?): HotelRestrictionsConfig {
        val copiedConfig = ConfigCopier.copy(config, HotelRestrictionsConfig::class.java)
        copiedConfig.setPlugin(WeakRestrictionEventsForwarder(callbacks))
        return copiedConfig
    }

    override fun getAnalyticsInfo(): HotelWidgetAnalyticsInfo? {
        return this.analyticsInfo
    }

    fun getTags(): MutableList<String> {
        return tags
    }
}
