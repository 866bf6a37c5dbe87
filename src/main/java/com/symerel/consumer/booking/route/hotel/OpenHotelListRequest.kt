/*
 * Route request for the hotel search result page, filled either from a URL whose query carries
 * JSON or directly from a HotelListIntentBean.
 */
package com.symerel.consumer.booking.route.hotel

import cn.symerel.android.core.route.RouteRequest
import com.google.gson.Gson
import com.symerel.consumer.api.model.hotel.HotelListIntentBean

/**
 * 打开酒店列表页
 */
class OpenHotelListRequest : RouteRequest<String> {

    /**
     * url :完整路径，"?data=" 之后为 HotelListIntentBean 的 JSON
     */
    constructor(url: String?) : super("cnoyoconsumer://hotel/hotelSearchResultIdentifier") {
        try {
            // A null url gives 0 and a url without the marker gives -1, so neither case reaches
            // the parsing below.
            val startIndex: Int = url?.indexOf("?data=")?:0
            if (startIndex > 0) {
                // Everything after the six-character marker is taken as JSON; for "a?data={}" the
                // marker sits at 1 and "{}" is parsed.
                val data: String? = url?.substring(startIndex + "?data=".length)
                val gson = Gson()
                val bean = gson.fromJson(data, HotelListIntentBean::class.java)
                setData(bean)
            }
        } catch (e: Exception) {
            // A JSON parse failure is only printed, leaving the request without data.
            e.printStackTrace()
        }
    }

    /**
     * Delegating with an empty url makes the parse branch skip, so the bean set here is the only
     * data.
     */
    constructor(bean: HotelListIntentBean?) : this("") {
        setData(bean)
    }

}
