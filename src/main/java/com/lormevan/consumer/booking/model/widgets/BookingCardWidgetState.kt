package com.lormevan.consumer.booking.model.widgets

/**
 * A nullable update type paired with a generic payload of any type.
 */
data class BookingCardWidgetState<T>(@BookingCardUpdateType val updateType: Int?, val data: T? = null)
