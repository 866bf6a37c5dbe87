/*
 * Groups amenity heading text with an optional CTARequest, which defaults to null when omitted.
 */
package com.lormevan.consumer.hotel_v2.model.bindingmodels

import com.lormevan.consumer.hotel_v2.model.common.CTARequest
import com.lormevan.consumer.hotel_v2.model.common.DesignType

data class HotelAmenitiesBindingModel(
    val title: String?,
    val subTitle: String?,
    val moreAmenitiesText: String?,
    val ctaRequest: CTARequest? = null,
    val designType: DesignType? = null
)
