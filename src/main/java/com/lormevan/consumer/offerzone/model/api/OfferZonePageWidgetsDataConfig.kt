/*
 * Parcelable wrapper that maps the JSON "data" object to OfferZoneWidgets, possibly null.
 */
package com.lormevan.consumer.offerzone.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferZonePageWidgetsDataConfig(
    @SerializedName("data")
    val data: OfferZoneWidgets?
    ) : Parcelable
