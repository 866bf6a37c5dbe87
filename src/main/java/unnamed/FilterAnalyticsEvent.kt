package unnamed

/**
 * An analytics event of a search-results item (posted on the search event bus as event 9): the
 * item's config and position, what happened, and the details some events carry.
 */
data class FilterAnalyticsEvent(
    val config: Any?,
    val position: Int?,
    val eventType: EventType,
    val isSelected: Boolean? = null,
    val guidedFilterState: GuidedFilterState? = null,
    val eventDetails: EventDetails? = null
) {
    enum class EventType {
        CORPORATE_INFO_CLICK,
        CORPORATE_INFO_VIEWED,
        CORPORATE_TOGGLE,
        CORPORATE_WALLET_FILTER,
        COUPLE_FILTER_CLICK,
        COUPLE_FRIENDLY_VIEWED,
        FULL_NIGHT_CONVERSION_CLICK,
        FULL_NIGHT_CONVERSION_VIEWED,
        GUIDED_FILTER_APPLY,
        GUIDED_FILTER_ITEM_CLICK,
        HOTEL_IMAGE_VIEWED,
        HOTEL_VIDEO_BUFFERING_COMPLETE,
        REDIRECTION_CARD_VIEWED,
        RELATIONSHIP_MODE_CLICK,
        RELATIONSHIP_MODE_CLOSE,
        TNC_CLICK,
        TRACK_HOTEL
    }
}
