package unnamed

import kotlin.Unit

import com.lormevan.consumer.search_v2.network.model.HeaderFilterData

/**
 * Logs event when a header filter is clicked
 * @param headerFilter Header filter data.
 * @param presenter SearchResultsPresenter instance.
 */
class LogHeaderFilterClick(private val headerFilter: HeaderFilterData,
                           private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        // Log event
        val label = headerFilter.gaField + " Clicked"
        presenter.sendEvent("List View", label)
    }
}
