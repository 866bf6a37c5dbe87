package unnamed

import com.lormevan.consumer.api.model.HomePageItem
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.sp1.data.model.ModifiedWidget
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1Response

/**
 * Widgets of the first search page and their loading. The use case's names (reset, getWidgets,
 * setWidgets, fetchDeals, fetchSearchPage1) hand on to the repository's own.
 */
interface SearchDataRepository {

    val configs: List<OyoWidgetConfig>

    fun clear()

    suspend fun updateWidget(widget: OyoWidgetConfig): ModifiedWidget

    suspend fun removeWidget(widget: OyoWidgetConfig): ModifiedWidget

    suspend fun fetchScreenConfigs(searchQuery: String): Resource<SearchPage1Response>

    fun addScreenConfigs(data: List<OyoWidgetConfig>)

    suspend fun fetchDeal(id: String): Resource<HomePageItem>

    fun reset() = clear()

    fun getWidgets(): List<OyoWidgetConfig> = configs

    /** Replaces the widgets with the given ones. */
    fun setWidgets(data: List<OyoWidgetConfig>) {
        clear()
        addScreenConfigs(data)
    }

    suspend fun fetchDeals(url: String): Resource<HomePageItem> = fetchDeal(url)

    suspend fun fetchSearchPage1(path: String): Resource<SearchPage1Response> = fetchScreenConfigs(path)
}
