/*
 * Plain holder for one nullable payment method string, null until assigned.
 */
package com.symerel.consumer.booking.booking.module

class AndPaymentRelatedEventBean {

    var payment_method: String? = null
}
