/*
 * Loads offer-zone widgets for a screen on the IO dispatcher and caches the first header widget
 * and the widget list from each successful load. getWidgets and getConfig return those cached
 * values, and both are null until a load succeeds.
 */
package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig
import com.lormevan.consumer.offerzone.model.api.OfferZoneWidgets
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class OfferZoneRepo(
    private val dataSource: OfferZoneWidgetApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : IOfferZoneRepo {

    private var config: HomeHeaderWidgetConfig? = null
    private var widgets: List<OyoWidgetConfig>? = null

    override suspend fun fetchAllOzpWidgetsList(screen: String): Resource2<OfferZoneWidgets> {
        return withContext(ioDispatcher) {
            // The lambda hands the continuation to the data source and returns its result, or the
            // suspend marker if the data source resumes the coroutine later.
            val response = suspendCoroutineUninterceptedOrReturn<Resource2<OfferZoneWidgets>> { dataSource.fetchOfferZoneWidgets(screen, it) }
            if (response.getStatus() == Resource2.Status2.SUCCESS) {
                val data = response.getData()
                // getOrNull leaves config null for an empty header list; a failed load skips this
                // branch and keeps the earlier values.
                config = data?.headerWidgets?.getOrNull(0)
                widgets = data?.widgetsList
                Resource2(Resource2.Status2.SUCCESS, response.getData())
            } else {
                response
            }
        }
    }

    override fun getWidgets(): List<OyoWidgetConfig>? {
        return widgets
    }

    override fun getConfig(): HomeHeaderWidgetConfig? {
        return config
    }
}
