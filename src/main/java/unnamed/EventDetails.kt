package unnamed

/**
 * What an image or video event of a listed hotel carries: the hotel's index, the image shown and
 * the time the video took to buffer.
 */
data class EventDetails(
    val hotelIndex: Int? = null,
    val imageIndex: Int? = null,
    val duration: Long? = null
)
