package unnamed

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home_checkout.model.api.HceData

/**
 * Holds the post-booking home page's widgets and booking, as last fetched or saved, for
 * HceWidgetsUseCase.
 */
interface HceWidgetsRepository {

    suspend fun fetchWidgets(url: String): Resource2<HceData>

    suspend fun modifyArrivalTime(bookingId: String, arrivalTime: String): Resource2<Unit>

    fun getWidgetConfigs(): List<OyoWidgetConfig>?

    fun saveWidgetConfigs(configs: List<OyoWidgetConfig>)

    fun getBooking(): Booking?
}
