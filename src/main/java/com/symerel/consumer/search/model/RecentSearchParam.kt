/*
 * Builds recent-search entries and passes them to RecentSearchUtils.addRecentSearch, either copied
 * from a chosen AutocompleteItem or derived from hotel-list search criteria. Each entry is an
 * AutocompleteItem subtype that is also Serializable. It carries the autocomplete fields plus a
 * hotelCount, which only the hotel-list path supplies.
 */
package com.symerel.consumer.search.model

import android.text.TextUtils
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.api.model.search.AutocompleteItem
import com.symerel.consumer.utils.managers.RecentSearchUtils
import java.io.Serializable

class RecentSearchParam : AutocompleteItem(), Serializable {

    companion object {

        fun saveRecentSearchParamForHotelDetail(autocompleteItem: AutocompleteItem) {
            val recentSearchParam = getRecentSearchParamFromAutocompleteItem(
                    autocompleteItem)
            RecentSearchUtils.addRecentSearch(recentSearchParam)
        }

        fun saveRecentSearchParamFromHotelList(hotelListIntentData: HotelListIntentBean, hotelCount: Int) {
            val recentSearchParam = getRecentSearchParamFromHotelList(hotelListIntentData,
                    hotelCount)
            RecentSearchUtils.addRecentSearch(recentSearchParam)
        }

        /**
         * Copies type, id, city, state, coordinates and display name; hotelCount is not set and
         * stays 0.
         */
        private fun getRecentSearchParamFromAutocompleteItem(autocompleteItem: AutocompleteItem) =
                RecentSearchParam().apply {
                    type = autocompleteItem.type
                    id = autocompleteItem.id
                    city = autocompleteItem.city
                    state = autocompleteItem.state
                    poiLatitude = autocompleteItem.poiLatitude
                    poiLongitude = autocompleteItem.poiLongitude
                    displayName = autocompleteItem.displayName
                }

        private fun getRecentSearchParamFromHotelList(hotelListIntentBean: HotelListIntentBean, hotelCount: Int): RecentSearchParam =
                run {
                    // A null or zero cityId gives an empty id, which then fails the city check
                    // below.
                    var id: String? = if (hotelListIntentBean.cityId != null && hotelListIntentBean
                            .cityId != 0) hotelListIntentBean.cityId.toString() else ""
                    val city = hotelListIntentBean.cityName
                    var displayName: String? = ""
                    val poiId = hotelListIntentBean.poiId
                    val poiLat = hotelListIntentBean.latitude
                    val poiLon = hotelListIntentBean.longitude
                    val recentSearchParam = RecentSearchParam()
                    // The branches are tried in order: a non-empty poiId first, then a city id,
                    // then a coordinate pair, else "none". For example, cityId 131 with an empty
                    // poiId and coordinates "39.9"/"116.4" gives type "city", id "131" and an
                    // empty displayName, and the coordinates are still parsed below.
                    when {
                        !TextUtils.isEmpty(poiId) -> {
                            // In the POI case the city id is kept in cityId because id is
                            // overwritten with the POI id.
                            recentSearchParam.cityId = id
                            recentSearchParam.type = "poi"
                            displayName = hotelListIntentBean.displayName
                            id = poiId
                        }
                        !TextUtils.isEmpty(id) -> recentSearchParam.type = "city"
                        !TextUtils.isEmpty(poiLat) && !TextUtils.isEmpty(poiLon) -> {
                            // This branch is reached only when poiId is null or empty, so that
                            // null or empty value becomes the entry's id.
                            id = poiId
                            recentSearchParam.type = "poi"
                            displayName = hotelListIntentBean.displayName
                        }
                        else -> {
                            recentSearchParam.type = "none"
                            id = ""
                        }
                    }
                    recentSearchParam.id = id
                    recentSearchParam.city = city
                    // Parsing runs whatever type was chosen; if the longitude fails after the
                    // latitude parsed, the latitude is still kept.
                    if (poiLat != null && poiLon != null) {
                        try {
                            recentSearchParam.poiLatitude = java.lang.Double.parseDouble(poiLat)
                            recentSearchParam.poiLongitude = java.lang.Double.parseDouble(poiLon)
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }

                    }
                    recentSearchParam.displayName = displayName
                    recentSearchParam.hotelCount = hotelCount
                    recentSearchParam
                }
    }

    /**
     * Stays 0 unless set by saveRecentSearchParamFromHotelList.
     */
    var hotelCount: Int = 0
}
