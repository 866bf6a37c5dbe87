/*
 * Holds the parameters a search was started with (target, intent type, city, deal, booking source,
 * location, calendar and locality) in private fields, reached only through getters. The getters
 * return empty strings for missing text, so callers never handle null there. The target also
 * decides whether popular locations are skipped.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.search.calendar.CalendarData
import google.place.details.model.GoogleLocation
import unnamed.StringUtils4

data class IntentModel(
        private val target: String?,
        @IntentType private val intentType: Int,
        private val cityId: String? = null,
        private val cityName: String? = null,
        private val dealId: String? = null,
        private val bookingSource: String? = null,
        private val googleLocation: GoogleLocation? = null,
        private val calendarData: CalendarData? = null,
        private val localityName: String? = null
) {

    fun getBookingSource(): String = bookingSource ?: ""
    fun getCalendarData(): CalendarData? = calendarData
    /**
     * cityId is stored as text and turned into an Int through StringUtils4.parseInt, with 0 as the
     * second argument.
     */
    fun getCityId(): Int = StringUtils4.parseInt(cityId, 0)
    fun getCityName(): String = cityName ?: ""
    fun getDealId(): String = dealId ?: ""
    fun getGoogleLocation(): GoogleLocation? = googleLocation
    fun getIntentType(): Int = intentType
    fun getTarget(): String = target ?: ""

    // Popular locations are shown only for the landing target.
    fun shouldSkipPopularLocations(): Boolean {
        if (StringUtils4.isEmpty(target)) {
            return true
        }
        // Matching is exact and case-sensitive: "landing" gives false, while "Landing", "listing"
        // or any other value gives true.
        return when (target) {
            "landing" -> false
            "listing" -> true
            else -> true
        }
    }

    /**
     * SOURCE retention means this marker is gone after compilation. It only signals in source that
     * an Int should be one of the four constants, 0 to 3.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE)
    annotation class IntentType {
        companion object {
            const val CITY_SEARCH: Int = 0
            const val NEARBY_SEARCH_LOCATION: Int = 1
            const val NEARBY_SEARCH_CALENDAR: Int = 2
            const val LOCALITY_SEARCH: Int = 3
        }
    }
}
