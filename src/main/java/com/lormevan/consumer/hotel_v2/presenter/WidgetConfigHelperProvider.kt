/*
 * Creates a fresh WidgetConfigHelper per invoke; instance is a single shared provider, not a
 * shared helper.
 */
package com.lormevan.consumer.hotel_v2.presenter

import unnamed.WidgetConfigHelper

class WidgetConfigHelperProvider : Function0<WidgetConfigHelper>{
    override fun invoke(): WidgetConfigHelper {
        return WidgetConfigHelper()
    }
    companion object{
        val instance = WidgetConfigHelperProvider()
    }
}
