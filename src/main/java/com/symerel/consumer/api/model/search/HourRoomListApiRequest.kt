/*
 * Holds the query for the hourly-room hotel list on top of BaseBody; every field is nullable and
 * starts as null, so a caller sets only the criteria it needs, with sorting and POI scope grouped
 * in the nested Sort and PoiScopeFilter.
 */
package com.symerel.consumer.api.model.search

import com.symerel.consumer.api.model.hotel.PoiOption
import com.symerel.consumer.network.retrofitstyle.BaseBody

/**
 * 时租房列表参数入参
 */
class HourRoomListApiRequest : BaseBody() {
    var sort: Sort? = null

    var poiId: String? = null

    var poiDistanceName: String? = null

    var distanceRange: String? = null

    var poiScopeFilter: PoiScopeFilter? = null

    var country: Int? = null

    var searchType: String? = null

    var clusterIds: String? = null

    var cityName: String? = null

    var locationCityName: String? = null

    var cityId: Int? = null

    var offset: Int? = null

    var count: Int? = null

    /**
     * Price bounds are strings, not numbers, so a range is passed as text.
     */
    var lowPrice: String? = null

    var highPrice: String? = null
    var latitude: String? = null
    var longitude: String? = null

    class PoiScopeFilter(
        var poiOptionList: List<PoiOption>? = null
    ) {
        var locationLatitude: String? = null
        var locationLongitude: String? = null
    }

    class Sort(
        var field: String? = null,
        var sortType: String? = null
    ) {
        /**
         * Order is the one field here with a non-null default of 0.
         */
        var order: Int? = 0
    }
}
