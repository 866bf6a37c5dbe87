package unnamed

/**
 * A key and value picked in a search-results item (posted on the search event bus as event 1),
 * with the item's list position when known.
 */
data class KeyValueEvent(
    val key: String?,
    val value: String?,
    val position: Int? = null
)
