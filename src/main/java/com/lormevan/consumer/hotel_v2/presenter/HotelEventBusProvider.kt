/*
 * Supplies a new HotelEventBus on each call; the shared instance is the provider, not a bus.
 */
package com.lormevan.consumer.hotel_v2.presenter

import unnamed.HotelEventBus

class HotelEventBusProvider : Function0<HotelEventBus>{
    override fun invoke(): HotelEventBus {
        return HotelEventBus()
    }
    companion object{
        val instance = HotelEventBusProvider()
    }
}
