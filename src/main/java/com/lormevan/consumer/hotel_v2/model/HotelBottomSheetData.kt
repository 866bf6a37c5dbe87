/*
 * Base for hotel bottom-sheet payloads whose subclasses supply header, body and footer widget
 * lists. Its helpers trim the body to valid pricing widgets, sync the footer booking widget with
 * the selected payment option and build analytics.
 */
package com.lormevan.consumer.hotel_v2.model

import android.os.Parcelable

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPricingConfig
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpStickyBookingWidgetConfig
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.BottomSheetAnalyticsInfo


abstract class HotelBottomSheetData() : Parcelable {
    private fun isWidgetValid(config: OyoWidgetConfig?): Boolean {
        // A widget counts as valid only when it is non-null and its type string is non-empty.
        return !config?.type.isNullOrEmpty()
    }

    fun filterInvalidWidgets(): List<OyoWidgetConfig>? {
        // Returns a fresh ArrayList, or null when there is no widget list.
        return widgetList?.filter { isWidgetValid(it) && validWidgetTypes.contains(it.getTypeInt()) }?.let { ArrayList(it) }
    }

    fun filterHeaderWidgets(): OyoWidgetConfig? {
        return headerWidgets?.getOrNull(0)
    }

    fun filterFooterWidgets(): OyoWidgetConfig? {
        val widget = footerWidgets?.getOrNull(0)
        (widget as? CheckoutExpStickyBookingWidgetConfig?)?.data?.run {
            // This is the index of the first selected option in the first pricing widget: -1 if
            // none is selected, and null if there is no such widget.
            val selected = widgetList?.find { it is CheckoutExpPricingConfig }?.run {
                (this as CheckoutExpPricingConfig).data?.paymentOptions?.indexOfFirst { it.selected }
            }
            // This writes into the footer widget's own data, so the call changes the returned
            // object in place.
            setDefaultSelect(selected)
        }
        return widget
    }

    abstract val headerWidgets: List<OyoWidgetConfig>?
    abstract val widgetList: List<OyoWidgetConfig>?
    abstract val footerWidgets: List<OyoWidgetConfig>?

    fun getBottomSheetAnalyticsInfo() : BottomSheetAnalyticsInfo {
        val slasherApplied = widgetList?.toList()?.filterIsInstance(OyoWidgetConfig::class.java)
            ?.firstOrNull { it.getTypeInt() == 206 }?.run {
            (this as? CheckoutExpPricingConfig)?.data?.paymentOptions?.map { it.slasherPrice }?.any { !it.isNullOrEmpty() }
        }
        // The result is false when no type-206 widget exists or none of its options has a
        // non-empty slasher price.
        return BottomSheetAnalyticsInfo(slasherApplied ?: false)
    }

    companion object {
        // 206 is the type of the checkout pricing widget (CheckoutExpPricingConfig)
        val validWidgetTypes = listOf(206)
    }
}
