/*
 * Runs the search-result-rank experiment and reports page views, hotel clicks and order
 * submissions. Callers store a hotel position with setHotelIndex, and reportSubmitOrder sends it
 * before the submit event.
 */
package com.symerel.consumer.ab.repos.hotellist

import com.symerel.consumer.ab.repos.AbRepo
import com.symerel.consumer.api.request.ab.AbCustom
import com.symerel.consumer.config.SwitchRepo

object AbSearchResultRank : AbRepo<AbCustom>() {

    public override val isSwitchOn get() = SwitchRepo.isSwitchSearchResultRankAb()

    override val config: String get() = SwitchRepo.getSwitchSearchResultRank()

    public override val flagKey: String get() = KEY_FLAG

    override val defaultValue: String get() = VAL_Z

    override var custom = AbCustom()

    private var hotelIndex: Int = 0

    fun setHotelIndex(index: Int) {
        hotelIndex = index
    }

    fun reportPageView() = trackEvent(EVENT_PAGE_VIEW)

    fun reportClickHotel() = trackEvent(EVENT_CLICK_HOTEL)

    /**
     * The index event goes out only when hotelIndex is above 0. After setHotelIndex(3), this sends
     * the index event with 3 and then the submit event; at index 0 only the submit event is sent.
     * hotelIndex is not cleared here.
     */
    fun reportSubmitOrder() {
        if (hotelIndex > 0) {
            trackEvent(EVENT_HOTEL_INDEX_WHEN_SUBMIT_ORDER, hotelIndex)
        }
        trackEvent(EVENT_SUBMIT_ORDER)
    }


    private const val KEY_FLAG = "gb1904_search_result_rank"

    private const val VAL_Z = "0"

    private const val EVENT_CLICK_HOTEL = "gb1904_click_hotel"
    private const val EVENT_SUBMIT_ORDER = "gb1904_submit_order"
    private const val EVENT_HOTEL_INDEX_WHEN_SUBMIT_ORDER = "gb1904_hotel_index_when_submit_order"
    private const val EVENT_PAGE_VIEW = "gb1904_pageview"

}
