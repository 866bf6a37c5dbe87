/*
 * RxJava BiFunction that pairs a String with a Boolean by building HotelListActivity.AbHotelList
 * from both, unchanged.
 */
package com.symerel.consumer.ui

import io.reactivex.functions.BiFunction

class AbHotelListCombiner : BiFunction<String, Boolean, HotelListActivity.AbHotelList> {
    override fun apply(abRank: String, s2: Boolean): HotelListActivity.AbHotelList {
        return HotelListActivity.AbHotelList(abRank, s2)
    }
}
