/*
 * Holds the hop flag, city, booking source and GA search type, all nullable.
 */
package com.lormevan.consumer.search_v2.sp1.data.model

import com.lormevan.consumer.api.model.City

data class HopInfo(
    val isHop: Boolean? = null,
    val city: City? = null,
    val bookingSource: String? = null,
    val searchTypeForGA: String? = null
)
