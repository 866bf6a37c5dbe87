package unnamed

import com.lormevan.consumer.home_checkout.model.api.HceData

/**
 * Remote calls of the post-booking home page; HceRemoteDataSource makes them over the network.
 */
interface HceDataSource {

    /** Sends widgetId as the body of an update of the booking. */
    suspend fun fetchWidgetConfig(bookingId: String, widgetId: String): Resource2<Unit>

    /** Loads the page's widgets and booking from loaderUrl. */
    suspend fun fetchHceWidgets(loaderUrl: String): Resource2<HceData>
}
