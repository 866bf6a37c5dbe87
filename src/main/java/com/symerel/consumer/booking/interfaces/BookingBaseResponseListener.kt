/*
 * Error callback that the booking create, detail and list listeners extend.
 */
package com.symerel.consumer.booking.interfaces

interface BookingBaseResponseListener {
    fun onError(actionPerformed: String, response: Int, title: String?, message: String?)
}
