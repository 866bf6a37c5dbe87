/*
 * Plain value holder bundling the booking query inputs; every field is nullable and it has no
 * parcel or JSON mapping.
 */
package com.lormevan.consumer.api.model

data class BookingAvailabilityParams(
    val hotelId: Int?,
    val invoiceNumber: String?,
    val checkIn: String?,
    val checkOut: String?,
    val roomsConfig: String?,
    val userMode: String?,
    val couponCode: String?,
    val selectedCategoryId: Int?,
    val bundleId: Int?,
    val totalGuestCount: Int?
)
