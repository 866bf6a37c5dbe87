package unnamed

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchContainer
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchData

/**
 * The first search page's widgets when its request fails or brings none: the search field (with
 * its default hint) and the recent searches.
 */
object DefaultSP1Widgets {
    @JvmStatic
    fun getDefaultWidgets(): List<OyoWidgetConfig> {
        val searchField = SearchPage1AutocompleteSearchConfig(
            SearchPage1AutocompleteSearchData(null, null, SearchPage1AutocompleteSearchContainer(null, null, null, null)),
            null,
            null
        )
        return listOf(searchField, RecentSearchWidgetConfig())
    }
}
