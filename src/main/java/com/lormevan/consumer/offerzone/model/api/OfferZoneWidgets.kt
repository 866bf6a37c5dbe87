/*
 * Parcelable Gson model holding the offer zone's header widgets and content widgets, read from the
 * JSON keys header_widgets and home_content_widgets.
 */
package com.lormevan.consumer.offerzone.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferZoneWidgets(
    @SerializedName("header_widgets")
    val headerWidgets: List<HomeHeaderWidgetConfig>? = null,
    @SerializedName("home_content_widgets")
    val widgetsList: List<OyoWidgetConfig>? = null
) : Parcelable
