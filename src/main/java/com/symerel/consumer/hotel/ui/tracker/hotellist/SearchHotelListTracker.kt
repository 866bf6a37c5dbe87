/*
 * Records a hotel search result as a "search_hotel" view event. trackUiEvent copies fifteen fields
 * from the event's resultBean: search type and method, keyword, check-in and check-out dates,
 * night and result counts, sort order, price range, location and location filter. It then calls
 * the inherited track. If the bean is absent, or copying fails, tracking still happens with
 * whatever fields were filled by then.
 */
package com.symerel.consumer.hotel.ui.tracker.hotellist

import cn.symerel.android.core.ui.track.SensorsViewTracker
import cn.symerel.android.core.ui.track.UiTracker
import com.symerel.consumer.hotel.ui.event.hotellist.SearchHotelResultEvent

class SearchHotelListTracker: SensorsViewTracker(), UiTracker<SearchHotelResultEvent> {
    private var search_type: String? = null
    private var search_method: String? = null
    private var keyword: String? = null
    private var check_in_date: String? = null
    private var check_out_date: String? = null
    private var night_count: Int? = null
    private var result_count: Int? = null
    private var sort_by: String? = null
    private var max_price: Int? = null
    private var min_price: Int? = null
    private var current_city: String? = null
    private var current_lat: Double? = null
    private var current_lon: Double? = null
    private var location_filter_type: String? = null
    private var location_filter_value: List<String>? = null

    override fun getSensorsTrackName(): String = "search_hotel"

    override fun getUiEventClass(): Class<*> = SearchHotelResultEvent::class.java

    /**
     * When resultBean is null, every field stays null: UiTrackerManager.dispatch gives each event a
     * new tracker, so nothing is left from a previous search.
     */
    override fun trackUiEvent(event: SearchHotelResultEvent) {
        // Any exception while reading the bean is printed and swallowed. Fields are assigned in
        // order, so those before the failing getter keep their values and the rest stay null.
        try {
            val resultBean = event.resultBean
            if (null != resultBean) {
                this.search_type = resultBean.searchType
                this.search_method = resultBean.searchMethod
                this.keyword = resultBean.keyword
                this.check_in_date = resultBean.checkInDate
                this.check_out_date = resultBean.checkOutDate
                this.night_count = resultBean.nightCount
                this.result_count = resultBean.resultCount

                this.sort_by = resultBean.sortBy
                this.max_price = resultBean.maxPrice
                this.min_price = resultBean.minPrice

                this.current_city = resultBean.locationCity
                this.current_lat = resultBean.latitude
                this.current_lon = resultBean.longitude
                this.location_filter_type = resultBean.locationFilterType
                this.location_filter_value = resultBean.locationFilterValue
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // This sits outside the try, so tracking happens whether the bean was null, copied fully
        // or copied partly.
        super.track()
    }
}
