/*
 * One tab of the partial payment widget: its category, the tab as the server describes it, and the
 * payment options shown under it, and the price rows that only this tab adds.
 */
package com.lormevan.consumer.bookingconfirmation.model.common

import com.lormevan.consumer.bookingconfirmation.model.widgets.OptionWisePriceBreakup
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentOptionData
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentOptionTabs

data class PartialWidgetTabData(
    val category: String,
    var paymentOptionTab: PaymentOptionTabs? = null,
    var paymentOptionData: PaymentOptionData? = null,
    var categorySpecificPriceBreakUp: OptionWisePriceBreakup? = null,
)
