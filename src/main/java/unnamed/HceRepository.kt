/*
 * Runs data source calls on a dispatcher and keeps the widget configs and booking from the last
 * successful widget fetch in memory. Callers read that cache through the getters, and
 * saveWidgetConfigs can overwrite the configs directly.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.api.model.Booking
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home_checkout.model.api.HceData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class HceRepository(
	private val dataSource: HceDataSource,
	private val ioDispatcher: CoroutineDispatcher = CoroutineDispatchers.defaultDispatcher
): HceWidgetsRepository {

	private var widgetConfigs: List<OyoWidgetConfig>? = null
	private var booking: Booking? = null

	override fun getWidgetConfigs(): List<OyoWidgetConfig>? = widgetConfigs

	override fun saveWidgetConfigs(configs: List<OyoWidgetConfig>) {
		widgetConfigs = configs
	}

	override fun getBooking(): Booking? = booking

	override suspend fun modifyArrivalTime(bookingId: String, arrivalTime: String): Resource2<Unit> {
		return withContext(ioDispatcher) {
			dataSource.fetchWidgetConfig(bookingId, arrivalTime)
		}
	}

	override suspend fun fetchWidgets(url: String): Resource2<HceData> {
		return withContext(ioDispatcher) {

			val res = dataSource.fetchHceWidgets(url)

			// Non-success results leave the previous cache in place. A success with null data
			// clears both values. The result is returned unchanged either way.
			if (res.status == Resource2.Status2.SUCCESS) {
				widgetConfigs = res.data?.widgetsList
				booking = res.data?.bookingObject
			}
			res
		}
	}
}
