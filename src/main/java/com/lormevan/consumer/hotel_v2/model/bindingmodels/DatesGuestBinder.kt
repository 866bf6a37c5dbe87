/*
 * Pairs a nullable title and message with a nullable corporate flag.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class DatesGuestBinder(
        val title: String?,
        val message:String?,
        val isCorporate: Boolean?
)
