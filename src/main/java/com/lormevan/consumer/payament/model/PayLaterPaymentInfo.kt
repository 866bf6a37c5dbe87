/*
 * Decides whether a booking's check-in, check-out and payment date strings are acceptable: it runs
 * a date check only when the chosen card option is PAY_LATER and passes every other case.
 */
package com.lormevan.consumer.payament.model

import unnamed.AppUtils2

data class PayLaterPaymentInfo(val cardPayOption: CardPayOption?, val amount: Double?) {
    companion object {
        fun datesValidForPayment(
            checkinStr: String?, checkoutStr: String?, paymentDateStr: String?,
            payLaterInfo: PayLaterPaymentInfo?
        ): Boolean {
            payLaterInfo?.let {
                if (CardPayOption.PAY_LATER == payLaterInfo.cardPayOption) {
                    return AppUtils2.isBeforeMonthEnd(checkinStr, checkoutStr, paymentDateStr)
                }
            }
            return true
        }
    }
}
