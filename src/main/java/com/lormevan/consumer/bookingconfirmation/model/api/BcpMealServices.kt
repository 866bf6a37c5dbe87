/*
 * Parcelable Gson model of a booking's meal services: stay dates, rooms, food menu, payable amount
 * with currency symbol, and available and opted services, with every field nullable and left null
 * when its JSON key is absent.
 */
package com.lormevan.consumer.bookingconfirmation.model.api

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.lormevan.consumer.api.model.BookingRoom
import com.lormevan.consumer.booking.model.FoodMetaData
import com.lormevan.consumer.core.api.model.BaseModel
import kotlinx.parcelize.Parcelize

/**
 * Only the two service fields are var, so they can be replaced after parsing; all other fields
 * stay fixed once the object is built.
 */
@Parcelize
data class BcpMealServices(
        @SerializedName("status_key")
        val statusKey: Int? = null,

        @SerializedName("checkin")
        val checkInDate: String? = null,

        @SerializedName("checkout")
        val checkoutData: String? = null,

        @SerializedName("booking_rooms")
        val bookingRooms: List<BookingRoom>? = null,

        @SerializedName("food_metadata")
        val foodMenu: FoodMetaData? = null,

        @SerializedName("currency_symbol")
        val currencySymbol: String? = null,

        @SerializedName("payable_amount")
        val payableAmount: Double? = null,

        @SerializedName("available_services")
        var availableServices: BcpMealsAvailableServices? = null,

        @SerializedName("opted_services")
        var optedServices: BcpOptedServices? = null

) : BaseModel(), Parcelable
