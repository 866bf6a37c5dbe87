package com.symerel.consumer.api.model.search

import com.symerel.consumer.api.model.hotel.PoiCategory

/**
 * 筛选条件
 */
class HotelFilter {
    /**
    快捷筛选
     */
    var quickSelects: List<QuickSelect>? = null

    /**
     *附近poi
     */
    var poiOptions: List<PoiCategory>? = null
}
