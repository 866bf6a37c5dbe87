/*
 * A Runnable that, when run, adds the held listing hotel to LastViewedHotelCache.
 */
package com.lormevan.consumer.hotel_v2.presenter

import com.lormevan.consumer.search.model.LastViewedListingHotel

import unnamed.LastViewedHotelCache

class LastViewedHotelTracker(private val hotel: LastViewedListingHotel) : Runnable {

    override fun run() {
        LastViewedHotelCache.addHotel(hotel)
    }
}
