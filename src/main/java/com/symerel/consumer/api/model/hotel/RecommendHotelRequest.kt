/*
 * Adds request fields to BaseCommonRequest; if not passed, count is 5 and distanceRange is the
 * string "5".
 */
package com.symerel.consumer.api.model.hotel

import com.symerel.consumer.api.model.BaseCommonRequest

data class RecommendHotelRequest (
    var longitude: String?,//经度
    var latitude: String?,//纬度
    var checkInDate: String?,//入住时间
    var checkOutDate: String?,//离店时间
    var searchType: String?,
    var count: Int = 5,
    var distanceRange: String = "5"//搜索半径
) : BaseCommonRequest()
