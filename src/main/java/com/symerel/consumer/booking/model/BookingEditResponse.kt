/*
 * Holds an edit result: a nullable person flag and a message.
 */
package com.symerel.consumer.booking.model

data class BookingEditResponse(
    var person: Boolean? = false,
    var message: String? = null
)
