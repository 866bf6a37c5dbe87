/*
 * Creates a new HotelWidgetUtil on every invoke; instance is one shared provider object.
 */
package com.lormevan.consumer.hotel_v2.presenter

import unnamed.HotelWidgetUtil

class HotelWidgetUtilProvider : Function0<HotelWidgetUtil>{
    override fun invoke(): HotelWidgetUtil {
        return HotelWidgetUtil()
    }
    companion object{
        val instance = HotelWidgetUtilProvider()
    }

}
