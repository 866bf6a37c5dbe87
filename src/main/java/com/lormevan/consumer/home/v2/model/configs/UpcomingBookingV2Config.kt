/*
 * Widget config for the second upcoming-booking widget. @Parcelize generates its parcel code, and
 * Gson maps sub_title and data_source to its fields. The widget is identified by both a string
 * type and an int type.
 */
package com.lormevan.consumer.home.v2.model.configs

import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpcomingBookingV2Config(
    var title: String?,
    @SerializedName("sub_title") var subtitle: String?,
    @SerializedName("data_source") val dataSource: String?,
    var data: BookingInlineData?,
    var state : Int? = 0
) : OyoWidgetConfig() {

    override fun getType() = "upcoming_booking_widget_v2"

    override fun getTypeInt() = 292
}
