package com.symerel.consumer.api.model.hotel

/**
 * What a hotel list opens on: a city, or a place in it (a point of interest or the current
 * location, with its coordinates), how the user got there, and whether from the home page.
 */
data class HotelListIntentBean @JvmOverloads constructor(
    var cityId: Int?,
    var cityName: String?,
    var longitude: String?,
    var latitude: String?,
    var poiId: String?,
    var displayName: String?,
    var clickFrom: String?,
    var poiName: String?,
    var isFromHome: Boolean = false
)
