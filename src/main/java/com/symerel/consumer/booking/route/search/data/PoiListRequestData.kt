package com.symerel.consumer.booking.route.search.data

/**
 * What the POI list page opens on: the city, whether its search box shows, the kind of list a
 * pick leads to and whether the user came from the home page.
 */
data class PoiListRequestData(
    val cityId: String?,
    val cityName: String?,
    val isInputShow: Boolean,
    val searchListType: String?,
    val isFromHome: Boolean = false
)
