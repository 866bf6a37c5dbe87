package unnamed

import kotlin.Unit

import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig

/**
 * Logs event when a the expand button on the rating card is clicked.
 * @param hotelConfig Hotel config.
 * @param presenter SearchResultsPresenter instance.
 */
class LogRatingCardExpanded(private val hotelConfig: SearchResultsHotelConfig?,
                            private val presenter: SearchResultsPresenter2) : () -> Unit {
    override fun invoke() {
        // Log event
        val metaData = hotelConfig?.data?.metaData
        // apply writes these keys into the presenter's shared searchGaData, so later events that
        // use that map also see them.
        val gaData = presenter.searchGaData.apply {
            put(135, metaData?.ratingCount)
            put(3, metaData?.id)
            put(401, false)
        }
        // A missing id gives the label "null", not a null label.
        presenter.sendEvent("List View", "Rating Card Expanded", metaData?.id.toString(),
                gaData)
    }
}
