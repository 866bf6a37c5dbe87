package unnamed

import kotlin.Unit

import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig

/**
 * Adds config to widget set which is used to store currently displayed hotels.
 * @param hotelConfig Hotel config.
 * @param presenter SearchResultsPresenter instance.
 * @param trackImpression Whether impression of hotel config should be tracked.
 */
class AddHotelConfig(private val hotelConfig: SearchResultsHotelConfig?,
                     private val presenter: SearchResultsPresenter2,
                     private val trackImpression: Boolean) : () -> Unit {

    override fun invoke() {
        hotelConfig?.let { hotel ->
            if (!presenter.widgetSet.contains(hotel)) {
                presenter.widgetSet.add(hotel)

                // Track Impression
                presenter.invokeTrackHotelImpression(hotel, trackImpression,
                        presenter.widgetSet.size - 1)
            }
        }
    }
}
