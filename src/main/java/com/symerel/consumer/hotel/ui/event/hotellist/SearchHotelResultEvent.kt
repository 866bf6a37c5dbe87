/*
 * Carries a search-result record as a page-view tracking event. The companion's buildSearchResult
 * fills a SearchHotelListResultBean from the hour-room query, the list intent bean, the last known
 * location and the caller's keyword, filters, source and data type. The caller then passes that
 * bean to the constructor, which keeps it read-only to outside code.
 */
package com.symerel.consumer.hotel.ui.event.hotellist

import android.text.TextUtils
import cn.symerel.android.core.ui.track.UiViewEvent
import cn.symerel.android.utils.CalendarUtil
import com.symerel.consumer.api.model.hotel.HotelListIntentBean
import com.symerel.consumer.api.model.search.HourRoomListApiRequest
import com.symerel.consumer.hotel.module.SearchHotelListResultBean
import com.symerel.consumer.utils.ConvertUtil
import com.symerel.consumer.utils.LocationHelper

/**
 * 埋点封装类：查询事件和结果事件
 */
class SearchHotelResultEvent : UiViewEvent {
    var resultBean: SearchHotelListResultBean? = null
        private set

    constructor(resultBean: SearchHotelListResultBean?) : super("") {
        this.resultBean = resultBean
    }

    companion object {
        /**
         * 构建查询时的结果对象
         *
         * @param hotelListQuery 查询条件对象
         * @return 操作结果
         */
        fun buildSearchResult(hotelListQuery: HourRoomListApiRequest, searchtype: String,
            hotelListIntentBean: HotelListIntentBean, keyword: String?, filterList: List<String>?,
            sourceType: String?, dataType: Int?): SearchHotelListResultBean {
            val resultBean = SearchHotelListResultBean()
            /**设置最低价和最高价*/
            //最高价
            val highPrice = ConvertUtil.toInt(hotelListQuery.highPrice ?: "", -1)
            // The -1 given to toInt as its fallback is read here as no usable price, so maxPrice
            // keeps its default; a price that really parses to -1 is dropped as well.
            if (highPrice != -1) {
                resultBean.maxPrice = highPrice
            }
            //最低价
            val lowPrice = ConvertUtil.toInt(hotelListQuery.lowPrice ?: "", -1)
            if (lowPrice != -1) {
                resultBean.minPrice = lowPrice
            }
            // Both dates take the current date and the page index is always 0, no matter what the
            // query held.
            resultBean.checkInDate = CalendarUtil.getCurrentDate()
            resultBean.checkOutDate = CalendarUtil.getCurrentDate()
            resultBean.pageIndex = 0
            resultBean.dataType = dataType
            resultBean.searchType = searchtype
            resultBean.searchMethod = hotelListIntentBean.clickFrom
            // Each of these three lines calls getLastLocation again; if there is no location, all
            // three fields become null.
            resultBean.locationCity = LocationHelper.getLastLocation()?.getCity()
            resultBean.latitude = LocationHelper.getLastLocation()?.getLatitude()
            resultBean.longitude = LocationHelper.getLastLocation()?.getLongitude()
            // A null or empty displayName gives cityName alone; otherwise the two are joined by a
            // dash, so Shanghai and Pudong give Shanghai-Pudong.
            resultBean.destination = if (TextUtils.isEmpty(hotelListIntentBean.displayName)) hotelListIntentBean.cityName else hotelListIntentBean.cityName + "-" + hotelListIntentBean.displayName
            resultBean.keyword = keyword
            resultBean.filterList = filterList
            resultBean.sourceType = sourceType
            return resultBean
        }
    }
}
