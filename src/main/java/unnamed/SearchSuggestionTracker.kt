/*
 * Sends analytics events when a search suggestion is chosen. Both public methods build the same
 * dimension map from the prediction, the click index and the screen, and send events through the
 * inherited sendEvent on the BackgroundExecutor. dispatchSuggestionEvent sends a single event, and
 * only for prediction types 3 and 4. dispatchSuggestionClickedEvent derives a label and medium
 * from the type and description, sends two events, stores session data and logs a JSON event.
 * suggestionTerm and selectionCategory are used only by the clicked variant.
 */
package unnamed

import com.lormevan.consumer.api.model.HotelSearchResponse
import com.lormevan.consumer.api.model.SearchRatingModel
import com.lormevan.consumer.core.ga.models.GaDimensionMap
import google.place.model.PredictionInterface

class SearchSuggestionTracker : EcommerceAnalytics() {

    fun dispatchSuggestionEvent(
        screen: String,
        prediction: PredictionInterface,
        itemClicked: Int,
        suggestionTerm: String?,
        selectionCategory: String?
    ) {
        // Here the dimensions are built on the calling thread before the work goes to the
        // executor, unlike in dispatchSuggestionClickedEvent.
        val dimens: GaDimensionMap = buildSearchDimensions(prediction, itemClicked, screen)
        var gaLabel: String? = null
        // the medium is recorded but not sent with these events
        var oyoEventMedium: String? = null
        // Type 3 sends the label "city" and type 4 sends "locality", while any other type sends no
        // event at all.
        when (prediction.type) {
            3 -> BackgroundExecutor.getInstance().execute {
                gaLabel = "city"
                oyoEventMedium = "oyo_search_api"
                sendEvent("Search submit", "Suggestion selected", gaLabel, dimens)
            }
            4 -> BackgroundExecutor.getInstance().execute {
                gaLabel = "locality"
                oyoEventMedium = "local:"
                sendEvent("Search submit", "Suggestion selected", gaLabel, dimens)
            }
        }
    }

    fun dispatchSuggestionClickedEvent(
        screen: String,
        prediction: PredictionInterface,
        itemClicked: Int,
        suggestionTerm: String?,
        selectionCategory: String?
    ) {
        BackgroundExecutor.getInstance().execute {
            val dimens: GaDimensionMap = buildSearchDimensions(prediction, itemClicked, screen)

            var medium: String? = null
            var label: String? = null
            // Example: type 4 with the description "Delhi" gives the label "local:Delhi" and the
            // medium "local:". Types 3 and 5 share the "oyo:" prefix and "oyo_search_api", and
            // type 6 differs from them only in its medium. For any other type both values stay
            // null, and the events below are still sent.
            when (prediction.type) {
                4 -> {
                    label = ("local:" + prediction.description)
                    medium = "local:"
                }
                5 -> {
                    label = ("oyo:" + prediction.description)
                    medium = "oyo_search_api"
                }
                3 -> {
                    label = ("oyo:" + prediction.description)
                    medium = "oyo_search_api"
                }
                6 -> {
                    label = ("oyo:" + prediction.description)
                    medium = "oyo_hotel_api"
                }
            }
            sendEvent(screen, "Suggestion selected", label, dimens)

            // Example: the term "goa" gives the label "goa:Free Search". Kotlin string
            // concatenation turns a null term into "null:Free Search".
            sendEvent("Search submit", "Search initiated", suggestionTerm + ":Free Search", dimens)

            AnalyticsEvents2
                .setSessionData(
                    screen,
                    "Suggestion selected",
                    label
                )

            // medium is null here when the prediction type matched none of the branches above.
            val json = TrackedJsonObject()
            json.put("reason", screen)
            json.put("medium", medium)
            json.put("selCat", prediction.description)
            json.put("searchKeyword", selectionCategory)
            json.put("index", itemClicked)
            Analytics.getInstance().logEvent("search_suggestion_clicked", json)
        }
    }

    /**
     * Fills four dimension slots (168, 167, 135, 151) from the prediction's response, putting
     * "N/A" or "false" in a slot when the response has no value for it. It then adds the click
     * index under 100 and the type argument under 130.
     */
    private fun buildSearchDimensions(
        prediction: PredictionInterface,
        itemClicked: Int,
        type: String?
    ): GaDimensionMap {
        val dimens = GaDimensionMap()
        // Only a HotelSearchResponse supplies values, and any other or null responseObject takes
        // the fallback branch.
        if (prediction.responseObject is HotelSearchResponse) {
            // The explicit cast is needed because a property read through an interface is not
            // smart-cast by the is check above.
            val response = prediction.responseObject as HotelSearchResponse
            if (!StringUtils.isEmpty(response.supply)) {
                dimens.putNonNullValue(
                    168,
                    response.supply
                )
            } else {
                dimens.putNonNullValue(
                    168,
                    "N/A"
                )
            }
            dimens.putNonNullValue(
                167,
                if (response.isTrending) "true" else "false"
            )
            val rating: SearchRatingModel? = response.rating
            if (rating != null) {
                dimens.putNonNullValue(
                    135,
                    rating.value
                )
            } else {
                dimens.putNonNullValue(
                    135,
                    "N/A"
                )
            }
            if (!AppUtils.isNullOrEmptyCollection<String>(response.tags)) {
                dimens.putNonNullValue(151, response.tags)
            } else {
                dimens.putNonNullValue(151, "N/A")
            }
        } else {
            dimens.putNonNullValue(168, "N/A")
            dimens.putNonNullValue(167, "false")
            dimens.putNonNullValue(135, "N/A")
            dimens.putNonNullValue(151, "N/A")
        }
        dimens.putNonNullValue(100, itemClicked)
        // Both callers pass the screen name as type.
        dimens.putNonNullValue(130, type)
        return dimens
    }
}
