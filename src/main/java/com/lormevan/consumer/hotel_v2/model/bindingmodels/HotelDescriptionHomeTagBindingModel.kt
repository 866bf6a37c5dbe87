/*
 * Pairs non-null tag text with a flag for whether a dot shows.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class HotelDescriptionHomeTagBindingModel(
    val text: String,
    val showDot: Boolean
)
