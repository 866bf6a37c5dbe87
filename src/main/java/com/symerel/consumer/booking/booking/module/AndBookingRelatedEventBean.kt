/*
 * Plain mutable holder for one order's id, status, amount, counts, stay dates and type. Strings
 * default to null and numbers to zero.
 */
package com.symerel.consumer.booking.booking.module

class AndBookingRelatedEventBean {

    var order_id: String? = null
    var order_status: String? = null
    var order_amount: Float = 0.toFloat()
    var room_count: Int = 0
    var night_count: Int = 0
    var check_in_date: String? = null
    var check_out_date: String? = null
    var order_type: String? = null

}
