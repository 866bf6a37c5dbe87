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

class HotelRestrictionsWidget(private var config: HotelRestrictionsConfig?) : BaseEventWidget(), ConfigurableWidget<HotelRestrictionsConfig> {

    private var isRequestPending = false
    var hotelView: HotelWizardContract? = null
    private var isWidgetReady = false
    private val tags = listOf("date_guest", "microstay_widget")
    private var bookingLogger: BookingConfirmationLogger? = null

    private val pluginListener = object : RestrictionsCallbacks {
        override fun onVisible() {
            if(!isRequestPending && isWidgetReady) {
                isRequestPending = true
                // The viewed event is logged at most once per widget, because this code never
                // clears isRequestPending. It is also logged only after isWidgetReady is set.
                val selectionMap = (config as HotelRestrictionsConfig).getData()?.restrictionList
                bookingLogger?.logWidgetViewed(
                    AppBusEventBuilder()
                        .eventId(config?.id)
                        .eventName(config?.title)
                        .source(config?.type)
                        .label(selectionMap?.toString())
                        .build()
                )
            }
        }

        override fun onTagSelected(tag: String?) {
            GaDimensionMap().putOptionalValue(49, tag)
            bookingLogger?.logWidgetClicked(
                AppBusEventBuilder()
                    .eventId(config?.id)
                    .eventName(config?.title)
                    .source(config?.type)
                    .label(tag)
                    .build()
            )
        }

        // The location defaults to the hotel's coordinates when a hotel is available. Search
        // params come only from "date_guest" analytics info, and the last matching entry wins.
        // They stay null when there is none.
        override fun onLocationSelected(context: Context, tag: ArrayList<String>, fromAuto: Boolean) {
            val redirector: HotelPageNavigator = HotelPageNavigator(context as BaseActivity)
            val hotel: Hotel? = hotelView?.getHotel2()
            var searchParams: SearchParams? = null
            val locationData: LocationData = LocationData()
            if (hotel != null) {
                locationData.lat = hotel.latitude
                locationData.lng = hotel.longitude
            }

            val dateGuestAnalyticsInfos: List<HotelWidgetAnalyticsInfo?>? =
                hotelView?.getWidgetAnalyticsInfo(getTags())
            if (dateGuestAnalyticsInfos != null) {
                for (analyticsInfo: HotelWidgetAnalyticsInfo? in dateGuestAnalyticsInfos) {
                    // A null entry in the list throws here.
                    if (analyticsInfo!!.widgetType == "date_guest") {
                        val dateGuestAnalyticsInfo: HotelDateGuestAnalyticsInfo? =
                            analyticsInfo as HotelDateGuestAnalyticsInfo?
                        searchParams = SearchParams()
                        searchParams.setDates(
                            SearchDate.getDefaultSearchDate(dateGuestAnalyticsInfo!!.getCheckIn()),
                            SearchDate.getDefaultSearchDate(dateGuestAnalyticsInfo.getCheckOut())
                        )
                        searchParams.setRoomsConfig(dateGuestAnalyticsInfo.getRoomsConfig())
                    }
                }
            }
            redirector.returnLocationSelection(tag, fromAuto, locationData, searchParams)
        }

        override fun onClick(tag: String?) {
            bookingLogger?.logWidgetClicked(
                AppBusEventBuilder()
                    .eventId(config?.id)
                    .eventName(config?.title)
                    .source(config?.type)
                    .label(tag)
                    .build()
            )
        }
    }

    override fun getInitialValue(): Int {
        return 4
    }

    /**
     * The plugin is attached to a copy, so the caller's config object is not given the listener.
     */
    override fun prepareConfig(config: HotelRestrictionsConfig?): HotelRestrictionsConfig? {
        val conf = ObjectUtils.copy(config, HotelRestrictionsConfig::class.java)
        conf.setPlugin(RestrictionsPlugin(pluginListener))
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
