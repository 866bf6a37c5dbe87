/*
 * Bundles a hotel, its update info, a HotelWizardContract, a booking CTA with an automate-booking
 * flag, a check-in date and an optional request body into one BaseModel value.
 */
package com.lormevan.consumer.hotel_v2.model

import com.lormevan.consumer.api.model.Hotel
import com.lormevan.consumer.core.api.model.BaseModel
import unnamed.HotelWizardContract

data class BookingAssociatedData(
        val hotelUpdateInfo: HotelUpdateInfo?,
        val hotel: Hotel?,
        val widgetEnvironmentInfoProvider: HotelWizardContract,
        val automateBookingBtn: Boolean,
        val cta: BookingBtnCta?,
        val checkinDate: String?,
        val hotelBodyRequest: HotelRequestBody? = null
) : BaseModel() {
}
