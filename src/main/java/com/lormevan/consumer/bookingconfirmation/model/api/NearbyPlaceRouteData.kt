/*
 * Holds route data parsed by Gson: map bounds, an overview polyline, a latitude and longitude
 * pair, and the text from the distance_text key, kept as metaText. Unlike its sibling models, it
 * is not Parcelable.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.hotelmap.model.MapOverviewPolyLine
import com.lormevan.consumer.hotelmap.model.MapRouteBounds

data class NearbyPlaceRouteData (
    @SerializedName("bounds")
    val bounds: MapRouteBounds? = null,
    @SerializedName("distance_text")
    val metaText: String? = null,
    @SerializedName("overview_polyline")
    val mapOverviewPolyLine: MapOverviewPolyLine? = null,
    @SerializedName("lat")
    val latitude: Double? = null,
    @SerializedName("lng")
    val longitude: Double? = null
)
