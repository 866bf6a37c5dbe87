/*
 * Pairs a widget config with the kind of text CTA tapped, tagged by CtaType, whose constants name
 * the customer-care call and location-ask values.
 */
package com.lormevan.consumer.softcheckin.model

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig

data class TextCtaWidgetEventObject(val conig: OyoWidgetConfig, @CtaType val typeOfCTA: String) {

    @Retention(AnnotationRetention.RUNTIME)
    annotation class CtaType {
        companion object {
            const val CALL_CUSTOMER_CARE = "call_customer_care"
            const val LOCATION_ASK = "location_ask"
        }
    }

}
