/*
 * Wraps one non-null text string; data-class equality compares only that text.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

data class HotelInformationTagBindingModel(
    val text: String
)
