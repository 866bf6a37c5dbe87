/*
 * Adapts a HotelRestrictionsConfig into a widget whose inner callback object turns restriction
 * events into booking-confirmation log events or a jump to location selection. prepareConfig
 * returns a copy of the config wired to that callback through a forwarder and marks the widget
 * ready. The stored config is not replaced, so the callbacks always read the constructor's config.
 * Nothing is logged until setLogger supplies a logger, and onCancel stays silent until
 * prepareConfig has run.
 */
package unnamed

import android.content.Context
import com.lormevan.consumer.activity.BaseActivity
import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.api.model.SearchDate
import com.lormevan.consumer.api.model.SearchParams
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger
import com.lormevan.consumer.core.api.model.LocationData
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo
import com.lormevan.consumer.hotel_v2.model.HotelRestrictionsConfig
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelDateGuestAnalyticsInfo

class HotelRestrictionsWidget3(private var config: HotelRestrictionsConfig?) : BaseEventWidget(), ConfigurableWidget<HotelRestrictionsConfig> {

    /**
     * Set once the cancel event has been logged; nothing in this class resets it, so onCancel logs
     * at most once per widget.
     */
    private var isRequestPending = false
    var hotelView: HotelWizardContract? = null
    private var isWidgetReady = false
    /**
     * Passed to the hotel view to ask for analytics info; showShareDialog only reads the
     * date_guest entry from what comes back.
     */
    private val tags = listOf("date_guest", "microstay_widget")
    private var bookingLogger: BookingConfirmationLogger? = null

    private val pluginListener = object : RestrictionsCallbacks {
        override fun onCancel() {
            if(!isRequestPending && isWidgetReady) {
                isRequestPending = true
                // The non-null cast throws if config is null; the restriction list is logged
                // through its toString, or as null when data or the list is absent.
                val selectionMap = (config as HotelRestrictionsConfig).data?.restrictionList
                bookingLogger?.logWidgetViewed(
                    EventDataBuilder()
                        .setEventId(config?.id)
                        .setEventName(config?.title)
                        .setSource(config?.type)
                        .setLabel(selectionMap?.toString())
                        .build()
                )
            }
        }

        override fun onTextChanged(tag: String?) {
            GaDimensionMap().putOptionalValue(49, tag)
            bookingLogger?.logWidgetClicked(
                EventDataBuilder()
                    .setEventId(config?.id)
                    .setEventName(config?.title)
                    .setSource(config?.type)
                    .setLabel(tag)
                    .build()
            )
        }

        override fun showShareDialog(context: Context, tag: ArrayList<String>, fromAuto: Boolean) {
            // Throws ClassCastException if the context is not a BaseActivity. Without a hotel, the
            // location stays a fresh LocationData with no coordinates set.
            val redirector: HotelPageNavigator = HotelPageNavigator(context as BaseActivity)
            val hotel: Hotel? = hotelView?.getHotel2()
            var searchParams: SearchParams? = null
            val locationData: LocationData = LocationData()
            if (hotel != null) {
                locationData.setLat(hotel.latitude)
                locationData.setLng(hotel.longitude)
            }

            val dateGuestAnalyticsInfos: List<HotelWidgetAnalyticsInfo?>? =
                hotelView?.getWidgetAnalyticsInfo(getTags())
            if (dateGuestAnalyticsInfos != null) {
                for (analyticsInfo: HotelWidgetAnalyticsInfo? in dateGuestAnalyticsInfos) {
                    // A null entry throws here. If several date_guest entries exist, the last one
                    // wins; with none, searchParams stays null and navigation goes ahead without
                    // dates or rooms.
                    if (analyticsInfo!!.widgetType == "date_guest") {
                        val dateGuestAnalyticsInfo: HotelDateGuestAnalyticsInfo? =
                            analyticsInfo as HotelDateGuestAnalyticsInfo?
                        searchParams = SearchParams()
                        searchParams.setDates(
                            SearchDate.getDefaultSearchDate(dateGuestAnalyticsInfo!!.checkIn),
                            SearchDate.getDefaultSearchDate(dateGuestAnalyticsInfo.checkOut)
                        )
                        searchParams.setRoomsConfig(dateGuestAnalyticsInfo.roomsConfig)
                    }
                }
            }
            redirector.returnLocationSelection(tag, fromAuto, locationData, searchParams)
        }

        override fun onItemSelected(tag: String?) {
            bookingLogger?.logWidgetClicked(
                EventDataBuilder()
                    .setEventId(config?.id)
                    .setEventName(config?.title)
                    .setSource(config?.type)
                    .setLabel(tag)
                    .build()
            )
        }
    }

    override fun getInitialValue(): Int {
        return 4
    }

    override fun prepareConfig(config: HotelRestrictionsConfig?): HotelRestrictionsConfig? {
        val conf = ConfigCopier.copy(config, HotelRestrictionsConfig::class.java)
        // The copy, not the stored config, carries the plugin, so events reach pluginListener only
        // through configs returned from here.
        conf.setPlugin(WeakRestrictionEventsForwarder(pluginListener))
        isWidgetReady = true
        return conf
    }

    fun getTags(): List<String> {
        return tags
    }

    fun getConfig(): HotelRestrictionsConfig? {
        return config
    }

    fun setLogger(bookingLogger: BookingConfirmationLogger) {
        this.bookingLogger = bookingLogger
    }
}
