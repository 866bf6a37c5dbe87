/*
 * Carries nullable check-in and check-out dates, times, and room and guest text for display.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

/**
 * The trailing four fields default to null and may be omitted.
 */
data class DateGuestDataBinding(
    // Staying date binding data model
    val checkInDate: String?,
    val checkInTime: String?,
    val checkOutDate: String?,
    val checkOutTime: String?,
    val roomText: String?,
    val guestText: String?,

    val nightCountTextShort: String? = null,
    val checkInEdit: String? = null,
    val checkOutEdit: String? = null,
    val roomGuestEdit: String? = null
)
