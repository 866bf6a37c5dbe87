/*
 * Wraps a booking data source so that each network call returns a Resource2, and keeps the last
 * successful booking-confirmation widget payload in memory. Most suspend methods switch to
 * ioDispatcher and convert the data-source result with toResource2. fetchBcpWidgetsList is the
 * only method that fills the cached fields, so widgetsList, widgetConfig and bookingObject stay
 * null until it succeeds at least once. The flag getters read UserPrefs, CacheManager and
 * AbConfigManager on every access rather than caching a value.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData
import com.lormevan.consumer.bookingconfirmation.model.api.BookingConfirmationWidgets
import com.lormevan.consumer.bookingconfirmation.model.common.BcpCancelLoggerModel
import com.lormevan.consumer.bookingconfirmation.model.widgets.OfferData
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.HomeHotelResponseV2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class BookingConfirmationRepo(
    private val dataSource: BookingDataSource,
    private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.getDefaultDispatcher()) {

    private var headerWidget: OyoWidgetConfig? = null
    private var bottomSheetWidget: OyoWidgetConfig? = null
    private var widgetDividers: List<Int>? = null
    private var widgets: List<OyoWidgetConfig>? = null
    /**
     * The setter writes the same backing field that fetchBcpWidgetsList overwrites, so a value set
     * here is replaced by the next successful fetch.
     */
    var widgetsList: List<OyoWidgetConfig>?
        get() = widgets
        set(value) { widgets = value }

    val widgetConfig: OyoWidgetConfig?
        get() = bottomSheetWidget
    private var booking: Booking? = null

    /**
     * Returns the stored app-review flag unchanged.
     */
    val isDataAvailable: Boolean
        get() = UserPrefs.isReviewedAppOnStore()

    // True only when the lazy-init response carries a granted WhatsApp consent.
    val hasCancelOption: Boolean
        get() {
            val lazyInitResponse = CacheManager.getInstance().lazyInitResponse
            return lazyInitResponse?.getWhatsAppConsent()?.hasConsent() ?: false
        }
    /**
     * True only when the post-booking rate-card A/B flag is on and the user has not yet reviewed
     * the app.
     */
    val isModifiable: Boolean
        get() = AbConfigManager.getInstance()
            .isShowPostBookingAppRateCard && !UserPrefs.isReviewedAppOnStore()
    val bookingObject: Booking?
        get() = booking

    suspend fun cancelBooking(
        bookingId: String,
        cancelType: Int
    ): Resource2<BcpCancelLoggerModel?> {
        return withContext(ioDispatcher) {
            dataSource.logCancellation(bookingId, cancelType).toResource2<BcpCancelLoggerModel?>()
        }
    }

    suspend fun modifyGuestName(
        bookingId: String,
        guestName: String
    ): Resource2<Unit?> {
        return withContext(ioDispatcher) {
            dataSource.submitBookingUpdate(bookingId, guestName).toResource2<Unit?>()
        }
    }

    /**
     * On SUCCESS, the first header widget, the first bottom-sheet widget, the widget list, the
     * booking and the dividers are cached. The result is then rewrapped with the same status and
     * data. Any other status returns the original response and leaves earlier cached values in
     * place.
     */
    suspend fun fetchBcpWidgetsList(bookingId: String): Resource2<BookingConfirmationWidgets?> {
        return withContext(ioDispatcher) {
            val response = dataSource.getWidgets(bookingId).toResource2<BookingConfirmationWidgets?>()
            when (response.status) {
                ResourceStatus.SUCCESS -> {
                    // This assumes a SUCCESS result always carries data, because a null here would
                    // throw.
                    val widgetsData = response.data!!
                    // getOrNull(0) yields null for a missing or empty list instead of throwing.
                    headerWidget = widgetsData.headerWidgets?.getOrNull(0)
                    bottomSheetWidget = widgetsData.bottomSheetWidget?.getOrNull(0)
                    widgets = widgetsData.widgetsList
                    booking = widgetsData.bookingObject
                    widgetDividers = widgetsData.widgetDividers
                    return@withContext Resource2<BookingConfirmationWidgets?>(
                        ResourceStatus.SUCCESS,
                        response.data
                    )
                }
                else -> {
                }
            }
            return@withContext response
        }
    }

    /**
     * Only the bottom-sheet widget is cleared, so widgetConfig returns null until the next
     * successful fetch; the other cached fields keep their values.
     */
    fun refresh() {
        bottomSheetWidget = null
    }

    /**
     * There is no withContext here, so the call runs on the caller's dispatcher.
     */
    suspend fun dismissWidget(bookingId: String) {
        dataSource.cancelRequest(bookingId)
    }

     suspend fun fetchHotelList(
        bookingId: String,
        dataType: String
    ): Resource2<HomeHotelResponseV2?> {
        return withContext(ioDispatcher) {
            dataSource.getHomeHotels(bookingId, dataType).toResource2<HomeHotelResponseV2?>()
        }
    }

    suspend fun fetchOffersData(
        bookingId: String
    ): Resource2<OfferData> {
        return withContext(ioDispatcher) {
            dataSource.getOfferData(bookingId).toResource2()
        }
    }

    suspend fun getPaymentNavigationData(bookingId: String, paidAmount: Double): Resource2<BcpPaymentNavigationData> {
        return withContext(ioDispatcher) {
            // The third argument is always false from this repository.
            val response = dataSource.getPaymentNavigationData(bookingId, paidAmount, false).toResource2()
            return@withContext when (response.status) {
                ResourceStatus.SUCCESS -> Resource2(
                    ResourceStatus.SUCCESS,
                    response.data
                )
                else -> response
            }
        }
    }

    suspend fun updateUserBookingData(bookingId: String, source: String) : Resource2<Unit?>{
        return withContext(ioDispatcher){
            dataSource.submitRequest(bookingId, source).toResource2<Unit?>()
        }
    }


}
