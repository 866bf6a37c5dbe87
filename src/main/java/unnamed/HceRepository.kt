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
) : HceWidgetRepository {

	override var widgetConfigs: List<OyoWidgetConfig>? = null
	override var booking: Booking? = null
		private set


	override suspend fun modifyArrivalTime(bookingId: String, arrivalTime: String): Resource<Unit> {
		// Data source calls run on ioDispatcher, which is the default dispatcher unless one is
		// injected.
		return withContext(ioDispatcher) {
			dataSource.modifyArrivalTime(bookingId, arrivalTime)
		}
	}

	override suspend fun fetchHceWidgetsList(bookingId: String): Resource<HceData> {
		return withContext(ioDispatcher) {

			var res = dataSource.fetchHceWidgetsList(bookingId)

			// Only a successful response replaces the cached widgets and booking; any other status
			// is returned as is and the previous cache stays.
			return@withContext when (res.status) {
				Resource.Status.SUCCESS -> {
					widgetConfigs = res.data?.widgetsList
					booking = res.data?.bookingObject
					Resource(Resource.Status.SUCCESS, res.data)
				}
				else -> {
					res
				}
			}
		}
	}
}
