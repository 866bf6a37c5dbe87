/*
 * Groups amenity heading text with an optional CTARequest, which defaults to null when omitted.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

import com.lormevan.consumer.hotel_v2.model.common.CTARequest

data class HotelAmenitiesBindingModel(
    val title: String?,
    val subTitle: String?,
    val moreAmenitiesText: String?,
    val ctaRequest: CTARequest? = null
)
