/*
 * Holds the state of one story segment, including its tab label and id, media position, duration,
 * completion and CTA flags, type, progress range and optional media. The companion supplies shared
 * numeric constants. equals and hashCode cover all ten fields, so two stories are equal only when
 * every field, media included, matches.
 */
package com.lormevan.consumer.hotel_v2.model.hotelmedia

import com.lormevan.consumer.hotel_v2.model.HotelMediaModel

data class HotelStoryVm(
    var storyTabText: String = "",
    var storyTabId: String = "",
    var mediaPosition: Int = 0,
    var duration: Int = 0,
    var isStoryCompleted: Boolean = false,
    var storyType: String = "image",
    var isCtaStory: Boolean = false,
    var startProgress: Int = 0,
    var endProgress: Int = 0,
    var media: HotelMediaModel? = null

) {

    companion object {
        /**
         * Default value for duration when a single story has no explicit duration.
         */
        const val DEFAULT_SINGLE_STORY_DURATION = 4000
        const val STORY_PROGRESS_FULL = 100
        /**
         * Set one below STORY_PROGRESS_FULL, so it gives a cut-off just short of full progress.
         */
        const val STORY_PROGRESS_FULL_THRESHOLD = 99
        const val SINGLE_STORY_HEIGHT_PERCENT = 1.18
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is-check, so subclass instances can compare equal to a HotelStoryVm.
        if (other !is HotelStoryVm) return false

        if (storyTabText != other.storyTabText) return false
        if (storyTabId != other.storyTabId) return false
        if (mediaPosition != other.mediaPosition) return false
        if (duration != other.duration) return false
        if (isStoryCompleted != other.isStoryCompleted) return false
        if (storyType != other.storyType) return false
        if (isCtaStory != other.isCtaStory) return false
        if (startProgress != other.startProgress) return false
        if (endProgress != other.endProgress) return false
        if (media != other.media) return false

        return true
    }

    /**
     * Booleans count as 1 or 0 and a null media as 0, so the hash stays consistent with equals
     * over the same ten fields.
     */
    override fun hashCode(): Int {
        var result = storyTabText.hashCode()
        result = 31 * result + storyTabId.hashCode()
        result = 31 * result + mediaPosition
        result = 31 * result + duration
        result = 31 * result + (if (isStoryCompleted) 1 else 0)
        result = 31 * result + storyType.hashCode()
        result = 31 * result + (if (isCtaStory) 1 else 0)
        result = 31 * result + startProgress
        result = 31 * result + endProgress
        result = 31 * result + (media?.hashCode() ?: 0)
        return result
    }


}
