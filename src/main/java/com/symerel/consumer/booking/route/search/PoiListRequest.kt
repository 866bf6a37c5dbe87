/*
 * Route request for the POI list page, typed to PoiListRequestData and built from one nullable
 * PoiListRequestData.
 */
package com.symerel.consumer.booking.route.search

import cn.symerel.android.core.route.RouteRequest
import com.symerel.consumer.booking.route.search.data.PoiListRequestData

class PoiListRequest(poiListRequestData: PoiListRequestData?) : RouteRequest<PoiListRequestData>(UrlSearch.URL_POI_LIST_PAGE) {

    var poiListRequestData: PoiListRequestData? = poiListRequestData
        set(poiListRequestData) {
            field = poiListRequestData
        }
        get() {
            return field
        }

    /**
     * The property initializer runs before this block, so setData receives the constructor
     * argument; assigning the property later only replaces the field and does not call setData
     * again.
     */
    init {
        setData(this.poiListRequestData)
    }

}
