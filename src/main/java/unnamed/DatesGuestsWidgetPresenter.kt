/*
 * Turns a hotel dates-and-guests config into a rooms setup and an analytics record, and forwards
 * the widget's user actions to an event bus and to analytics tracking. The constructor stores the
 * config and builds both derived values on a background executor. The rooms setup is built before
 * the analytics record, because the record embeds it. A private listener object relays date,
 * guest, reset and flag actions. The host reaches that listener through the plugin attached to a
 * deep-copied config.
 */
package unnamed

import com.lormevan.consumer.api.model.RoomsConfig
import com.lormevan.consumer.hotel_v2.model.DateVm
import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig
import com.lormevan.consumer.hotel_v2.model.HotelRefreshModel
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelDateGuestAnalyticsInfo

class DatesGuestsWidgetPresenter(config: DatesGuestsConfig?) :
    BaseEventWidget(), HotelWizardReceiver, ConfigurableWidget<DatesGuestsConfig>,
    AnalyticsProvider, AnalyticsTrackable, LifecycleAwareWidget, ConfigHost {
    private var config: DatesGuestsConfig?
    private var dateGuestWidget: HotelDetailsAnalytics? = HotelDetailsAnalytics()
    private var eventsManager: EventBus3? = null
    /**
     * Written on the background executor and read through getters on other threads, so writes must
     * be visible across threads.
     */
    @Volatile
    private var roomsConfig: RoomsConfig? = null
    @Volatile
    private var analyticsInfo: HotelDateGuestAnalyticsInfo? = null

    private var refreshing = false
    private var active = false

    init {
        this.config = config
        // Runs off the calling thread. getAnalyticsInfo returns null until this work finishes.
        BackgroundExecutor.getInstance().execute { initialize() }
    }

    private fun initialize() {
        buildRoomsConfig(this.config)
        buildAnalyticsInfo()
    }

    override fun bindProvider(provider: HotelWizardContract) {
        dateGuestWidget?.onEnvironmentInfoChanged(provider)
    }

    override fun onStateChanged(connected: Boolean, callback: WidgetConfigCallback?) {}

    override fun onVisibilityChanged(visibilityStarted: Boolean, callback: WidgetConfigCallback?) {
        if (visibilityStarted) {
            active = true
            // Once the widget becomes visible, this call reports the view through the listener's
            // once-only guard.
            callbacks.onDismiss()
        }
    }

    override fun getInitialValue(): Int {
        return 46
    }

    override fun onEventReceived(event: IntMapper?) {}

    override fun onDestroy() {}

    private fun buildRoomsConfig(config: DatesGuestsConfig?) {
        val roomOccupancy = config?.data?.roomOccupancy
        // A config with no guest list leaves roomsConfig null rather than keeping an older value.
        val guestList = roomOccupancy?.guestList ?: run {
            this.roomsConfig = null
            return
        }

        this.roomsConfig = RoomsConfig.get(
            roomOccupancy.roomCount.orZero(),
            roomOccupancy.roomCount.orZero())

        var i = 0
        // Each guest item fills the room slot at its list index. A null adult or child count
        // throws here, on the background thread.
        for (guestItem in guestList) {
            this.roomsConfig?.set(i, guestItem.adultCount!!, guestItem.childCount!!)
            i++
        }
    }

    override fun getAnalyticsInfo(): HotelDateGuestAnalyticsInfo? {
        return this.analyticsInfo
    }

    override fun copyWithPlugin(config: DatesGuestsConfig?): DatesGuestsConfig {
        // The plugin is attached to a deep copy, so the presenter's own config never holds the
        // listener.
        val copyConfig = ConfigCopier.deepCopy(config, DatesGuestsConfig::class.java)
        copyConfig.setPlugin(WeakDatesGuestsListener(callbacks))
        return copyConfig
    }

    override fun onPause() {}

    fun getConfig(): DatesGuestsConfig? {
        return this.config
    }

    override fun setEventsManager(eventsManager: EventBus3) {
        this.eventsManager = eventsManager
    }

    private fun buildAnalyticsInfo() {
        // Config may be null, so every access here is null-safe.
        val checkInData = config?.data?.checkinTime
        val checkOutData = config?.data?.checkoutTime

        val duration =
            DateUtils.daysBetweenStrings(checkInData, checkOutData, "yyyy-MM-dd")

        this.analyticsInfo = HotelDateGuestAnalyticsInfo(checkInData, checkOutData, roomsConfig,
            duration, null
        )
    }

    private val callbacks: DatesGuestsListener = object : DatesGuestsListener {
        override fun onDateVmSelected(dateVm: DateVm) {
            // Events sent before setEventsManager is called are silently dropped, since
            // eventsManager is still null.
            eventsManager?.accept(16, dateVm)
        }

        override fun onReset() {
            eventsManager?.accept(5,
                HotelRefreshModel(false, true))
        }

        override fun onFlagChanged(flag: Boolean?) {
            // A null flag leaves the session's corporate mode unchanged.
            flag?.also {
                UserSession.getInstance().isCorporateMode = it
            }
        }

        override fun onDismiss() {
            // Reports the widget view only once, after it has become visible
            if (!refreshing && active) {
                // The flag is set even when the widget id is null and never reset, so at most one
                // view is ever tracked per instance.
                refreshing = true
                // A null widget id skips the view event.
                getConfig()?.id?.let { id ->
                    dateGuestWidget?.trackWidgetView(id, getConfig()?.title,
                        getConfig()?.type)
                }
            }
        }

        override fun onGuestsChanged(guestInfo: String?) {
            eventsManager?.accept(15, guestInfo)
        }

        override fun onDateTextChanged(text: String?) {
            getConfig()?.id?.let { id ->
                dateGuestWidget?.sendCustomEventWithParams(id, getConfig()?.title,
                    getConfig()?.type, 190,
                    text)
            }
        }
    }
}
