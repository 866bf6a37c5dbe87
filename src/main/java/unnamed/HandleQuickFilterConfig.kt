package unnamed

import kotlin.Unit

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderQuickFilterConfig

/**
 * Handles Quick Filter header config when it is present in the list of widgets.
 * @param config Quick filter header config
 * @param presenter SearchResultsPresenter instance.
 */
class HandleQuickFilterConfig(private val config: OyoWidgetConfig?,
                              private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        config?.let { widget ->
            if (widget is SearchResultsHeaderQuickFilterConfig &&
                    (251 == widget.typeInt)) {
                presenter.apply {
                    headerQuickFilterConfig = widget as SearchResultsHeaderQuickFilterConfig
                }
            }
        }
    }

}
