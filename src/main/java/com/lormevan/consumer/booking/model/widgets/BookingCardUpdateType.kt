package com.lormevan.consumer.booking.model.widgets

/**
 * Marks an int as a booking card update type; 1 updates the card's partial payment part.
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class BookingCardUpdateType
