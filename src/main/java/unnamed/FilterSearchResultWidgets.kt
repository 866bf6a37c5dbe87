/*
 * Rebuilds the presenter's widgets list from the given configs, keeping only
 * SearchResultWidgetConfig entries and skipping nulls and other types.
 */
package unnamed

import kotlin.Unit

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultWidgetConfig

/**
 * Filter search result widgets.
 * @param configs Widget configurations.
 * @param presenter SearchResultsPresenter instance.
 */
class FilterSearchResultWidgets(private val configs: List<OyoWidgetConfig?>?,
                                private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        if (AppUtils2.isNullOrEmptyCollection(configs)) return
        // This line is reached only for non-empty input: a null or empty list keeps the old
        // widgets, while a list with no matching entries empties it.
        presenter.widgets.clear()
        for (config in configs.orEmpty()) {
            if (config !is SearchResultWidgetConfig) continue
            presenter.widgets.add(config)
        }
    }

}
