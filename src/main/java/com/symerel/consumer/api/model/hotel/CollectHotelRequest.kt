/*
 * Request naming a hotel and a type string, built on the shared base request.
 */
package com.symerel.consumer.api.model.hotel

import com.symerel.consumer.api.model.BaseCommonRequest

data class CollectHotelRequest(
    var type: String,
    var hotelId: Long?
) : BaseCommonRequest()
