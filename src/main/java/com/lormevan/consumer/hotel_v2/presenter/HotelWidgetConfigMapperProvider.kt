/*
 * A factory function that builds a fresh HotelWidgetConfigMapper on every call.
 */
package com.lormevan.consumer.hotel_v2.presenter

import unnamed.HotelWidgetConfigMapper

object HotelWidgetConfigMapperProvider : () -> HotelWidgetConfigMapper {

    override fun invoke() = HotelWidgetConfigMapper()
}
