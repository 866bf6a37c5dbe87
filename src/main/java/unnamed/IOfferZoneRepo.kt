package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig
import com.lormevan.consumer.offerzone.model.api.OfferZoneWidgets

/**
 * The offer zone page's widgets: fetched from the page url, then the header config and the widget
 * list of the last successful fetch.
 */
interface IOfferZoneRepo {
    suspend fun fetchAllOzpWidgetsList(screen: String): Resource2<OfferZoneWidgets>

    fun getWidgets(): List<OyoWidgetConfig>?

    fun getConfig(): HomeHeaderWidgetConfig?
}
